/* Stand-in for Minecraft's NativeImageBackedTexture: a texture made from an image. */
package net.minecraft;

import java.util.function.Supplier;

public record class_1043(Supplier<String> name, class_1011 image) {}
