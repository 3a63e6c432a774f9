/*
 * Draws a custom title screen: a panorama darkened by gradients, a large two-word logo with
 * layered glow and a two-tone fill, a tilted animated splash picked once per instance, a faded
 * divider, menu buttons, a footer and a timed credit message. method_25426 lays the buttons out
 * around the screen centre. The heart button sets creditMsgUntil three seconds ahead, and
 * method_25394 shows the message while the clock is below it. The logo is drawn glyph by glyph
 * through the matrix stack at LOGO_SCALE.
 */
package com.calmero.gui;

import com.calmero.config.ConfigScreen;
import com.calmero.util.PanoramaManager;

import java.util.Random;

import net.minecraft.class_155;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_429;
import net.minecraft.class_437;
import net.minecraft.class_500;
import net.minecraft.class_526;

import org.joml.Matrix3x2fStack;

public class CalmeRoTitleScreen extends class_437 {

    /**
     * Main button width, height and the gap between rows, in screen pixels.
     */
    private static final int BW = 180;
    private static final int BH = 20;
    private static final int GAP = 5;

    /**
     * Either 0, 1 or 2, fixed at construction, and it picks which splash getSplashText returns.
     */
    private final int splashVariant;
    /**
     * Construction time in milliseconds, which variant 2 counts from to reveal its letters.
     */
    private final long splashBorn;
    /**
     * Epoch milliseconds until which the credit message is shown; the initial 0 keeps it hidden.
     */
    private long creditMsgUntil = 0L;

    /**
     * Glyph scale, plus unscaled gaps between letters and between the two words; all of these are
     * multiplied by LOGO_SCALE on screen.
     */
    private static final int LOGO_SCALE  = 3;
    private static final int CHAR_GAP    = 3;
    private static final int WORD_GAP    = 14;

    public CalmeRoTitleScreen() {
        super(class_2561.method_43473());
        this.splashVariant = new Random().nextInt(3);
        this.splashBorn    = System.currentTimeMillis();
    }

    @Override
    protected void method_25426() {
        assert field_22787 != null;
        // Buttons start 16px below the centre, each row is 20 + 5 = 25px, and the bottom pair each
        // get (180 - 5) / 2 = 87px.
        int cx  = field_22789 / 2;
        int y0  = field_22790 / 2 + 16;
        int row = BH + GAP;
        int half = (BW - GAP) / 2;

        btn(cx, y0, BW, BH, class_2561.method_43471("menu.singleplayer"),
            b -> field_22787.method_1507(new class_526(this)), false);

        btn(cx, y0 + row, BW, BH, class_2561.method_43471("menu.multiplayer"),
            b -> field_22787.method_1507(new class_500(this)), false);

        btn(cx, y0 + row * 2, BW, BH, class_2561.method_43470("Dark Client"),
            b -> field_22787.method_1507(new ConfigScreen(this)), true);

        btn(cx - half / 2 - 2, y0 + row * 3, half, BH,
            class_2561.method_43471("menu.options"),
            b -> field_22787.method_1507(new class_429(this, this.field_22787.field_1690)), false);

        // With half = 87 the odd-width correction moves the right centre to cx+44, so the pair
        // spans cx-88..cx-1 and cx+1..cx+88 with a 2px gap.
        btn(cx + half / 2 + 2 - (half % 2 == 0 ? 0 : 1), y0 + row * 3, half, BH,
            class_2561.method_43471("menu.quit"),
            b -> field_22787.method_1592(), false);

        method_37063(new DarkButton(5, field_22790 - 30, 80, 20,
            class_2561.method_43470("⛰ Panorama"),
            b -> field_22787.method_1507(new PanoramaSelectScreen(this)), false));

        // The lambda only moves the deadline, so repeated clicks keep the message up until 3 s
        // after the last one.
        method_37063(new DarkButton(5, 5, 26, 26, class_2561.method_43470("♥"),
            b -> creditMsgUntil = System.currentTimeMillis() + 3000L, false));
    }

    private void btn(int cx, int y, int w, int h, class_2561 label,
                     DarkButton.PressAction action, boolean accent) {
        // Turns a centre x into a left edge with integer halving, so an odd width puts its extra
        // pixel right of cx.
        method_37063(new DarkButton(cx - w / 2, y, w, h, label, action, accent));
    }

    @Override
    public void method_25420(class_332 ctx, int mx, int my, float delta) {
        PanoramaManager.render(ctx, field_22789, field_22790, this.field_22787);
        // The top half fades from 0x99 to 0x66 alpha black and the bottom from 0x66 to 0xBB, so
        // the middle band is the lightest.
        ctx.method_25296(0, 0, field_22789, field_22790 / 2, 0x99000000, 0x66000000);
        ctx.method_25296(0, field_22790 / 2, field_22789, field_22790, 0x66000000, 0xBB000000);
    }

    @Override
    public void method_25394(class_332 ctx, int mx, int my, float delta) {
        long  now = System.currentTimeMillis();
        double t  = now / 1000.0;

        drawLogo(ctx, t);
        // The divider sits at height/2 + 5, just above the first button row at height/2 + 16.
        drawDivider(ctx, field_22790 / 2 + GAP);
        // Widgets are drawn after the logo and divider so they cover them, and the footer and
        // credit box come later so they stay on top.
        super.method_25394(ctx, mx, my, delta);
        drawFooter(ctx);

        if (now < creditMsgUntil) {
            int ox = field_22789 / 2, oy = field_22790 / 2 - 10;
            ctx.method_25294(ox - 80, oy - 4, ox + 80, oy + 16, 0xBB000000);
            ctx.method_27534(field_22793,
                class_2561.method_43470("§f♡ Made by Nova"), ox, oy, 0xFFFFFFFF);
        }
    }

    private void drawLogo(class_332 ctx, double t) {
        int cx = field_22789 / 2;
        String darkStr   = "DARK";
        String clientStr = "CLIENT";

        int darkW   = measureWord(darkStr);
        int clientW = measureWord(clientStr);
        int gapPx   = WORD_GAP * LOGO_SCALE;
        // Widths are measured unscaled and then scaled; words measuring 30 and 40 give 90 + 42 +
        // 120 = 252.
        int totalW  = darkW * LOGO_SCALE + gapPx + clientW * LOGO_SCALE;

        int startX       = cx - totalW / 2;
        int clientStartX = startX + darkW * LOGO_SCALE + gapPx;

        // The logo is centred halfway down the area above the divider, spans 24px from textTopY,
        // and textMidY splits it into the two tint bands.
        int centreY  = (field_22790 / 2 + GAP) / 2;
        int textTopY = centreY - 12;
        int textMidY = textTopY + 12;
        int textBotY = textTopY + 24;

        long   now   = (long)(t * 1000);
        // pulse swings between 0.10 and 0.26, so the band below the logo gets an alpha of about 10
        // to 26.
        float  pulse = 0.18f + 0.08f * (float)Math.sin(t * 1.3);
        int    ga    = (int)(pulse * 100);

        ctx.method_25296(cx - totalW / 2 - 24, textBotY,
            cx + totalW / 2 + 24, textBotY + 14,
            (ga << 24) | 0x0044FF, 0x00000000);

        // Each pair is {offset radius, alpha}: wider offsets are fainter, so the glow fades
        // outward, and the second word uses half the alpha.
        int[][] glowLevels = {{6,6},{5,12},{4,18},{3,26},{2,36}};
        for (int[] g : glowLevels) {
            int r = g[0], a = g[1];
            renderWordBloom(ctx, darkStr,   startX,       textTopY, r, a,     0x0055FF);
            renderWordBloom(ctx, clientStr, clientStartX, textTopY, r, a / 2, 0x0044AA);
        }

        // Two dim passes, the second shifted one pixel, leave a shadow edge beside the bright fill
        // drawn over them.
        renderWordAt(ctx, darkStr,   startX,       textTopY, 0xFF444466);
        renderWordAt(ctx, clientStr, clientStartX,  textTopY, 0xFF334466);
        renderWordAt(ctx, darkStr,   startX + 1,    textTopY + 1, 0xFF444466);
        renderWordAt(ctx, clientStr, clientStartX + 1, textTopY + 1, 0xFF334466);

        // The same glyphs are redrawn inside two bands opened by method_44379 and closed by
        // method_44380, lighter above textMidY and greyer below it; each open needs its close.
        ctx.method_44379(0, textTopY, field_22789, textMidY);
        renderWordAt(ctx, darkStr,   startX,       textTopY, 0xFFFFFFFF);
        renderWordAt(ctx, clientStr, clientStartX,  textTopY, 0xFFDDEEFF);
        ctx.method_44380();

        ctx.method_44379(0, textMidY, field_22789, textBotY);
        renderWordAt(ctx, darkStr,   startX,       textTopY, 0xFFAAAAAA);
        renderWordAt(ctx, clientStr, clientStartX,  textTopY, 0xFF8899BB);
        ctx.method_44380();

        // sepX is the middle of the word gap, where five overlapping rectangles of different
        // shapes build a small star.
        int sepX = startX + darkW * LOGO_SCALE + gapPx / 2;
        int sepY = textMidY;
        ctx.method_25294(sepX - 2, sepY - 4, sepX + 2, sepY + 4, 0x66AACCFF);
        ctx.method_25294(sepX - 4, sepY - 2, sepX + 4, sepY + 2, 0x66AACCFF);
        ctx.method_25294(sepX - 3, sepY - 3, sepX + 3, sepY + 3, 0x88BBDDFF);
        ctx.method_25294(sepX - 1, sepY - 5, sepX + 1, sepY + 5, 0x44AACCFF);
        ctx.method_25294(sepX - 5, sepY - 1, sepX + 5, sepY + 1, 0x44AACCFF);

        int lineY = textBotY + 4, lineLeft = startX, lineRight = startX + totalW;
        // The underline fades in toward sepX and out toward the right end, breaks 6px either side
        // of sepX, and gets small end caps.
        ctx.method_25296(lineLeft,      lineY, sepX - 6,    lineY + 1, 0x00AACCFF, 0x55AACCFF);
        ctx.method_25294(lineLeft,      lineY, sepX - 6,    lineY + 1, 0x22AACCFF);
        ctx.method_25296(sepX + 6,      lineY, lineRight,   lineY + 1, 0x55AACCFF, 0x00AACCFF);
        ctx.method_25294(sepX + 6,      lineY, lineRight,   lineY + 1, 0x22AACCFF);
        ctx.method_25294(lineLeft,      lineY - 1, lineLeft  + 2, lineY + 2, 0x44AACCFF);
        ctx.method_25294(lineRight - 2, lineY - 1, lineRight,     lineY + 2, 0x44AACCFF);

        drawSplash(ctx, cx, textTopY, totalW, now);
    }

    private int measureWord(String word) {
        int w = 0;
        for (char c : word.toCharArray())
            w += field_22793.method_1727(String.valueOf(c)) + CHAR_GAP;
        // Each glyph adds its width plus CHAR_GAP and the trailing gap is removed, so three 5px
        // glyphs give 3 × 8 - 3 = 21, and an empty word gives -3.
        return w - CHAR_GAP;
    }

    private void renderWordAt(class_332 ctx, String word, int screenX, int screenY, int color) {
        int x = screenX;
        Matrix3x2fStack m = ctx.method_51448();
        for (char c : word.toCharArray()) {
            String cs = String.valueOf(c);
            // Each glyph gets its own push, translate, scale and pop, so scales never stack and
            // the advance below is scaled by hand to match.
            m.pushMatrix();
            m.translate(x, screenY);
            m.scale(LOGO_SCALE, LOGO_SCALE);
            ctx.method_51433(field_22793, cs, 0, 0, color, false);
            m.popMatrix();
            x += (field_22793.method_1727(cs) + CHAR_GAP) * LOGO_SCALE;
        }
    }

    private void renderWordBloom(class_332 ctx, String word, int screenX, int screenY,
                                 int radius, int alpha, int rgb) {
        // alpha goes straight into the top byte, so it must stay within 0..255.
        int color = (alpha << 24) | rgb;
        Matrix3x2fStack m = ctx.method_51448();
        int x = screenX;
        for (char c : word.toCharArray()) {
            String cs = String.valueOf(c);
            // Steps of radius give dx and dy the values -r, 0 and r, and skipping the centre
            // leaves eight copies around each glyph; radius must be positive.
            for (int dx = -radius; dx <= radius; dx += radius) {
                for (int dy = -radius; dy <= radius; dy += radius) {
                    if (dx == 0 && dy == 0) continue;
                    m.pushMatrix();
                    m.translate(x + dx, screenY + dy);
                    m.scale(LOGO_SCALE, LOGO_SCALE);
                    ctx.method_51433(field_22793, cs, 0, 0, color, false);
                    m.popMatrix();
                }
            }
            x += (field_22793.method_1727(cs) + CHAR_GAP) * LOGO_SCALE;
        }
    }

    private void drawSplash(class_332 ctx, int cx, int textTopY, int logoScreenW, long now) {
        String splash = getSplashText(now);
        if (splash.isEmpty()) return;

        // Anchored 6px past the logo's right edge and turned -18 degrees, the scale swings from
        // 0.94 to 1.06 over about 2.5 s.
        float anchorX = cx + logoScreenW / 2f + 6;
        float anchorY = textTopY + 2;
        float pulse   = 1.0f + 0.06f * (float)Math.sin(now / 400.0);

        Matrix3x2fStack m = ctx.method_51448();
        m.pushMatrix();
        m.translate(anchorX, anchorY);
        m.rotate((float) Math.toRadians(-18));
        m.scale(pulse, pulse);
        // A dark copy one unit down and right acts as a shadow under the yellow text.
        ctx.method_51433(field_22793, splash, 1, 1, 0x88000000, false);
        ctx.method_51433(field_22793, "§e" + splash, 0, 0, 0xFFFFEE44, false);
        m.popMatrix();
    }

    private String getSplashText(long now) {
        return switch (splashVariant) {
            case 0 -> "NOVA";
            case 1 -> "ezzzzzzzz";
            // Reveals one more letter every 400 ms since construction, up to all four; after 900
            // ms, 900/400 + 1 gives 3 letters.
            default -> "NOVA".substring(0, (int) Math.min(4, (now - splashBorn) / 400 + 1));
        };
    }

    private void drawDivider(class_332 ctx, int y) {
        // Two faded lines: a 280px one at up to 0x99 alpha and a fainter 270px one just below.
        hLine(ctx, field_22789 / 2 - 140, field_22789 / 2 + 140, y, 0x99, 0x888888);
        hLine(ctx, field_22789 / 2 - 135, field_22789 / 2 + 135, y + 1, 0x33, 0x888888);
    }

    private void hLine(class_332 ctx, int x1, int x2, int y, int maxA, int rgb) {
        int mid = (x1 + x2) / 2, len = mid - x1;
        // A zero or negative half-length draws the span as one solid row instead.
        if (len <= 0) { ctx.method_25294(x1, y, x2, y + 1, (maxA << 24) | rgb); return; }
        // Alpha steps from each end inward are f[i] × maxA / 128, capped at maxA, so with maxA
        // 0x99 the first step gets 8 × 153 >> 7 = 9.
        int[] f = {0x08, 0x18, 0x38, 0x60, 0x90};
        // For the 280px line len = 140 and seg = 28, so the five steps cover each half and the
        // middle fill below is empty.
        int seg = Math.max(1, len / f.length);
        for (int i = 0; i < f.length; i++) {
            int a = Math.min(maxA, f[i] * maxA >> 7), off = i * seg;
            ctx.method_25294(x1 + off, y, x1 + off + seg, y + 1, (a << 24) | rgb);
            ctx.method_25294(x2 - off - seg, y, x2 - off, y + 1, (a << 24) | rgb);
        }
        ctx.method_25294(x1 + f.length * seg, y, x2 - f.length * seg, y + 1, (maxA << 24) | rgb);
    }

    private void drawFooter(class_332 ctx) {
        // Centred 12px above the bottom edge, with the value from class_155 appended to the fixed
        // label on every frame.
        ctx.method_27534(field_22793,
            class_2561.method_43470("Dark Client 1.0.0  ●  Minecraft " + class_155.method_16673().comp_4025()),
            field_22789 / 2, field_22790 - 12, 0xFF555555);
    }

    @Override
    public boolean method_25422() { return false; }
}
