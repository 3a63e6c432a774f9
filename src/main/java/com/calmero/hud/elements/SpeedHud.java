/*
 * Shows the player's horizontal speed, taken from the velocity vector's x and z components,
 * formatted to two decimals; vertical movement is ignored. Nothing is drawn without a player. The
 * size is fixed from a sample string and a height of 10.
 */
package com.calmero.hud.elements;

import com.calmero.CalmeRo;
import com.calmero.hud.HudElement;

import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_332;

public class SpeedHud extends HudElement {

    public SpeedHud() {
        super("Speed", CalmeRo.config.speedX, CalmeRo.config.speedY, CalmeRo.config.showSpeed);
    }

    @Override
    public void render(class_332 context, class_310 client, float tickDelta) {
        if (client.field_1724 == null) return;

        class_243 vel = client.field_1724.method_18798();
        // Only x (field_1352) and z (field_1350) are used, so a velocity of (0.3, any y, 0.4)
        // reads 0.50.
        double speed = Math.sqrt(vel.field_1352 * vel.field_1352 + vel.field_1350 * vel.field_1350);

        String text = String.format("§7Speed: §f%.2f", speed);

        drawBackground(context, client);
        drawText(context, client, text, 0, 0);
    }

    @Override
    public int getWidth(class_310 client) {
        // Sized for a number like "0.00" without colour codes; readings with more digits are wider
        // than this.
        return client.field_1772.method_1727("Speed: 0.00") + 2;
    }

    @Override
    public int getHeight() { return 10; }
}
