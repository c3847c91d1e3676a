// Stand-in for Minecraft's world border (class_2784): a square of the given size around 0, 0.
package net.minecraft;

public class class_2784 {
    /**
     * The centre is fixed at 0, 0 here.
     */
    public double size = 59_999_968;

    public boolean method_11952(class_2338 pos) {
        double half = size / 2;
        return pos.method_10263() + 1 > -half && pos.method_10263() < half
                && pos.method_10260() + 1 > -half && pos.method_10260() < half;
    }
}
