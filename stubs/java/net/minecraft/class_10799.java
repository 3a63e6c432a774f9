/* Stand-in for Minecraft's RenderPipelines: names only, the stand-in has no GPU. */
package net.minecraft;

public final class class_10799 {
    public static final String field_56883 = "gui_textured";
}
