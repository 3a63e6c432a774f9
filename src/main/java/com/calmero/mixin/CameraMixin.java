/*
 * Applies free-look offsets to the camera after its update finishes, while FreeLookFeature is
 * active. The rotation becomes vanilla yaw plus the yaw offset and vanilla pitch plus the pitch
 * offset, with pitch clamped. In third person the camera is moved onto the new direction around
 * the focused entity's eye, at the same distance vanilla chose, pulled in if a ray hits something.
 * MouseMixin supplies the offsets and holds the player's own rotation still, so the two hooks act
 * together during free look.
 */
package com.calmero.mixin;

import com.calmero.features.FreeLookFeature;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_3532;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_4184;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Applies the free-look angle offset after the vanilla Camera.update() runs.
 *
 * We inject at RETURN (after the method completes) and use the camera's own
 * setRotation / setPos methods instead of writing the fields directly.
 */
@Mixin(class_4184.class)
public abstract class CameraMixin {

    /**
     * Read here as the yaw that update just set; the next field is read as the pitch.
     */
    @Shadow private float field_18718;
    @Shadow private float field_18717;

    @Shadow protected abstract void method_19325(float yaw, float pitch);
    @Shadow protected abstract void method_19327(double x, double y, double z);
    @Shadow public abstract class_243 method_71156();

    @Inject(method = "update", at = @At("RETURN"))
    private void onUpdate(class_1937 world, class_1297 focusedEntity, boolean thirdPerson,
                          boolean inverseView, float tickDelta, CallbackInfo ci) {
        if (!FreeLookFeature.isActive()) return;

        float newYaw   = field_18718 + FreeLookFeature.getYawOffset();
        // The pitch is clamped to the range -90 to 90, so a vanilla pitch of 80 plus an offset of
        // 20 becomes 90.
        float newPitch = class_3532.method_15363(field_18717 + FreeLookFeature.getPitchOffset(), -90.0f, 90.0f);

        method_19325(newYaw, newPitch);

        if (thirdPerson) {
            class_243 eyePos = focusedEntity.method_5836(tickDelta);
            // The distance from vanilla's camera position to the eye becomes the orbit radius, so
            // free look keeps vanilla's third-person distance.
            double dist = method_71156().method_1022(eyePos);

            double yawRad   = Math.toRadians(newYaw);
            double pitchRad = Math.toRadians(newPitch);
            // Direction vector from the free-look angles: yaw 0 and pitch 0 give (0, 0, -1); yaw
            // 90 and pitch 0 give (1, 0, 0); its length is always 1.
            double dx = Math.sin(yawRad) * Math.cos(pitchRad);
            double dy = Math.sin(pitchRad);
            double dz = -Math.cos(yawRad) * Math.cos(pitchRad);

            class_243 target = new class_243(
                    eyePos.field_1352 + dx * dist,
                    eyePos.field_1351 + dy * dist,
                    eyePos.field_1350 + dz * dist
            );

            // A ray from the eye to the full-distance target, with the focused entity passed into
            // the context; if it hits, the camera is placed 0.1 short of the hit, never below 0.
            class_3965 hit = world.method_17742(
                    new class_3959(eyePos, target,
                            class_3959.class_3960.field_23142,
                            class_3959.class_242.field_1348,
                            focusedEntity)
            );

            // Pull camera in front of any solid block so it can't clip through walls/floors
            double safeDist = hit.method_17783() != class_239.class_240.field_1333
                    ? Math.max(0.0, hit.method_17784().method_1022(eyePos) - 0.1)
                    : dist;

            // Place the camera along the free-look direction at the safe distance
            method_19327(eyePos.field_1352 + dx * safeDist,
                         eyePos.field_1351 + dy * safeDist,
                         eyePos.field_1350 + dz * safeDist);
        }
    }
}
