/*
 * Shows the player's facing as an eight-point direction plus a whole-degree heading.
 */
package com.calmero.hud.elements;

import com.calmero.CalmeRo;
import com.calmero.hud.HudElement;

import net.minecraft.class_310;
import net.minecraft.class_332;

public class CompassHud extends HudElement {

    public CompassHud() {
        super("Compass", CalmeRo.config.compassX, CalmeRo.config.compassY, CalmeRo.config.showCompass);
    }

    @Override
    public void render(class_332 context, class_310 client, float tickDelta) {
        if (client.field_1724 == null) return;

        // Wraps yaw into [0, 360) for negatives too: -90 becomes (-90 + 360) % 360 = 270, which
        // maps to E.
        float yaw = ((client.field_1724.method_36454() % 360) + 360) % 360;
        String dir = getDirection(yaw);
        String text = String.format("§7Dir: §f%s §7(§f%.0f°§7)", dir, yaw);
        drawBackground(context, client);
        drawText(context, client, text, 0, 0);
    }

    /**
     * Each sector spans 45 degrees centred on a multiple of 45, with 0 as S, 90 as W, 180 as N and
     * 270 as E, and the S sector wraps across 360; e.g. 100 falls in [67.5, 112.5) and gives W.
     */
    private String getDirection(float yaw) {
        if (yaw >= 337.5F || yaw < 22.5F)  return "S";
        if (yaw < 67.5F)  return "SW";
        if (yaw < 112.5F) return "W";
        if (yaw < 157.5F) return "NW";
        if (yaw < 202.5F) return "N";
        if (yaw < 247.5F) return "NE";
        if (yaw < 292.5F) return "E";
        return "SE";
    }

    @Override public int getWidth(class_310 client) {
        // widest: "Dir: NW (360°)"
        return client.field_1772.method_1727("Dir: NW (360°)") + 2;
    }

    @Override public int getHeight() { return 10; }
}
