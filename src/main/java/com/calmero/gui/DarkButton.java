/*
 * A clickable widget that hands each click to its PressAction and passes all drawing to
 * RenderUtils.renderDarkButton, together with position, size, accent and mouse coordinates.
 */
package com.calmero.gui;

import com.calmero.util.RenderUtils;

import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_6381;
import net.minecraft.class_6382;

public class DarkButton extends class_339 {

    private final PressAction action;
    private final boolean accent;

    public DarkButton(int x, int y, int w, int h, class_2561 message, PressAction action, boolean accent) {
        super(x, y, w, h, message);
        this.action = action;
        this.accent = accent;
    }

    @Override
    public void method_25348(class_11909 click, boolean doubleClick) {
        action.onPress(this);
    }

    @Override
    protected void method_48579(class_332 ctx, int mouseX, int mouseY, float delta) {
        // The first state flag is field_22762 && field_22763, so it is true only when both are,
        // and field_22763 is also passed on its own.
        RenderUtils.renderDarkButton(ctx, method_46426(), method_46427(), field_22758, field_22759, field_22762 && field_22763, field_22763, accent, mouseX, mouseY, class_310.method_1551(), method_25369());
    }

    @Override
    protected void method_47399(class_6382 builder) {
        // The button's message text is the only thing reported to the narration builder.
        builder.method_37034(class_6381.field_33788, method_25369());
    }

    @FunctionalInterface
    public interface PressAction {
        void onPress(DarkButton button);
    }
}
