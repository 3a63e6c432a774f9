/* Stand-in for Minecraft's Formatting: the text colours the mod and the stand-in use. */
package net.minecraft;

public enum class_124 {
    field_1065(0xFFAA00), field_1074(0xFFFF55);

    public final int rgb;

    class_124(int rgb) {
        this.rgb = rgb;
    }
}
