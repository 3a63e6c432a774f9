/*
 * Counts left and right button presses for CpsCounter and, during free look, keeps mouse movement
 * from turning the player. Before updateMouse the player's yaw and pitch are saved. After it, the
 * change vanilla applied is passed to FreeLookFeature.addDelta and the saved values are restored,
 * so CameraMixin turns only the camera.
 */
package com.calmero.mixin;

import com.calmero.features.FreeLookFeature;
import com.calmero.util.CpsCounter;

import net.minecraft.class_11910;
import net.minecraft.class_310;
import net.minecraft.class_312;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_312.class)
public class MouseMixin {

    @Inject(method = "onMouseButton", at = @At("HEAD"))
    private void onMouseButton(long window, class_11910 buttonInfo, int action, CallbackInfo ci) {
        // action 1 = press; button 0 = left, 1 = right
        if (action == 1) {
            // Only presses (action 1) count; button 0 is recorded as a left click and button 1 as
            // a right click.
            if (buttonInfo.comp_4801() == 0) CpsCounter.recordLeftClick();
            if (buttonInfo.comp_4801() == 1) CpsCounter.recordRightClick();
        }
    }

    // Save camera angles before vanilla processes mouse, then undo the delta so
    // the real player rotation is frozen while free-look is active.
    private float dcSavedYaw;
    /**
     * Meaningful only when free look is active at both the head and the return of the same
     * updateMouse call.
     */
    private float dcSavedPitch;

    @Inject(method = "updateMouse", at = @At("HEAD"))
    private void beforeMouseUpdate(double timeDelta, CallbackInfo ci) {
        class_310 client = class_310.method_1551();
        if (FreeLookFeature.isActive() && client.field_1724 != null) {
            dcSavedYaw   = client.field_1724.method_36454();
            dcSavedPitch = client.field_1724.method_36455();
        }
    }

    @Inject(method = "updateMouse", at = @At("RETURN"))
    private void afterMouseUpdate(double timeDelta, CallbackInfo ci) {
        class_310 client = class_310.method_1551();
        if (FreeLookFeature.isActive() && client.field_1724 != null) {
            // A saved yaw of 10 that vanilla moved to 14 gives a delta of 4 for free look, and the
            // yaw is then reset to 10.
            float deltaYaw   = client.field_1724.method_36454() - dcSavedYaw;
            float deltaPitch = client.field_1724.method_36455() - dcSavedPitch;
            FreeLookFeature.addDelta(deltaYaw, deltaPitch);
            // Undo the delta — CameraMixin applies it via setRot on the Camera object
            client.field_1724.method_36456(dcSavedYaw);
            client.field_1724.method_36457(dcSavedPitch);
        }
    }
}
