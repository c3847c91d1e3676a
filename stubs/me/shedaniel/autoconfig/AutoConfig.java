// Stand-in for Cloth Config AutoConfig: it registers a config class with its serializer, holds
// its config, and gives a plain config screen on it.
package me.shedaniel.autoconfig;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Supplier;

import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.serializer.Toml4jConfigSerializer;
import net.minecraft.class_437;

public final class AutoConfig {
    private static final Map<Class<?>, ConfigHolder<?>> HOLDERS = new HashMap<>();

    /** Loads the file, or starts from a new instance, and writes it; a failed load registers nothing. */
    public static <T extends ConfigData> void register(Class<T> configClass,
            BiFunction<Config, Class<T>, Toml4jConfigSerializer<T>> serializerFactory) {
        ConfigHolder<T> holder = new ConfigHolder<>(serializerFactory.apply(configClass.getAnnotation(Config.class), configClass));
        holder.save();
        // Registering the same class again silently replaces its holder here; AutoConfig throws a
        // RuntimeException for a class already registered.
        HOLDERS.put(configClass, holder);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ConfigData> ConfigHolder<T> getConfigHolder(Class<T> configClass) {
        return (ConfigHolder<T>) HOLDERS.get(configClass);
    }

    public static Supplier<class_437> getConfigScreen(Class<? extends ConfigData> configClass, class_437 parent) {
        return () -> new ConfigScreen(getConfigHolder(configClass), parent);
    }

    /** The screen edits the holder's config; Save writes it and goes back to the parent. */
    public static final class ConfigScreen extends class_437 {
        private final ConfigHolder<?> holder;
        private final class_437 parent;

        ConfigScreen(ConfigHolder<?> holder, class_437 parent) {
            this.holder = holder;
            this.parent = parent;
        }

        public Object getConfig() {
            return holder.getConfig();
        }

        public class_437 save() {
            holder.save();
            return parent;
        }
    }
}
