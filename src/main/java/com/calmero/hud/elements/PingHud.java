/*
 * Shows the player's latency from the player-list entry found by their id, refreshed at most once
 * a second and cached between refreshes.
 */
package com.calmero.hud.elements;

import com.calmero.CalmeRo;
import com.calmero.hud.HudElement;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_640;

public class PingHud extends HudElement {

    /**
     * Stays 0 until an entry is found, and keeps the last value when a lookup returns null.
     */
    private int cachedPing        = 0;
    /**
     * Starting at 0 makes the first elapsed time exceed 1000 ms, so the first render refreshes at
     * once.
     */
    private long lastRefresh      = 0L;

    public PingHud() {
        super("Ping", CalmeRo.config.pingX, CalmeRo.config.pingY, CalmeRo.config.showPing);
    }

    @Override
    public void render(class_332 context, class_310 client, float tickDelta) {
        // Nothing is drawn without a player or while client.method_1562() is null.
        if (client.field_1724 == null || client.method_1562() == null) return;

        long now = System.currentTimeMillis();
        if (now - lastRefresh >= 1000) {
            class_640 entry = client.method_1562().method_2871(client.field_1724.method_5667());
            if (entry != null) cachedPing = entry.method_2959();
            // Updated even when the entry is missing, so a failed lookup also waits a full second
            // before retrying.
            lastRefresh = now;
        }

        // Under 80 takes §a, under 150 §e, under 300 §6, otherwise §c; e.g. 120 ms takes §e.
        String color = cachedPing < 80  ? "§a" :
                       cachedPing < 150 ? "§e" :
                       cachedPing < 300 ? "§6" : "§c";

        drawBackground(context, client);
        drawText(context, client, "Ping: " + color + cachedPing + "ms", 0, 0);
    }

    @Override public int getWidth(class_310 client) {
        return client.field_1772.method_1727("Ping: 9999ms") + 2;
    }

    @Override public int getHeight() { return 10; }
}
