// Stand-in for Minecraft's block state (class_2680): air or a block.
package net.minecraft;

public class class_2680 {
    public static final class_2680 AIR = new class_2680(true);
    public static final class_2680 BLOCK = new class_2680(false);

    private final boolean air;

    private class_2680(boolean air) {
        this.air = air;
    }

    public boolean method_26215() {
        return air;
    }
}
