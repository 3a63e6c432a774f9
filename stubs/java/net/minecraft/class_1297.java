/* Stand-in for Minecraft's Entity: position, velocity, angles and movement state. */
package net.minecraft;

import java.util.UUID;

public class class_1297 {

    private final UUID uuid;
    private final String name;
    public double x, y, z;
    public class_243 velocity = new class_243(0, 0, 0);
    public float yaw, pitch;
    public boolean sprinting, sneaking, inWater;

    public class_1297(UUID uuid, String name) {
        this.uuid = uuid;
        this.name = name;
    }

    public UUID method_5667() { return uuid; }
    public class_2561 method_5477() { return class_2561.method_43470(name); }
    public boolean method_5869() { return inWater; }
    public boolean method_5624() { return sprinting; }
    public void method_5728(boolean sprinting) { this.sprinting = sprinting; }
    public class_243 method_18798() { return velocity; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public void method_36456(float yaw) { this.yaw = yaw; }
    public void method_36457(float pitch) { this.pitch = pitch; }

    /** The eye position, lower while sneaking. */
    public class_243 method_5836(float tickDelta) {
        // Ignores tickDelta; Minecraft interpolates from the previous tick's position.
        return new class_243(x, y + (sneaking ? 1.27 : 1.62), z);
    }

    /** Mouse look: yaw turns freely, pitch is clamped to -90..90. */
    public void changeLookDirection(double dYaw, double dPitch) {
        // Adds the deltas unscaled; Minecraft multiplies mouse deltas by 0.15 first.
        yaw += (float) dYaw;
        pitch = class_3532.method_15363(pitch + (float) dPitch, -90f, 90f);
    }
}
