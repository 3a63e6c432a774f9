package com.calmero.mixin;

import com.calmero.gui.CalmeRoTitleScreen;

import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_442;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_310.class)
public class TitleScreenMixin {

    /** Wherever the game would show the vanilla title screen, the mod's own is shown instead. */
    @ModifyVariable(method = "method_1507", at = @At("HEAD"), argsOnly = true)
    private class_437 showDarkTitle(class_437 screen) {
        return screen instanceof class_442 ? new CalmeRoTitleScreen() : screen;
    }
}
