// Stand-in for Architectury's EventResult: only pass(), which is Minecraft's PASS.
package dev.architectury.event;

import net.minecraft.class_1269;

public final class EventResult {
    private static final EventResult PASS = new EventResult();

    public static EventResult pass() {
        return PASS;
    }

    /**
     * Always PASS here, since pass() is the only result; Architectury's interrupting true or false
     * results give other values.
     */
    public class_1269 asMinecraft() {
        return class_1269.field_5811;
    }
}
