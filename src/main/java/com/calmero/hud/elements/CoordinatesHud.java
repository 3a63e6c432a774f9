/*
 * Shows the player's block coordinates as X, Y and Z on one line.
 */
package com.calmero.hud.elements;

import com.calmero.CalmeRo;
import com.calmero.hud.HudElement;

import net.minecraft.class_310;
import net.minecraft.class_332;

public class CoordinatesHud extends HudElement {

    public CoordinatesHud() {
        super("Coordinates", CalmeRo.config.coordsX, CalmeRo.config.coordsY, CalmeRo.config.showCoordinates);
    }

    @Override
    public void render(class_332 context, class_310 client, float tickDelta) {
        if (client.field_1724 == null) return;

        // Floor rather than a cast so negative positions round down to the containing block: -0.5
        // gives -1, where a cast would give 0.
        int bx = (int) Math.floor(client.field_1724.method_23317());
        int by = (int) Math.floor(client.field_1724.method_23318());
        int bz = (int) Math.floor(client.field_1724.method_23321());

        String text = String.format("§7X §f%d §7Y §f%d §7Z §f%d", bx, by, bz);
        drawBackground(context, client);
        drawText(context, client, text, 0, 0);
    }

    @Override public int getWidth(class_310 client) {
        // Width comes from a fixed sample string, so the box keeps its size as the numbers change.
        return client.field_1772.method_1727("X -9999 Y 999 Z -9999") + 2;
    }

    @Override public int getHeight() { return 10; }
}
