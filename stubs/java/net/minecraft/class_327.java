/* Stand-in for Minecraft's TextRenderer: a plain font 6 px a character and 9 px high. */
package net.minecraft;

public class class_327 {

    public final int field_2000 = 9;

    /** Section-sign formatting codes take no width. */
    public int method_1727(String text) {
        return 6 * text.replaceAll("§.?", "").length();
    }

    public int method_27525(class_2561 text) {
        return method_1727(text.getString());
    }
}
