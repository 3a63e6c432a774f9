/*
 * Holds the colour as four 0..255 ints, unpacked from initialColor in the constructor and packed
 * back by color() whenever it is drawn or picked. method_25426 sets the bar origin from the screen
 * width and adds the Pick and Cancel buttons below the bars. method_25394 redraws everything from
 * values on each call. method_25402 on a bar stores its index in dragging and sets that channel;
 * method_25403 then keeps setting it from x until method_25406 clears dragging, so a press must
 * come before any drag has an effect.
 */
package com.calmero.gui;

import java.util.function.IntConsumer;

import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

/**
 * Picks an ARGB colour with four channel bars (alpha, red, green, blue), each set by a click or a
 * drag. Pick hands the colour to onPick; Cancel or ESC goes back to parent and changes nothing.
 */
public class ColorPickerScreen extends class_437 {
    private final class_437 parent;
    private final IntConsumer onPick;

    private static final String[] CHANNELS = { "A", "R", "G", "B" };
    /**
     * BAR_W / SEGMENTS gives 5 px per segment, and 32 segments of 5 px fill the 160 px bar
     * exactly.
     */
    private static final int BAR_W = 160, BAR_H = 12, ROW = 20, SEGMENTS = 32;

    // Channel values in ARGB order, each 0..255.
    private final int[] values = new int[4];
    private int barX, barY;
    /**
     * Index of the bar being dragged, or -1 when none; only method_25402 sets it to a bar.
     */
    private int dragging = -1;

    public ColorPickerScreen(class_437 parent, int initialColor, IntConsumer onPick) {
        super(class_2561.method_43470("Pick a Color"));
        this.parent = parent;
        this.onPick = onPick;
        // Channel i sits at bits 24 - 8i, so 0x80FF0000 unpacks to {0x80, 0xFF, 0, 0}.
        for (int i = 0; i < 4; i++) values[i] = (initialColor >>> (24 - 8 * i)) & 0xFF;
    }

    private int color() {
        int c = 0;
        // Reverses the constructor's unpacking; an alpha of 0x80 or more sets the sign bit, so the
        // result can be negative.
        for (int i = 0; i < 4; i++) c |= values[i] << (24 - 8 * i);
        return c;
    }

    @Override
    protected void method_25426() {
        barX = field_22789 / 2 - BAR_W / 2;
        barY = 40;
        // With barY 40 the four rows end at 120, the swatch takes 122 to 146, and the buttons
        // start at 154.
        int by = barY + 4 * ROW + 34;
        method_37063(new DarkButton(field_22789 / 2 - 102, by, 100, 20,
                class_2561.method_43470("Pick"), b -> pick(), true));
        method_37063(new DarkButton(field_22789 / 2 + 2, by, 100, 20,
                class_2561.method_43470("Cancel"), b -> method_25419(), false));
    }

    private void pick() {
        assert field_22787 != null;
        onPick.accept(color());
        // A callback that opens its own screen keeps it; otherwise the parent is shown again.
        if (field_22787.field_1755 == this) field_22787.method_1507(parent);
    }

    @Override
    public void method_25394(class_332 ctx, int mx, int my, float delta) {
        ctx.method_25296(0, 0, field_22789, field_22790 / 2, 0xF0050515, 0xF0080820);
        ctx.method_25296(0, field_22790 / 2, field_22789, field_22790, 0xF0080820, 0xF0050515);
        ctx.method_27534(field_22793, class_2561.method_43470("Pick a Color"), field_22789 / 2, 14, 0xFFFFFFFF);

        int color = color();
        int seg = BAR_W / SEGMENTS;
        for (int i = 0; i < 4; i++) {
            int y = barY + i * ROW;
            ctx.method_51433(field_22793, "§7" + CHANNELS[i] + " §f" + values[i], barX - 44, y + 2, 0xFFFFFFFF, false);
            // Each bar shows the current colour with only its own channel swept from 0 to 255.
            int shift = 24 - 8 * i;
            for (int s = 0; s < SEGMENTS; s++) {
                // Spreads 32 steps over 0..255, so the first segment is exactly 0 and the last is
                // exactly 255.
                int v = s * 255 / (SEGMENTS - 1);
                int c = (color & ~(0xFF << shift)) | (v << shift);
                // The colour bars are drawn opaque so their hue stays visible at low alpha; only
                // the alpha bar shows the swept transparency.
                if (i != 0) c |= 0xFF000000;
                ctx.method_25294(barX + s * seg, y, barX + (s + 1) * seg, y + BAR_H, c);
            }
            int mark = barX + values[i] * (BAR_W - 1) / 255;
            ctx.method_25294(mark - 1, y - 1, mark + 1, y + BAR_H + 1, 0xFFFFFFFF);
        }

        // Swatch over a light and dark half, so the alpha shows.
        int sy = barY + 4 * ROW + 2, sx = field_22789 / 2 - 30;
        ctx.method_25294(sx, sy, sx + 30, sy + 24, 0xFFCCCCCC);
        ctx.method_25294(sx + 30, sy, sx + 60, sy + 24, 0xFF222222);
        ctx.method_25294(sx, sy, sx + 60, sy + 24, color);
        ctx.method_51433(field_22793, String.format("#%08X", color), sx + 66, sy + 8, 0xFFAAAAAA, false);

        super.method_25394(ctx, mx, my, delta);
    }

    private void setFrom(int bar, double mx) {
        // With barX 133, an x of 212.5 gives 79.5 * 255 / 159 = 127.5, which rounds to 128; the
        // clamp pins drags past either end at 0 or 255.
        values[bar] = (int) Math.max(0, Math.min(255, Math.round((mx - barX) * 255 / (BAR_W - 1))));
    }

    @Override
    public boolean method_25402(class_11909 click, boolean toggle) {
        double mx = click.comp_4798(), my = click.comp_4799();
        // Only button 0 within the bar's columns can hit. The 8 px gap between the 12 px bars
        // matches no row and falls through to super, which serves the buttons.
        if (click.method_74245() == 0 && mx >= barX && mx < barX + BAR_W) {
            for (int i = 0; i < 4; i++) {
                int y = barY + i * ROW;
                if (my >= y && my < y + BAR_H) {
                    dragging = i;
                    setFrom(i, mx);
                    return true;
                }
            }
        }
        return super.method_25402(click, toggle);
    }

    @Override
    public boolean method_25403(class_11909 click, double dx, double dy) {
        if (dragging < 0) return super.method_25403(click, dx, dy);
        setFrom(dragging, click.comp_4798());
        return true;
    }

    @Override
    public boolean method_25406(class_11909 click) {
        dragging = -1;
        return super.method_25406(click);
    }

    @Override
    public void method_25419() {
        assert field_22787 != null;
        // onPick is never called here, so the edited values are dropped.
        field_22787.method_1507(parent);
    }
}
