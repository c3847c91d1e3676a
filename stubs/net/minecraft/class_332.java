// Stand-in for Minecraft's draw context (class_332): it records each fill and each text it draws,
// with the scale of the matrix stack at that moment, instead of rendering.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    private final class_4587 matrices = new class_4587();
    public final List<String> drawn = new ArrayList<>();

    public class_4587 method_51448() {
        return matrices;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        // Corners are recorded as given; Minecraft reorders them before filling.
        drawn.add("fill %d,%d to %d,%d color %08X scale %s".formatted(x1, y1, x2, y2, color, scale()));
    }

    public void method_51433(class_327 font, String text, int x, int y, int color, boolean shadow) {
        drawn.add("text \"%s\" at %d,%d color %08X shadow %b scale %s".formatted(text, x, y, color, shadow, scale()));
    }

    private String scale() {
        return matrices.scale[0] + "x" + matrices.scale[1];
    }
}
