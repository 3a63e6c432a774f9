/*
 * Base for HUD widgets: it holds a name, a top-left position, an enabled flag and a clamped scale,
 * while subclasses supply render, getWidth and getHeight in unscaled pixels. Subclasses draw
 * relative to x and y, usually calling drawBackground first and then drawText, and both read
 * shared settings from CalmeRo.config. Hit-testing uses the scaled sizes, whereas the background
 * is sized from the unscaled getWidth and getHeight and is scaled by the transform HudManager
 * applies around render.
 */
package com.calmero.hud;

import com.calmero.CalmeRo;
import com.calmero.util.RenderUtils;

import net.minecraft.class_310;
import net.minecraft.class_332;

public abstract class HudElement {

    protected final String name;
    protected int x;
    protected int y;
    protected boolean enabled;
    /**
     * Render multiplier; setScale keeps it within 0.5 to 3.0, but this initial 1.0 is assigned
     * directly.
     */
    protected float scale = 1.0F;

    protected HudElement(String name, int defaultX, int defaultY, boolean defaultEnabled) {
        this.name       = name;
        this.x          = defaultX;
        this.y          = defaultY;
        this.enabled    = defaultEnabled;
    }

    public abstract void render(class_332 context, class_310 client, float tickDelta);

    /**
     * Width can depend on the client (font metrics, held items), so it takes the client; height is
     * fixed per subclass.
     */
    public abstract int getWidth(class_310 client);

    public abstract int getHeight();

    public int getScaledWidth(class_310 client) {
        // Truncates toward zero: a 45-pixel width at scale 1.5 gives 67, not 68.
        return (int)(getWidth(client) * scale);
    }

    public int getScaledHeight() {
        return (int)(getHeight() * scale);
    }

    protected void drawBackground(class_332 context, class_310 client) {
        if (!CalmeRo.config.showHudBackground) return;
        int c  = CalmeRo.config.hudBackground;
        // The box extends 2 pixels past the content on every side.
        int x1 = x - 2, y1 = y - 2;
        int x2 = x + getWidth(client) + 2, y2 = y + getHeight() + 2;
        // Rounded drawing is only tried when the padded box is at least 10 wide and 8 high;
        // smaller boxes get a plain fill instead.
        boolean canRound = (x2 - x1) >= 10 && (y2 - y1) >= 8;

        switch (CalmeRo.config.hudTheme) {
            // Unknown theme values share the plain-fill branch with theme 0.
            default:
            case 0:
                context.method_25294(x1, y1, x2, y2, c);
                break;
            case 1:
                if (canRound) {
                    RenderUtils.roundedFill(context, x1, y1, x2, y2, c);
                    RenderUtils.roundedBorder(context, x1, y1, x2, y2, 0x22FFFFFF);
                } else {
                    context.method_25294(x1, y1, x2, y2, c);
                }
                break;
            case 2:
                if (canRound) {
                    RenderUtils.roundedFill(context, x1, y1, x2, y2, c);
                    RenderUtils.roundedBorder(context, x1, y1, x2, y2, 0x55FFFFFF);
                    // Theme 2 adds a 2-pixel strip along the top, inset 5 pixels from each side.
                    context.method_25294(x1 + 5, y1 + 1, x2 - 5, y1 + 3, 0x11FFFFFF);
                } else {
                    context.method_25294(x1, y1, x2, y2, c);
                }
                break;
            case 3: {
                // Left bar uses the same RGB forced fully opaque.
                int barColor  = (c & 0x00FFFFFF) | 0xFF000000;
                // Keeps the RGB and halves the alpha; the mask after the shift undoes sign
                // extension, so 0x80000000 gives alpha 0x40.
                int fadeColor = (c & 0x00FFFFFF) | (Math.min(255, ((c >> 24) & 0xFF) / 2) << 24);
                context.method_25294(x1, y1, x1 + 2, y2, barColor);
                context.method_25294(x1 + 2, y1, x2, y2, fadeColor);
                break;
            }
        }
    }

    protected void drawText(class_332 context, class_310 client, String text, int dx, int dy) {
        // Removes a § followed by a digit or a letter a to e in either case; codes such as §f stay
        // in the string, which is then drawn in the single configured colour.
        String clean = text.replaceAll("§[0-9a-eA-E]", "");
        context.method_51433(client.field_1772, clean, x + dx, y + dy, CalmeRo.config.hudColor, CalmeRo.config.hudShadow);
    }

    public String getName() { return name; }
    public int getX() { return x; }
    public int getY() { return y; }
    public boolean isEnabled() { return enabled; }
    public float getScale() { return scale; }

    public void setX(int x) { this.x = x; }
    public void setY(int y) { this.y = y; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    /**
     * Clamps to 0.5 to 3.0, e.g. 5.0 becomes 3.0 and 0.1 becomes 0.5.
     */
    public void setScale(float scale) { this.scale = Math.max(0.5F, Math.min(3.0F, scale)); }

    /**
     * Bounds are inclusive and take the scaled size from the unscaled top-left, matching
     * HudManager translating to x,y before scaling.
     */
    public boolean isMouseOver(double mouseX, double mouseY, class_310 client) {
        return mouseX >= x               && mouseX <= x + getScaledWidth(client)  &&
               mouseY >= y               && mouseY <= y + getScaledHeight();
    }
}
