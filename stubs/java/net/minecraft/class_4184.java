/*
 * Stand-in for Minecraft's Camera: update takes the focused entity's angles and eye; in third
 * person it backs off 4 blocks along the reverse look and stops short of solid blocks.
 */
package net.minecraft;

public class class_4184 {

    private float field_18718;
    private float field_18717;
    private class_243 pos = new class_243(0, 0, 0);

    public void update(class_1937 world, class_1297 focusedEntity, boolean thirdPerson, boolean inverseView, float tickDelta) {
        // Angles are not blended by tickDelta here, unlike the game.
        method_19325(focusedEntity.method_36454(), focusedEntity.method_36455());
        class_243 eye = focusedEntity.method_5836(tickDelta);
        pos = eye;
        if (thirdPerson) {
            double yaw = Math.toRadians(field_18718), pitch = Math.toRadians(field_18717);
            class_243 back = new class_243(Math.sin(yaw) * Math.cos(pitch), Math.sin(pitch), -Math.cos(yaw) * Math.cos(pitch));
            // One ray stands in for the game's eight rays offset around the eye.
            class_3965 hit = world.method_17742(new class_3959(eye, eye.along(back, 4),
                    class_3959.class_3960.field_23142, class_3959.class_242.field_1348, focusedEntity));
            double d = hit.method_17783() != class_239.class_240.field_1333 ? Math.max(0, hit.method_17784().method_1022(eye) - 0.1) : 4;
            class_243 p = eye.along(back, d);
            method_19327(p.field_1352, p.field_1351, p.field_1350);
        }
    }

    protected void method_19325(float yaw, float pitch) {
        field_18718 = yaw;
        field_18717 = pitch;
    }

    protected void method_19327(double x, double y, double z) {
        pos = new class_243(x, y, z);
    }

    public class_243 method_71156() { return pos; }
    public float getYaw() { return field_18718; }
    public float getPitch() { return field_18717; }
}
