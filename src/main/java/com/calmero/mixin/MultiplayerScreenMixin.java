/*
 * Hooks renderBackground on every screen but acts only on class_500 screens while no world is
 * loaded. It draws the PanoramaManager background and then two dark gradient bands over the top
 * and bottom halves. It cancels so vanilla's own background is not drawn over it.
 */
package com.calmero.mixin;

import com.calmero.util.PanoramaManager;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_500;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_437.class)
public class MultiplayerScreenMixin {
    @Inject(method = "renderBackground", at = @At("HEAD"), cancellable = true)
    private void customBg(class_332 ctx, int mx, int my, float delta, CallbackInfo ci) {
        // The pattern both filters and casts, giving access to the screen's width (field_22789)
        // and height (field_22790).
        if (!((Object) this instanceof class_500 s)) return;
        class_310 client = class_310.method_1551();
        if (client.field_1687 != null) return; // world loaded — let vanilla handle it
        PanoramaManager.render(ctx, s.field_22789, s.field_22790, client);
        // The top band ends and the bottom band starts with the same colour, 0x66000000, so the
        // two halves meet without a visible step.
        ctx.method_25296(0, 0,              s.field_22789, s.field_22790 / 2,
                0x99000000, 0x66000000);
        ctx.method_25296(0, s.field_22790/2, s.field_22789, s.field_22790,
                0x66000000, 0xBB000000);
        ci.cancel();
    }
}
