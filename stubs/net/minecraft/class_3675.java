// Stand-in for Minecraft's input utilities (class_3675): the key types and the unbound key.
package net.minecraft;

public class class_3675 {
    public static final class_306 field_16237 = new class_306(-1);

    public static class class_306 {
        private final int code;

        class_306(int code) {
            this.code = code;
        }

        public int method_1444() {
            return code;
        }
    }

    public enum class_307 {
        field_1668, field_1672
    }
}
