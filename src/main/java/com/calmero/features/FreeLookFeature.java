/*
 * Tracks a free-look state that lives only while a key is held. onTick starts it with zeroed
 * offsets on the press, and clears it on release, when freeLookEnabled is off, or while field_1755
 * is set. addDelta builds up yaw and pitch offsets, and other code reads them through the static
 * getters.
 */
package com.calmero.features;

import com.calmero.CalmeRo;

import net.minecraft.class_310;
import net.minecraft.class_3532;

public class FreeLookFeature {

    private static boolean active = false;
    private static float yawOffset = 0f;
    private static float pitchOffset = 0f;

    public static void onTick(class_310 client) {
        if (!CalmeRo.config.freeLookEnabled || client.field_1755 != null) {
            if (active) deactivate();
            return;
        }

        boolean held = CalmeRo.freeLookKey.method_1434();
        if (held && !active) {
            active = true;
            yawOffset = 0f;
            pitchOffset = 0f;
        } else if (!held && active) {
            deactivate();
        }
    }

    private static void deactivate() {
        active = false;
        yawOffset = 0f;
        pitchOffset = 0f;
    }

    public static void addDelta(float dYaw, float dPitch) {
        yawOffset += dYaw;
        // Only pitch is clamped, to -90..90, so 80 plus 20 stays at 90; yaw builds up without
        // bound.
        pitchOffset = class_3532.method_15363(pitchOffset + dPitch, -90f, 90f);
    }

    public static boolean isActive() { return active; }
    public static float getYawOffset() { return yawOffset; }
    public static float getPitchOffset() { return pitchOffset; }
}
