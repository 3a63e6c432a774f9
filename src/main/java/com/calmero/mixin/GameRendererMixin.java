/*
 * Hooks the game renderer twice. At the start of each world render it reports a frame to
 * FpsTracker. On the FOV result it scales the returned value while zoom is held and enabled in the
 * config.
 */
package com.calmero.mixin;

import com.calmero.CalmeRo;
import com.calmero.features.ZoomFeature;
import com.calmero.util.FpsTracker;

import net.minecraft.class_4184;
import net.minecraft.class_757;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_757.class)
public class GameRendererMixin {

    @Inject(method = "renderWorld", at = @At("HEAD"))
    private void onRenderWorld(class_9779 tickCounter, CallbackInfo ci) {
        FpsTracker.onFrame();
    }

    @Inject(method = "getFov", at = @At("RETURN"), cancellable = true)
    private void modifyFov(class_4184 camera, float tickDelta,
                           boolean changingFov, CallbackInfoReturnable<Float> cir) {
        if (ZoomFeature.isZooming() && CalmeRo.config.zoomEnabled) {
            // The multiplier is applied to the already computed vanilla FOV, so 70 with a
            // multiplier of 0.25 becomes 17.5. cancellable is needed for setReturnValue.
            cir.setReturnValue((float) (cir.getReturnValue() * CalmeRo.config.zoomFovMultiplier));
        }
    }
}
