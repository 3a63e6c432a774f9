/*
 * Shows FpsTracker's frame rate with a prefix code chosen by value.
 */
package com.calmero.hud.elements;

import com.calmero.CalmeRo;
import com.calmero.hud.HudElement;
import com.calmero.util.FpsTracker;

import net.minecraft.class_310;
import net.minecraft.class_332;

public class FpsHud extends HudElement {

    public FpsHud() {
        super("FPS", CalmeRo.config.fpsX, CalmeRo.config.fpsY, CalmeRo.config.showFps);
    }

    @Override
    public void render(class_332 context, class_310 client, float tickDelta) {
        // No player check, since the value comes from FpsTracker.
        int fps = FpsTracker.getFps();
        // 60 and up takes §a, 30 to 59 §e, below 30 §c.
        String color = fps >= 60 ? "§a" : fps >= 30 ? "§e" : "§c";
        String text = "FPS: " + color + fps;
        drawBackground(context, client);
        drawText(context, client, text, 0, 0);
    }

    @Override public int getWidth(class_310 client) {
        return client.field_1772.method_1727("FPS: 999") + 2;
    }

    @Override public int getHeight() { return 10; }
}
