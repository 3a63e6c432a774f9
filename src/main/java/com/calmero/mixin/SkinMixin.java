package com.calmero.mixin;

import com.calmero.wardrobe.WardrobeManager;

import net.minecraft.class_310;
import net.minecraft.class_742;
import net.minecraft.class_8685;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Replaces the local player's skin textures with the custom wardrobe skin.
 *
 * Uses @At("RETURN") and checks at runtime whether getSkin() is being called on the
 * local player.
 */
@Mixin(class_742.class)
public class SkinMixin {

    /**
     * With require = 0, a failed match skips this injection instead of aborting startup.
     */
    @Inject(method = "getSkin", at = @At("RETURN"), cancellable = true,
            require = 0)
    private void useCustomSkin(CallbackInfoReturnable<class_8685> cir) {
        if (!WardrobeManager.hasCustomSkin()) return;
        // Only override the local client player's skin — never touch other players
        if ((Object) this != class_310.method_1551().field_1724) return;
        // Vanilla's result is passed in as the base, so buildSkinTextures can keep the parts it
        // does not replace.
        cir.setReturnValue(WardrobeManager.buildSkinTextures(cir.getReturnValue()));
    }
}
