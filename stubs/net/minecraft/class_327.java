// Stand-in for Minecraft's font (class_327): six pixels a character, nine high.
package net.minecraft;

public class class_327 {
    public final int field_2000 = 9;

    public int method_1727(String text) {
        // Minecraft measures each glyph.
        return text.length() * 6;
    }
}
