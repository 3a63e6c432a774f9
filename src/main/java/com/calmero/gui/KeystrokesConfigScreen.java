/*
 * Offers six buttons that each open a color picker for one of the keystrokes colors in the shared
 * config: three for the normal key state and three for the pressed state, plus a Done button.
 * Choosing a color writes it through a setter lambda, saves the config and opens a new instance of
 * this screen with the same parent, so the buttons pick up the new values. Each frame, rendering
 * reads the config fields directly to draw a gradient backdrop, column headings, swatches and a
 * small key preview. Closing saves again and returns to the parent.
 */
package com.calmero.gui;

import com.calmero.CalmeRo;
import com.calmero.util.RenderUtils;

import java.util.function.IntConsumer;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

public class KeystrokesConfigScreen extends class_437 {
    private final class_437 parent;

    /**
     * Buttons are 160 by 20, and rows are 26 apart, leaving 6 pixels between them.
     */
    private static final int BW = 160, BH = 20, ROW = BH + 6;

    public KeystrokesConfigScreen(class_437 parent) {
        super(class_2561.method_43470("Keystrokes Colors"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        int cx = field_22789 / 2;
        // The top row sits at mid-height minus three row heights and 10 more pixels; for a height
        // of 240 that is 120 - 78 - 10 = 32.
        int y  = field_22790 / 2 - 6 * ROW / 2 - 10;

        // 6 color buttons: 3 normal, 3 pressed
        addColorBtn(cx - BW - 4, y,           "Key Background",     CalmeRo.config.keystrokesBg,
                c -> CalmeRo.config.keystrokesBg = c);
        addColorBtn(cx - BW - 4, y + ROW,     "Key Text",           CalmeRo.config.keystrokesText,
                c -> CalmeRo.config.keystrokesText = c);
        addColorBtn(cx - BW - 4, y + ROW * 2, "Key Border",         CalmeRo.config.keystrokesBorder,
                c -> CalmeRo.config.keystrokesBorder = c);
        // The right column starts 4 pixels right of centre, mirroring the left column, which ends
        // 4 pixels left of it.
        addColorBtn(cx + 4,      y,           "Pressed Background", CalmeRo.config.keystrokesPressedBg,
                c -> CalmeRo.config.keystrokesPressedBg = c);
        addColorBtn(cx + 4,      y + ROW,     "Pressed Text",       CalmeRo.config.keystrokesPressedText,
                c -> CalmeRo.config.keystrokesPressedText = c);
        addColorBtn(cx + 4,      y + ROW * 2, "Pressed Border",     CalmeRo.config.keystrokesPressedBorder,
                c -> CalmeRo.config.keystrokesPressedBorder = c);

        // Done sits 28 pixels above the bottom edge and closes through the save-and-return method.
        method_37063(new DarkButton(cx - 50, field_22790 - 28, 100, 20,
                class_2561.method_43470("Done"), btn -> method_25419(), false));
    }

    /**
     * initialColor is the value read when this screen was built; rebuilding the screen after each
     * pick keeps it current.
     */
    private void addColorBtn(int x, int y, String label, int initialColor, IntConsumer setter) {
        method_37063(new DarkButton(x, y, BW, BH,
                class_2561.method_43470(label),
                btn -> {
                    assert field_22787 != null;
                    // The callback applies the color through the setter and saves at once. It then
                    // opens a new screen for the original parent instead of returning to this
                    // instance, so every button's initialColor is read again from the config.
                    field_22787.method_1507(new ColorPickerScreen(this, initialColor, color -> {
                        setter.accept(color);
                        CalmeRo.config.save();
                        field_22787.method_1507(new KeystrokesConfigScreen(parent));
                    }));
                }, false));
    }

    @Override
    public void method_25394(class_332 ctx, int mx, int my, float delta) {
        // Two gradients meet at mid-height with their end colors swapped, so both halves share the
        // same color along the seam.
        ctx.method_25296(0, 0, field_22789, field_22790 / 2, 0xF0050515, 0xF0080820);
        ctx.method_25296(0, field_22790 / 2, field_22789, field_22790, 0xF0080820, 0xF0050515);

        ctx.method_27534(field_22793, class_2561.method_43470("Keystrokes Colors"), field_22789 / 2, 14, 0xFFFFFFFF);

        int cx = field_22789 / 2;
        // Must match the layout formula in the init method, because the headings and swatches are
        // placed against the button rows.
        int y  = field_22790 / 2 - 6 * ROW / 2 - 10;

        // Each heading is centred over its column: the left column runs from cx-164 to cx-4, with
        // its middle at cx - BW/2 - 4, and the right column mirrors it.
        ctx.method_27534(field_22793, class_2561.method_43470("§7Normal"),
                cx - BW / 2 - 4, y - 14, 0xFFAAAAAA);
        ctx.method_27534(field_22793, class_2561.method_43470("§7Pressed"),
                cx + BW / 2 + 4, y - 14, 0xFF99CCFF);

        // Draw a small preview of the keystrokes HUD
        drawPreview(ctx, cx, field_22790 - 70);

        // The swatches are drawn after the superclass render, so they sit over the buttons.
        super.method_25394(ctx, mx, my, delta);

        // Draw color swatches next to each button row (normal and pressed)
        int[] normalColors  = { CalmeRo.config.keystrokesBg, CalmeRo.config.keystrokesText, CalmeRo.config.keystrokesBorder };
        int[] pressedColors = { CalmeRo.config.keystrokesPressedBg, CalmeRo.config.keystrokesPressedText, CalmeRo.config.keystrokesPressedBorder };

        for (int i = 0; i < 3; i++) {
            int ly = y + i * ROW;
            // Normal swatch (right of left button)
            int nx = cx - 4 - 14;
            // A 12-pixel-wide swatch, inset 2 pixels from the row's top and bottom. Its colors
            // come from the config every frame, so a change shows without a re-init.
            ctx.method_25294(nx, ly + 2, nx + 12, ly + BH - 2, normalColors[i]);
            RenderUtils.roundedBorder(ctx, nx, ly + 2, nx+12, ly+BH-2, 0x44FFFFFF);
            // Pressed swatch (right of right button)
            int px = cx + 4 + BW + 2;
            ctx.method_25294(px, ly + 2, px + 12, ly + BH - 2, pressedColors[i]);
            RenderUtils.roundedBorder(ctx, px, ly + 2, px+12, ly+BH-2, 0x44FFFFFF);
        }
    }

    /** Draws a tiny WASD + space/shift preview above the Done button. */
    private void drawPreview(class_332 ctx, int cx, int py) {
        ctx.method_27534(field_22793, class_2561.method_43470("§7Preview"),
                cx, py - 12, 0xFF777777);

        // Three 14-pixel keys with 2-pixel gaps make 48 pixels, so the preview starts 24 pixels
        // left of centre.
        int KEY = 14, GAP = 2;
        int totalW = (KEY + GAP) * 3;
        int px = cx - totalW / 2;

        drawPreviewKey(ctx, "W",  px + KEY + GAP,           py,          KEY, KEY, false);
        drawPreviewKey(ctx, "A",  px,                        py + KEY + GAP, KEY, KEY, false);
        // S is drawn in the pressed state so both color sets are visible at once.
        drawPreviewKey(ctx, "S",  px + KEY + GAP,            py + KEY + GAP, KEY, KEY, true);
        drawPreviewKey(ctx, "D",  px + KEY*2 + GAP*2,        py + KEY + GAP, KEY, KEY, false);
        // The space key spans two key widths plus the gap between them (30 pixels), under A and S,
        // leaving SHF under D.
        drawPreviewKey(ctx, "SPC",px,                        py + (KEY+GAP)*2, KEY*2+GAP, KEY, false);
        drawPreviewKey(ctx, "SHF",px + KEY*2 + GAP*2,        py + (KEY+GAP)*2, KEY, KEY, false);
    }

    private void drawPreviewKey(class_332 ctx, String label,
                                 int kx, int ky, int kw, int kh, boolean pressed) {
        assert field_22787 != null;
        int bg     = pressed ? CalmeRo.config.keystrokesPressedBg : CalmeRo.config.keystrokesBg;
        int border = pressed ? CalmeRo.config.keystrokesPressedBorder : CalmeRo.config.keystrokesBorder;
        int fg     = pressed ? CalmeRo.config.keystrokesPressedText   : CalmeRo.config.keystrokesText;

        // The border color fills the whole key, then the background is drawn inset by 1, leaving a
        // 1-pixel outline.
        ctx.method_25294(kx, ky, kx + kw, ky + kh, border);
        ctx.method_25294(kx + 1, ky + 1, kx + kw - 1, ky + kh - 1, bg);
        int tw = field_22787.field_1772.method_1727(label);
        // For a key 14 wide and a label 6 wide, the text starts 4 in; (kh - 8) / 2 = 3 centres an
        // 8-pixel line.
        ctx.method_51433(field_22787.field_1772, label, kx + (kw - tw) / 2, ky + (kh - 8) / 2, fg, false);
    }

    @Override
    public void method_25419() {
        // Also saves on close, which covers exits that did not go through a pick.
        CalmeRo.config.save();
        assert field_22787 != null;
        field_22787.method_1507(parent);
    }
}
