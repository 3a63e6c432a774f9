/*
 * Draws three fixed sample lines whenever the client's field_1755 is set, while getWidth and
 * getHeight size the element from the real sidebar objective and its non-hidden entries. Both size
 * methods fall back to fixed values, 130 wide and 40 tall, when there is no player, no world or no
 * sidebar objective.
 */
package com.calmero.hud.elements;

import com.calmero.CalmeRo;
import com.calmero.hud.HudElement;

import net.minecraft.class_266;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_8646;
import net.minecraft.class_9011;

public class ScoreboardHud extends HudElement {

    public ScoreboardHud() {
        super("Scoreboard", CalmeRo.config.scoreboardX, CalmeRo.config.scoreboardY, CalmeRo.config.showScoreboard);
    }

    @Override
    public void render(class_332 ctx, class_310 client, float delta) {
        if (client.field_1755 == null) return;
        drawBackground(ctx, client);
        drawText(ctx, client, "Scoreboard", 2, 2);
        drawText(ctx, client, "Player 1 ........ 42", 2, 11);
        drawText(ctx, client, "Player 2 ........ 37", 2, 20);
    }

    @Override
    public int getWidth(class_310 client) {
        if (client.field_1724 == null || client.field_1687 == null) return 130;

        class_266 obj = client.field_1687.method_8428().method_1189(class_8646.field_45157);
        if (obj == null) return 130;

        // The width starts at the objective title's width; each visible entry then needs its name,
        // a 6-pixel gap and its score text, and the widest of these plus 8 pixels of padding is
        // returned.
        int maxW = client.field_1772.method_27525(obj.method_1114());

        for (class_9011 e : client.field_1687.method_8428().method_1184(obj)) {
            if (e.method_55385()) continue;
            int w = client.field_1772.method_27525(e.method_55387()) + 6
                    + client.field_1772.method_1727(String.valueOf(e.comp_2128()));
            if (w > maxW) maxW = w;
        }
        return maxW + 8;
    }

    @Override
    public int getHeight() {
        class_310 mc = class_310.method_1551();
        if (mc.field_1724 == null || mc.field_1687 == null) return 40;

        class_266 obj = mc.field_1687.method_8428().method_1189(class_8646.field_45157);
        if (obj == null) return 40;

        int count = 0;
        for (class_9011 e : mc.field_1687.method_8428().method_1184(obj)) {
            if (!e.method_55385()) count++;
        }
        // One line per visible entry, capped at 15, plus one title line, each as tall as the
        // font's field_2000 plus 1, then 4 pixels of padding. If field_2000 is 9, twenty entries
        // give 10 * 16 + 4 = 164.
        return (mc.field_1772.field_2000 + 1) * (Math.min(count, 15) + 1) + 4;
    }
}
