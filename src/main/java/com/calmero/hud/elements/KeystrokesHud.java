/*
 * Draws a key overlay for W, A, S, D, space and sneak, each box switching to the pressed colours
 * while its state is true. render reads six booleans, one per label, from bindings on
 * client.field_1690, then lays out three rows on a 16-pixel grid (14-pixel keys plus a 2-pixel
 * gap) and hands each box to drawKey. Every colour comes from config, and labels bypass drawText,
 * keeping the per-key text colour and no shadow.
 */
package com.calmero.hud.elements;

import com.calmero.CalmeRo;
import com.calmero.hud.HudElement;

import net.minecraft.class_310;
import net.minecraft.class_332;

public class KeystrokesHud extends HudElement {

    private static final int KEY_SIZE = 14;
    private static final int GAP = 2;

    public KeystrokesHud() {
        super("Keystrokes", CalmeRo.config.keystrokesX, CalmeRo.config.keystrokesY, CalmeRo.config.showKeystrokes);
    }

    @Override
    public void render(class_332 context, class_310 client, float tickDelta) {
        if (client.field_1724 == null) return;

        boolean w = client.field_1690.field_1894.method_1434();
        boolean s = client.field_1690.field_1881.method_1434();
        boolean a = client.field_1690.field_1913.method_1434();
        boolean d = client.field_1690.field_1849.method_1434();
        boolean space = client.field_1690.field_1903.method_1434();
        boolean sneak = client.field_1690.field_1832.method_1434();

        // Background
        drawBackground(context, client);

        // Row 1: W
        int kw = KEY_SIZE, kh = KEY_SIZE;
        // Column 1 starts at x + 16, so W sits above S and D takes column 2 at x + 32.
        int mid = x + KEY_SIZE + GAP;
        drawKey(context, client, "W", mid,         y,            kw, kh, w);
        // Row 2: A S D
        drawKey(context, client, "A", x,           y + kh + GAP, kw, kh, a);
        drawKey(context, client, "S", mid,         y + kh + GAP, kw, kh, s);
        drawKey(context, client, "D", mid+kw+GAP,  y + kh + GAP, kw, kh, d);
        // Row 3: SPACE  SHIFT
        drawKey(context, client, "SPC", x,         y + (kh+GAP)*2, kw*2+GAP, kh, space);
        drawKey(context, client, "SHF", mid+kw+GAP, y + (kh+GAP)*2, kw, kh, sneak);
    }

    /**
     * Fills the box, then draws a 1-pixel border; top and bottom edges span the full width while
     * the sides skip the corner rows, so no border pixel is painted twice.
     */
    private void drawKey(class_332 ctx, class_310 client, String label, int kx, int ky, int kw, int kh, boolean pressed) {
        int bg = pressed ? CalmeRo.config.keystrokesPressedBg   : CalmeRo.config.keystrokesBg;
        int border = pressed ? CalmeRo.config.keystrokesPressedBorder : CalmeRo.config.keystrokesBorder;
        int fg = pressed ? CalmeRo.config.keystrokesPressedText : CalmeRo.config.keystrokesText;

        ctx.method_25294(kx, ky, kx + kw, ky + kh, bg);
        ctx.method_25294(kx,       ky,       kx + kw, ky + 1,   border);
        ctx.method_25294(kx,       ky + kh-1, kx + kw, ky + kh,  border);
        ctx.method_25294(kx,       ky + 1,   kx + 1,  ky + kh-1, border);
        ctx.method_25294(kx + kw-1, ky + 1,  kx + kw, ky + kh-1, border);
        int textW = client.field_1772.method_1727(label);
        // Centres the label by measured width and vertically by (14 - 8) / 2 = 3 pixels, taking
        // text as 8 pixels tall.
        ctx.method_51433(client.field_1772, label, kx + (kw - textW) / 2, ky + (kh - 8) / 2, fg, false);
    }

    @Override public int getWidth(class_310 client) {
        // Three 16-pixel cells make 48; the keys end at 46, leaving a 2-pixel margin on the right
        // and bottom.
        return (KEY_SIZE + GAP) * 3;
    }

    @Override public int getHeight() {
        return (KEY_SIZE + GAP) * 3;
    }
}
