// Stand-in for Minecraft's world (class_1937): the positions that hold a block, the build height
// from -64 up to 320, a world border, and whether it is the client's world.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_1937 {
    public final Set<class_2338> blocks = new HashSet<>();
    public final class_2784 border = new class_2784();
    public boolean client = true;

    public class_2680 method_8320(class_2338 pos) {
        return blocks.contains(pos) ? class_2680.BLOCK : class_2680.AIR;
    }

    public boolean method_8608() {
        return client;
    }

    public boolean method_24794(class_2338 pos) {
        // Fixed bounds here; Minecraft takes them from the dimension's height settings.
        return pos.method_10264() >= -64 && pos.method_10264() < 320;
    }

    public class_2784 method_8621() {
        return border;
    }
}
