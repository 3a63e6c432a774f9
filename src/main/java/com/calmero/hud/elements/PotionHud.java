/*
 * Draws one row per active effect of the client player: an icon sprite, then the effect's name, a
 * level suffix and a minutes:seconds timer. render returns before drawing anything, background
 * included, when there is no player or no effect. getHeight reads the same effect collection so
 * the element's height matches the rows render draws. It is never smaller than one row, so the
 * element still has a size when empty. getWidth is measured from a fixed sample string, not from
 * the text actually drawn.
 */
package com.calmero.hud.elements;

import com.calmero.CalmeRo;
import com.calmero.hud.HudElement;

import java.util.Collection;

import net.minecraft.class_10799;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;

/**
 * Active potion effects with vanilla timing and inventory-style icons (atlas sprite).
 */
public class PotionHud extends HudElement {

    /**
     * Each row advances 18 pixels, the same as the square icon size, so icons stack without gaps
     * or overlap.
     */
    private static final int ROW_H = 18;
    private static final int ICON_W = 18;
    /**
     * Text starts 21 pixels right of the row, leaving a 3-pixel gap after the 18-pixel icon, and 5
     * pixels down so it sits near the icon's middle.
     */
    private static final int TEXT_DX = 21;
    private static final int TEXT_DY = 5;

    public PotionHud() {
        super("Potions",
                CalmeRo.config.potionsX, CalmeRo.config.potionsY,
                CalmeRo.config.showPotions);
    }

    @Override
    public void render(class_332 context, class_310 client, float tickDelta) {
        if (client.field_1724 == null) return;
        Collection<class_1293> effects = client.field_1724.method_6026();
        if (effects.isEmpty()) return;

        drawBackground(context, client);

        int dy = 0;
        for (class_1293 effect : effects) {
            class_2960 iconId = class_329.method_71644(effect.method_5579());
            // The icon is drawn at the element's x and y plus the row offset, while drawText below
            // is given only offsets within the element.
            context.method_52706(class_10799.field_56883, iconId, x, y + dy, ICON_W, ICON_W);

            String name = effect.method_5579().comp_349().method_5560().getString();
            int amp     = effect.method_5578();
            String level = amp > 0 ? " " + toRoman(amp + 1) : "";
            int dur     = effect.method_5584();
            // Duration is in ticks at 20 per second. For example, 3700 ticks gives 3700/1200 = 3
            // minutes and (3700/20) % 60 = 5 seconds, shown as "3:05". Integer.MAX_VALUE and the
            // negative duration of an infinite effect show "∞".
            String time = dur == Integer.MAX_VALUE || dur < 0 ? "∞"
                    : String.format("%d:%02d", dur / 1200, (dur / 20) % 60);

            // The effect type's boolean picks green (§a) when true and red (§c) when false; " §f"
            // resets the timer to white.
            String color = effect.method_5579().comp_349().method_5573() ? "§a" : "§c";
            drawText(context, client, color + name + level + " §f" + time, TEXT_DX, dy + TEXT_DY);
            dy += ROW_H;
        }
    }

    /**
     * Only 1 to 5 become numerals; any other value is printed as a plain number, so 6 shows as
     * "6".
     */
    private String toRoman(int n) {
        return switch (n) {
            case 1 -> "I"; case 2 -> "II"; case 3 -> "III"; case 4 -> "IV"; case 5 -> "V";
            default -> String.valueOf(n);
        };
    }

    @Override
    public int getWidth(class_310 client) {
        // Icon column + wide enough text for "Regeneration III 10:00"
        return TEXT_DX + client.field_1772.method_1727("Regeneration III 10:00") + 2;
    }

    @Override
    public int getHeight() {
        // getHeight receives no client, so it fetches the client instance itself.
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) return ROW_H;
        int count = client.field_1724.method_6026().size();
        // Three effects give 3 * 18 = 54; no effects still give 18.
        return Math.max(ROW_H, count * ROW_H);
    }
}
