// Stand-in for Architectury's KeyMappingRegistry: it keeps the registered key bindings, which are
// the ones the host's keyboard reaches.
package dev.architectury.registry.client.keymappings;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_304;

public final class KeyMappingRegistry {
    public static final Map<String, class_304> REGISTERED = new LinkedHashMap<>();

    public static void register(class_304 mapping) {
        // A repeated key silently replaces the earlier mapping, whereas Fabric's registry throws
        // on a duplicate.
        REGISTERED.put(mapping.method_1431(), mapping);
    }
}
