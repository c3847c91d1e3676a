// Stand-in for Minecraft's key binding (class_304): it knows whether it is held and counts the
// presses not yet consumed. setHeld is how the host plays the keyboard.
package net.minecraft;

public class class_304 {
    private final String translationKey;
    private boolean held;
    private int timesPressed;

    /**
     * Type, code and category are ignored; Minecraft keeps the bound key and category.
     */
    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
    }

    public String method_1431() {
        return translationKey;
    }

    /** The key goes down (one press) or comes up. */
    public void setHeld(boolean held) {
        if (held && !this.held) {
            timesPressed++;
        }
        this.held = held;
    }

    public boolean method_1434() {
        return held;
    }

    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }
}
