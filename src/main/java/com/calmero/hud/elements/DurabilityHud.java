/*
 * Shows the held item's icon, its name and its remaining durability as current/max. render and
 * getWidth apply the same emptiness check and the same 14-character name cut, so the measured
 * width follows what is drawn. When nothing damageable is held, render draws nothing and getWidth
 * returns a fixed fallback.
 */
package com.calmero.hud.elements;

import com.calmero.CalmeRo;
import com.calmero.hud.HudElement;

import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_332;

public class DurabilityHud extends HudElement {

    public DurabilityHud() {
        super("Durability", CalmeRo.config.durabilityX, CalmeRo.config.durabilityY, CalmeRo.config.showDurability);
    }

    @Override
    public void render(class_332 context, class_310 client, float tickDelta) {
        if (client.field_1724 == null) return;
        class_1799 held = client.field_1724.method_6047();
        // Items whose maximum damage is zero or less are ignored, which also keeps the division
        // below from being by zero.
        if (held.method_7960() || held.method_7936() <= 0) return;

        // Remaining is max minus damage taken; e.g. 250 max with 40 damage gives 210/250.
        int cur = held.method_7936() - held.method_7919();
        int max = held.method_7936();
        float pct = (float) cur / max;
        // Thresholds differ from ArmorHud: above 0.6, above 0.3, else; 210/250 = 0.84 takes §a.
        String col = pct > 0.6F ? "§a" : pct > 0.3F ? "§e" : "§c";

        drawBackground(context, client);
        context.method_51427(held, x, y);
        String name = held.method_7964().getString();
        // Names over 14 characters keep 13 and gain an ellipsis, so the result is at most 14
        // characters.
        if (name.length() > 14) name = name.substring(0, 13) + "…";
        drawText(context, client, "§7" + name,               18, 0);
        // Second line sits 9 pixels below the name, within the fixed 18-pixel height.
        drawText(context, client, col + cur + "§7/" + max,   18, 9);
    }

    @Override public int getWidth(class_310 client) {
        if (client.field_1724 == null) {
            return 18 + client.field_1772.method_1727("§79999/9999") + 4;
        }
        class_1799 held = client.field_1724.method_6047();
        if (held.method_7960() || held.method_7936() <= 0) {
            return 18 + client.field_1772.method_1727("§79999/9999") + 4;
        }
        String name = held.method_7964().getString();
        if (name.length() > 14) name = name.substring(0, 13) + "…";
        int cur = held.method_7936() - held.method_7919();
        int max = held.method_7936();
        int nameW = client.field_1772.method_1727("§7" + name);
        // Measured with a §c prefix whatever prefix render actually picks.
        int durW  = client.field_1772.method_1727("§c" + cur + "§7/" + max);
        // 18 for the icon column, the wider of the two lines, plus 4.
        return 18 + Math.max(nameW, durW) + 4;
    }

    @Override public int getHeight() { return 18; }
}
