/*
 * Lists the player's four SLOTS entries as item icons, each followed by remaining durability as
 * current/max text. Empty slots are skipped without advancing the row, so worn pieces stack upward
 * with no gaps. Width fits a 9999/9999 label after an 18-pixel icon column, and height is
 * constant.
 */
package com.calmero.hud.elements;

import com.calmero.CalmeRo;
import com.calmero.hud.HudElement;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_332;

public class ArmorHud extends HudElement {

    private static final class_1304[] SLOTS = {
            class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166
    };

    public ArmorHud() {
        super("Armor", CalmeRo.config.armorX, CalmeRo.config.armorY, CalmeRo.config.showArmor);
    }

    @Override
    public void render(class_332 context, class_310 client, float tickDelta) {
        // Nothing is drawn, not even the background, while there is no player.
        if (client.field_1724 == null) return;
        drawBackground(context, client);
        int dy = 0;
        for (class_1304 slot : SLOTS) {
            class_1799 stack = client.field_1724.method_6118(slot);
            if (stack.method_7960()) continue;
            context.method_51427(stack, x, y + dy);
            // Items with no maximum damage get an icon but no text, which also keeps the division
            // below from being by zero.
            if (stack.method_7936() > 0) {
                int cur = stack.method_7936() - stack.method_7919();
                int max = stack.method_7936();
                float pct = (float) cur / max;
                // Prefix by remaining fraction: above 0.5, above 0.25, else; e.g. 163/363 is about
                // 0.45 and takes §e.
                String col = pct > 0.5F ? "§a" : pct > 0.25F ? "§e" : "§c";
                drawText(context, client, col + cur + "§7/" + max, 18, dy + 4);
            }
            // Each shown piece takes an 18-pixel row.
            dy += 18;
        }
    }

    @Override public int getWidth(class_310 client) {
        return 18 + client.field_1772.method_1727("9999/9999") + 2;
    }

    @Override public int getHeight() { return 70; }
}
