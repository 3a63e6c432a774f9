/*
 * Takes over the button's drawButton at its start, passing the widget's position, size and two
 * state flags to RenderUtils.renderDarkBackground, then cancels so the button's own background
 * drawing never runs.
 */
package com.calmero.mixin;

import com.calmero.util.RenderUtils;

import net.minecraft.class_332;
import net.minecraft.class_4264;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_4264.class)
public abstract class ButtonWidgetMixin {

    @Inject(method = "drawButton", at = @At("HEAD"), cancellable = true)
    private void replaceDarkBackground(class_332 ctx, CallbackInfo ci) {
        class_4264 self = (class_4264)(Object) this;
        // The fifth argument is true only when both method_49606 and method_37303 are true; the
        // sixth is method_37303 alone.
        RenderUtils.renderDarkBackground(ctx,
                self.method_46426(), self.method_46427(),
                self.method_25368(), self.method_25364(),
                self.method_49606() && self.method_37303(),
                self.method_37303());
        // Without the cancel, the widget's own drawing would run after ours and paint over it.
        ci.cancel();
    }
}
