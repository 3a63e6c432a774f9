package com.calmero.util;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;

public final class RenderUtils {
    private RenderUtils() {}

    // ── Rounded shape helpers ────────────────────────────────────────────────

    /** Draws a solid pill/rounded-rectangle filled with color {@code c}. */
    public static void roundedFill(class_332 ctx, int x1, int y1, int x2, int y2, int c) {
        // Rows are inset 4, 2 and 1 pixels at top and bottom to cut the corners; the shape needs
        // width of at least 8 and height of at least 6 for these insets to fit.
        ctx.method_25294(x1+4, y1,   x2-4, y1+1, c);
        ctx.method_25294(x1+2, y1+1, x2-2, y1+2, c);
        ctx.method_25294(x1+1, y1+2, x2-1, y1+3, c);
        ctx.method_25294(x1,   y1+3, x2,   y2-3, c);
        ctx.method_25294(x1+1, y2-3, x2-1, y2-2, c);
        ctx.method_25294(x1+2, y2-2, x2-2, y2-1, c);
        ctx.method_25294(x1+4, y2-1, x2-4, y2,   c);
    }

    /** Draws a rounded-rectangle border (stroke) using color {@code c}. */
    public static void roundedBorder(class_332 ctx, int x1, int y1, int x2, int y2, int c) {
        // Straight edges stop 4 pixels short of each corner so the stepped corner segments below
        // meet them without overlapping.
        ctx.method_25294(x1+4, y1,      x2-4, y1+1,    c); // top
        ctx.method_25294(x1+4, y2-1,    x2-4, y2,      c); // bottom
        ctx.method_25294(x1,   y1+4,    x1+1, y2-4,    c); // left
        ctx.method_25294(x2-1, y1+4,    x2,   y2-4,    c); // right
        ctx.method_25294(x1+2, y1+1,    x1+4, y1+2,    c); // TL
        ctx.method_25294(x2-4, y1+1,    x2-2, y1+2,    c); // TR
        // Vertical parts of the top corner steps, one pixel in from each side, covering y1+2 to
        // y1+4.
        ctx.method_25294(x1+1, y1+2,    x1+2, y1+4,    c);
        ctx.method_25294(x2-2, y1+2,    x2-1, y1+4,    c);
        ctx.method_25294(x1+2, y2-2,    x1+4, y2-1,    c); // BL
        ctx.method_25294(x2-4, y2-2,    x2-2, y2-1,    c); // BR
        // Vertical parts of the bottom corner steps, mirroring the top ones.
        ctx.method_25294(x1+1, y2-4,    x1+2, y2-2,    c);
        ctx.method_25294(x2-2, y2-4,    x2-1, y2-2,    c);
    }

    // ── Background panel ────────────────────────────────────────────────────

    /**
     * Draws a rounded dark-glass background panel.
     *
     * @param active  false → dim, flat panel without top highlight or bottom shadow
     * @param hovered true  → slightly brighter fill and border
     */
    public static void renderDarkBackground(class_332 ctx, int x, int y,
            int w, int h, boolean hovered, boolean active) {
        int x2 = x + w, y2 = y + h;
        int bg, border, topEdge;

        // The inactive state takes priority over hover, and gets no highlight because topEdge is
        // 0.
        if (!active) {
            bg = 0x66080808; border = 0x33FFFFFF; topEdge = 0;
        } else if (hovered) {
            bg = 0xCC202020; border = 0x88AAAAAA; topEdge = 0x33FFFFFF;
        } else {
            bg = 0xAA141414; border = 0x44888888; topEdge = 0x11FFFFFF;
        }

        roundedFill(ctx, x, y, x2, y2, bg);
        if (border != 0) roundedBorder(ctx, x, y, x2, y2, border);
        // The highlight is one row below the top and inset 5 so it stays inside the rounded
        // corners.
        if (topEdge != 0) ctx.method_25294(x+5, y+1, x2-5, y+2, topEdge);
        // Bottom shadow row, drawn only for active panels, mirroring the top highlight.
        if (active) ctx.method_25294(x+5, y2-2, x2-5, y2-1, 0x22000000);
    }

    // ── Styled button ───────────────────────────────────────────────────────

    /**
     * Draws a rounded-rectangle button with vanilla-style label centering.
     *
     * @param active  false → dim panel with grey label
     * @param accent  true → blue-tinted colour scheme
     */
    public static void renderDarkButton(class_332 ctx, int x, int y, int w, int h,
            boolean hovered, boolean active, boolean accent, int mouseX,
            int mouseY, class_310 client, class_2561 label) {
        int x2 = x + w, y2 = y + h;
        int bg, border, topEdge, fg;

        // The inactive state takes priority over both hover and accent.
        if (!active) {
            bg = 0x66080808; border = 0x33FFFFFF; topEdge = 0; fg = 0xFF555555;
        } else if (accent) {
            bg = hovered ? 0xDD1A2A3A : 0xBB0F1A24;
            border = hovered ? 0xBB4488BB : 0x664477AA;
            topEdge = hovered ? 0x446699CC : 0x224466AA;
            fg = hovered ? 0xFFCCEEFF : 0xFF99BBDD;
        } else {
            bg = hovered ? 0xCC202020 : 0xAA141414;
            border = hovered ? 0x88AAAAAA : 0x44888888;
            topEdge = hovered ? 0x33FFFFFF : 0x11FFFFFF;
            fg = hovered ? 0xFFFFFFFF : 0xFFDDDDDD;
        }

        roundedFill(ctx, x, y, x2, y2, bg);
        if (border != 0) roundedBorder(ctx, x, y, x2, y2, border);
        if (topEdge != 0) ctx.method_25294(x+5, y+1, x2-5, y+2, topEdge);
        if (active) ctx.method_25294(x+5, y2-2, x2-5, y2-1, 0x22000000);

        // The label is treated as 8 pixels tall; e.g. h = 20 places it 6 pixels below y.
        int ty = y + (h - 8) / 2;
        // The horizontal centre is passed; e.g. x = 10 and w = 220 give 120.
        ctx.method_27534(client.field_1772, label, x + w / 2, ty, fg);
    }
}
