/*
 * Adds one DarkButton to the pause menu after its init has run, so it sits alongside the buttons
 * vanilla creates. The button is centred horizontally and opens ConfigScreen with this screen as
 * the parent.
 */
package com.calmero.mixin;

import com.calmero.config.ConfigScreen;
import com.calmero.gui.DarkButton;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_433;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_433.class)
public abstract class GameMenuScreenMixin extends class_437 {

    /**
     * Exists only so the class compiles against the superclass constructor.
     */
    protected GameMenuScreenMixin() { super(class_2561.method_43473()); }

    @Inject(method = "init", at = @At("RETURN"))
    private void addButtons(CallbackInfo ci) {
        int bw = 204, bh = 20;
        // With a 400-wide screen, cx is 200 and the 204-wide button starts at x 98; y is a quarter
        // of the height plus 156.
        int cx = this.field_22789 / 2;
        this.method_37063(new DarkButton(
                cx - bw / 2, this.field_22790 / 4 + 156, bw, bh,
                class_2561.method_43470("§b⚙  Dark Client Settings"),
                btn -> class_310.method_1551().method_1507(
                        new ConfigScreen(this)),
                true));
    }
}
