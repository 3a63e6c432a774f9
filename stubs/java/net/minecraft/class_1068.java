/* Stand-in for Minecraft's DefaultSkinHelper: the default wide skin. */
package net.minecraft;

public final class class_1068 {

    private static final class_2960 STEVE = class_2960.method_60655("minecraft", "textures/entity/player/wide/steve.png");

    public static class_8685 method_62620() {
        return new class_8685(new class_12079.class_10726(STEVE, STEVE), null, null, "wide", true);
    }
}
