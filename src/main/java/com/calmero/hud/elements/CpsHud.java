/*
 * Shows click rate read from CpsCounter, either left and right counts separately or their sum,
 * chosen by config.cpsShowSeparate.
 */
package com.calmero.hud.elements;

import com.calmero.CalmeRo;
import com.calmero.hud.HudElement;
import com.calmero.util.CpsCounter;

import net.minecraft.class_310;
import net.minecraft.class_332;

public class CpsHud extends HudElement {

    public CpsHud() {
        super("CPS", CalmeRo.config.cpsX, CalmeRo.config.cpsY, CalmeRo.config.showCps);
    }

    @Override
    public void render(class_332 context, class_310 client, float tickDelta) {
        String text;
        // No player check here, since the counts come from CpsCounter rather than the client.
        if (CalmeRo.config.cpsShowSeparate) {
            text = String.format("§7L§f%d §7R§f%d §7CPS", CpsCounter.getLeftCps(), CpsCounter.getRightCps());
        } else {
            text = "CPS: §f" + (CpsCounter.getLeftCps() + CpsCounter.getRightCps());
        }
        drawBackground(context, client);
        drawText(context, client, text, 0, 0);
    }

    @Override public int getWidth(class_310 client) {
        // Width is sized for the separate format with two-digit counts, whichever mode is active.
        return client.field_1772.method_1727("L99 R99 CPS") + 2;
    }

    @Override public int getHeight() { return 10; }
}
