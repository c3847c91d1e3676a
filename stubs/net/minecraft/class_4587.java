// Stand-in for Minecraft's matrix stack (class_4587): a stack of scales.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

public class class_4587 {
    private final Deque<float[]> stack = new ArrayDeque<>();
    float[] scale = {1, 1};

    public void method_22903() {
        stack.push(scale.clone());
    }

    public void method_22909() {
        scale = stack.pop();
    }

    public void method_22905(float x, float y, float z) {
        // z is ignored; Minecraft scales it too.
        scale[0] *= x;
        scale[1] *= y;
    }
}
