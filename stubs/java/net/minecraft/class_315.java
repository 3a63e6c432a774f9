/* Stand-in for Minecraft's GameOptions: the movement, jump, sneak and use keys, fov, smooth camera and perspective. */
package net.minecraft;

public class class_315 {

    private static final class_304.class_11900 MOVEMENT = class_304.class_11900.method_74698(class_2960.method_60655("minecraft", "movement"));

    public final class_304 field_1894 = key("key.forward", 87);
    public final class_304 field_1881 = key("key.back", 83);
    public final class_304 field_1913 = key("key.left", 65);
    public final class_304 field_1849 = key("key.right", 68);
    public final class_304 field_1903 = key("key.jump", 32);
    public final class_304 field_1832 = key("key.sneak", 340);
    /** Bound to the right mouse button, which class_312 presses. */
    public final class_304 field_1904 = key("key.use", -1);
    public boolean field_1914;
    public int fov = 70;
    public boolean thirdPerson;

    private static class_304 key(String id, int code) {
        return new class_304(id, class_3675.class_307.field_1668, code, MOVEMENT);
    }
}
