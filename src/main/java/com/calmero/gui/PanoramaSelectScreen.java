/*
 * Shows one selectable card per panorama counted by PanoramaManager, laid out in a single centred
 * row over a background that renders the panorama with a darkening gradient. The row origin is
 * computed at init and reused by both render and the click handler, so cards are drawn and
 * hit-tested at the same rectangles. Clicking button 0 inside a card passes its index to
 * PanoramaManager.select. The highlighted card comes from config.panoramaIndex, clamped to the
 * valid range. Done returns to the parent.
 */
package com.calmero.gui;

import com.calmero.CalmeRo;
import com.calmero.util.PanoramaManager;

import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

public class PanoramaSelectScreen extends class_437 {
    /**
     * Cards are 130 by 78, with 10 pixels between neighbours.
     */
    private static final int TW  = 130;
    private static final int TH  = 78;
    private static final int GAP = 10;

    private final class_437 parent;
    /**
     * The top-left corner of the first card, set in the init method; render and the click handler
     * rely on it having run.
     */
    private int row0X, row0Y;

    public PanoramaSelectScreen(class_437 parent) {
        super(class_2561.method_43470("Panorama"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        int total = PanoramaManager.count();
        // For three cards the row is 3*130 + 2*10 = 410 wide, so at a screen width of 854 it
        // starts at 427 - 205 = 222.
        int rowW  = total * TW + (total - 1) * GAP;
        row0X     = field_22789  / 2 - rowW / 2;
        // The row is centred vertically and then lifted 10 pixels; Done goes 16 pixels below the
        // cards.
        row0Y     = field_22790 / 2 - TH / 2 - 10;

        method_37063(new DarkButton(
                field_22789 / 2 - 50, row0Y + TH + 16, 100, 20,
                class_2561.method_43470("Done"), b -> method_25419(), false));
    }

    @Override
    public void method_25420(class_332 ctx, int mx, int my, float delta) {
        // The panorama is drawn first, then two gradients darken the top and bottom edges (alpha
        // 0xAA) more than the middle (0x66).
        PanoramaManager.render(ctx, field_22789, field_22790, field_22787);
        ctx.method_25296(0, 0,      field_22789, field_22790 / 2, 0xAA000000, 0x66000000);
        ctx.method_25296(0, field_22790 / 2, field_22789, field_22790, 0x66000000, 0xAA000000);
    }

    @Override
    public void method_25394(class_332 ctx, int mx, int my, float delta) {
        // Clamps the stored index into 0..count-1, so an out-of-range config value still names and
        // highlights a real card: with 4 panoramas, 7 becomes 3 and -2 becomes 0.
        int active = Math.max(0, Math.min(CalmeRo.config.panoramaIndex, PanoramaManager.count() - 1));

        ctx.method_27534(field_22793, class_2561.method_43470(PanoramaManager.NAMES[active]),
                field_22789 / 2, row0Y - 16, 0xFFFFFFFF);

        for (int i = 0; i < PanoramaManager.count(); i++) {
            int tx      = row0X + i * (TW + GAP);
            boolean sel = i == active;
            // Hover uses half-open bounds, the same test as the click handler.
            boolean hov = mx >= tx && mx < tx + TW && my >= row0Y && my < row0Y + TH;
            drawCard(ctx, tx, row0Y, i, sel, hov);
        }
        super.method_25394(ctx, mx, my, delta);
    }

    private void drawCard(class_332 ctx, int tx, int ty,
                          int idx, boolean sel, boolean hov) {
        int accent = PanoramaManager.ACCENTS[idx];

        // Dark base
        ctx.method_25294(tx, ty, tx + TW, ty + TH, 0x88050510);

        // Colour tint overlay
        int topTint = ((sel ? 0x44 : hov ? 0x33 : 0x22) << 24) | (accent & 0xFFFFFF);
        // The tint alpha goes from 0x22 to 0x33 on hover and 0x44 when selected, ORed onto the
        // accent's RGB. It fades to fully transparent two thirds of the way down, and a second
        // gradient darkens the lower half so the label stands out.
        ctx.method_25296(tx, ty, tx + TW, ty + TH * 2 / 3, topTint, 0);
        ctx.method_25296(tx, ty + TH / 2, tx + TW, ty + TH, 0, 0x77000000);

        // Beveled border
        int border = sel  ? (0xCC000000 | (accent & 0xFFFFFF))
                : hov  ? 0x55AAAACC
                :        0x22FFFFFF;
        // A selected card takes the accent color at high alpha for its border, so the active card
        // is outlined in its own hue.
        borderBevel(ctx, tx, ty, TW, TH, border);

        // Active accent underline
        if (sel)
            ctx.method_25294(tx + 1, ty + TH - 3, tx + TW - 1, ty + TH - 1,
                    0xFF000000 | (accent & 0xFFFFFF));

        // Label
        String name      = PanoramaManager.NAMES[idx];
        int nameColor    = sel ? 0xFFFFFFFF : hov ? 0xFFDDDDDD : 0xFFAAAAAA;
        // The label sits 16 pixels above the bottom edge, clear of the 2-pixel accent underline.
        ctx.method_51433(field_22793, name, tx + 8, ty + TH - 16, nameColor, true);
    }

    /** Draws a 1px border of one colour with the corner pixels left out. */
    private void borderBevel(class_332 ctx, int tx, int ty, int tw, int th, int color) {
        ctx.method_25294(tx + 1,      ty,          tx + tw - 1, ty + 1,      color);          // top
        ctx.method_25294(tx + 1,      ty + th - 1, tx + tw - 1, ty + th,     color);          // bottom
        ctx.method_25294(tx,          ty + 1,      tx + 1,       ty + th - 1, color);          // left
        ctx.method_25294(tx + tw - 1, ty + 1,      tx + tw,      ty + th - 1, color);          // right
    }

    @Override
    public boolean method_25402(class_11909 click, boolean toggle) {
        // Any button other than 0 goes straight to the superclass.
        if (click.method_74245() != 0) return super.method_25402(click, toggle);
        // The coordinates are truncated to int to match the integer card bounds.
        int mx = (int) click.comp_4798(), my = (int) click.comp_4799();
        for (int i = 0; i < PanoramaManager.count(); i++) {
            int tx = row0X + i * (TW + GAP);
            if (mx >= tx && mx < tx + TW && my >= row0Y && my < row0Y + TH) {
                // Selection is passed to PanoramaManager along with the client. This class never
                // writes panoramaIndex itself, so the highlight follows whatever the config holds
                // on the next frame.
                PanoramaManager.select(i, field_22787);
                return true;
            }
        }
        return super.method_25402(click, toggle);
    }

    @Override
    public void method_25419() {
        // Returns to the parent; this class makes no save call of its own.
        assert field_22787 != null;
        field_22787.method_1507(parent);
    }
}
