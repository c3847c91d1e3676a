// Stand-in for Minecraft's screen (class_437).
package net.minecraft;

public class class_437 {
}
