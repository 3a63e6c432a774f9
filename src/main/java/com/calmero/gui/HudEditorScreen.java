/*
 * Lets the user rearrange HUD elements on a backdrop with a grid. Each frame draws every element
 * from the shared hudManager list with a border, a name label and a corner handle. Mouse events
 * change those same element objects in place. A press on button 0 picks the topmost element under
 * the cursor and starts either a resize (if the handle is hit) or a drag; later drag events update
 * the scale or position, and releasing button 0 ends both. Button 1 flips an element's enabled
 * flag. Closing stores the positions, saves the config and switches back to the parent, which may
 * be null.
 */
package com.calmero.gui;

import com.calmero.CalmeRo;
import com.calmero.hud.HudElement;

import java.util.List;

import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;

import org.joml.Matrix3x2fStack;
import org.lwjgl.glfw.GLFW;

public class HudEditorScreen extends class_437 {
    /**
     * The screen to return to on close; the no-argument constructor leaves it null.
     */
    private final class_437 parent;

    // Drag-to-move state
    private HudElement dragging = null;
    /**
     * The cursor position minus the element's origin at press time, so the element keeps the same
     * grab point while it follows the cursor.
     */
    private int dragOffsetX, dragOffsetY;
    /**
     * The press location. A drag only starts moving the element once the cursor leaves a 2-pixel
     * band around this point, so a plain click does not nudge it.
     */
    private int pressX, pressY;
    /**
     * Set to true once the threshold is crossed, and it stays true for the rest of the drag even
     * if the cursor comes back within 2 pixels.
     */
    private boolean moved = false;

    // Resize state
    private HudElement resizing = null;
    /**
     * The scale at press time. The new scale is computed from this base plus the total vertical
     * travel, not by adding up per-event deltas.
     */
    private float resizeStartScale;
    private double resizeStartY;

    // Size of the resize handle in pixels (hit area)
    private static final int HANDLE = 8;

    public HudEditorScreen(class_437 parent) {
        super(class_2561.method_43470("HUD Editor"));
        this.parent = parent;
    }

    public HudEditorScreen() { this(null); }

    /**
     * No widgets are added; all interaction goes through the overridden mouse and key handlers.
     */
    @Override protected void method_25426() {}

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        class_310 mc = class_310.method_1551();

        // The full-screen backdrop is painted first so the grid and the elements draw over it.
        ctx.method_25294(0, 0, field_22789, field_22790, 0x88000000);

        // Grid lines
        for (int x = 0; x < field_22789; x += 20)
            ctx.method_25294(x, 0, x + 1, field_22790, 0x12FFFFFF);
        for (int y = 0; y < field_22790; y += 20)
            ctx.method_25294(0, y, field_22789, y + 1, 0x12FFFFFF);

        // HUD elements
        for (HudElement el : CalmeRo.hudManager.getElements()) {
            // The scaled size is used for the border, the placeholder and the handle, so all of
            // them follow the element as its scale changes.
            int ex = el.getX(), ey = el.getY();
            int ew = el.getScaledWidth(mc), eh = el.getScaledHeight();
            boolean hov    = el.isMouseOver(mouseX, mouseY, mc);
            boolean active = el.isEnabled();
            float   scale  = el.getScale();

            // Render actual HUD element (scaled) when enabled
            if (active) {
                renderScaled(ctx, mc, el, delta, scale);
            } else {
                // A disabled element shows a placeholder with its name centred. For ew 60 and a
                // name 20 wide the text starts 20 in, and (eh - 8) / 2 centres an 8-pixel-tall
                // line vertically.
                ctx.method_25294(ex, ey, ex + ew, ey + eh, 0x44FFFFFF);
                int tw = mc.field_1772.method_1727(el.getName());
                ctx.method_51433(mc.field_1772, el.getName(), ex + (ew - tw) / 2, ey + (eh - 8) / 2,
                        0xFF888888, false);
            }

            // Element border
            int bc = (el == dragging || el == resizing) ? 0xFF00FFFF
                    : hov   ? 0xFFFFFF00
                    : active? 0x88AAAAAA
                    :         0x44FF4444;
            // The border sits one pixel outside the element on each side, hence the -1 offsets and
            // the +2 size. Its colour is chosen in order: being dragged or resized, then hovered,
            // then enabled, then disabled.
            drawBorder(ctx, ex - 1, ey - 1, ew + 2, eh + 2, bc);

            // Label above element — show scale if non-default
            String scaleStr = Math.abs(scale - 1.0f) > 0.05f
                    ? String.format(" §7%.1fx", scale) : "";
            // The scale suffix appears only when the scale differs from 1 by more than 0.05, so
            // 1.04 shows nothing and 1.5 shows 1.5x; the label is drawn 9 pixels above the
            // element's top.
            ctx.method_51433(mc.field_1772, (active ? "§f" : "§7") + el.getName() + scaleStr,
                    ex, ey - 9, active ? 0xFFFFFFFF : 0xFF888888, true);

            // Resize handle (top-right corner)
            int hx = ex + ew - HANDLE;
            // The handle is an 8-pixel square flush with the element's top-right corner. The hover
            // test uses inclusive bounds at both ends, matching the hit test in the press handler.
            int hy = ey;
            boolean handleHov = mouseX >= hx && mouseX <= hx + HANDLE
                    && mouseY >= hy && mouseY <= hy + HANDLE;
            ctx.method_25294(hx, hy, hx + HANDLE, hy + HANDLE,
                    el == resizing ? 0xFFFFFF00 : handleHov ? 0xCCFFFFFF : 0x66FFFFFF);
            // The inner fill is inset by 2 at the top-left and by 1 at the bottom-right, leaving a
            // lighter frame around a dark core.
            ctx.method_25294(hx + 2, hy + 2, hx + HANDLE - 1, hy + HANDLE - 1, 0xFF000000);
        }

        // Bottom hint bar
        ctx.method_25294(0, field_22790 - 32, field_22789, field_22790 - 31, 0x44FFFFFF);
        ctx.method_27534(field_22793,
                class_2561.method_43470("§7Drag to move  •  §eResize handle §7(top-right)  •  §eRight-click §7to toggle  •  §fESC §7to save"),
                field_22789 / 2, field_22790 - 28, 0xFFAAAAAA);

        ctx.method_27534(field_22793,
                class_2561.method_43470("§b§lDark Client §8— §7HUD Editor"),
                field_22789 / 2, 6, 0xFFFFFFFF);

        super.method_25394(ctx, mouseX, mouseY, delta);
    }

    /** Renders a HUD element scaled via the 2D Matrix3x2fStack. */
    private void renderScaled(class_332 ctx, class_310 mc,
                               HudElement el, float delta, float scale) {
        // When the scale is within 0.01 of 1, the element draws directly and the matrix push is
        // skipped.
        if (Math.abs(scale - 1.0f) < 0.01f) {
            el.render(ctx, mc, delta);
            return;
        }
        // The element draws at its own x and y, so its position is moved into the translation and
        // the element is set to 0,0 for the call. Otherwise the scale would also multiply the
        // offset: x 100 at scale 2 would land at 200.
        int ox = el.getX(), oy = el.getY();

        Matrix3x2fStack matrix = ctx.method_51448();
        matrix.pushMatrix();
        matrix.translate(ox, oy);
        matrix.scale(scale, scale);

        el.setX(0); el.setY(0);
        el.render(ctx, mc, delta);
        // The position is restored before the pop, so drawing leaves the stored layout unchanged.
        el.setX(ox); el.setY(oy);

        matrix.popMatrix();
    }

    /**
     * Draws four 1-pixel strips: full-width top and bottom rows, then left and right columns cut
     * short by one pixel at each end so the corners are not painted twice.
     */
    private void drawBorder(class_332 ctx, int x, int y, int w, int h, int color) {
        ctx.method_25294(x, y, x + w, y + 1, color);
        ctx.method_25294(x, y + h - 1, x + w, y + h, color);
        ctx.method_25294(x, y + 1, x + 1, y + h - 1, color);
        ctx.method_25294(x + w - 1, y + 1, x + w, y + h - 1, color);
    }

    // ── Input handling ────────────────────────────────────────────────────────

    @Override
    public boolean method_25402(class_11909 click, boolean toggle) {
        class_310 mc = class_310.method_1551();
        double mx = click.comp_4798(), my = click.comp_4799();

        if (click.method_74245() == 0) {
            List<HudElement> els = CalmeRo.hudManager.getElements();
            // The list is scanned from the end, so the element drawn last, which is on top, wins
            // when elements overlap.
            for (int i = els.size() - 1; i >= 0; i--) {
                HudElement el = els.get(i);
                int ex = el.getX(), ey = el.getY();
                int ew = el.getScaledWidth(mc);

                // Check resize handle first
                int hx = ex + ew - HANDLE, hy = ey;
                // The handle is tested before the body, so a press in the corner starts a resize
                // rather than a drag, even though that point is also inside the element.
                if (mx >= hx && mx <= hx + HANDLE && my >= hy && my <= hy + HANDLE) {
                    resizing       = el;
                    resizeStartScale = el.getScale();
                    // Only the starting Y is kept because resizing responds to vertical motion
                    // alone.
                    resizeStartY   = my;
                    return true;
                }

                if (el.isMouseOver(mx, my, mc)) {
                    dragging    = el;
                    // With the element at 50,40 and a press at 70,45, the offsets are 20,5, and
                    // that grab point stays under the cursor.
                    dragOffsetX = (int) mx - el.getX();
                    dragOffsetY = (int) my - el.getY();
                    pressX      = (int) mx;
                    pressY      = (int) my;
                    // Reset so that each new drag has to cross the threshold again.
                    moved       = false;
                    return true;
                }
            }
        } else if (click.method_74245() == 1) {
            // Button 1 scans from the front and toggles the first element hit, so where elements
            // overlap it can pick a different one than button 0 would.
            for (HudElement el : CalmeRo.hudManager.getElements()) {
                if (el.isMouseOver(mx, my, mc)) {
                    el.setEnabled(!el.isEnabled());
                    return true;
                }
            }
        }
        return super.method_25402(click, toggle);
    }

    @Override
    public boolean method_25403(class_11909 click, double dx, double dy) {
        // Resize by dragging the handle up/down (drag up = bigger)
        if (resizing != null && click.method_74245() == 0) {
            // The new scale is the start scale minus 0.02 per pixel moved down. Dragging up 25
            // pixels from 1.0 gives 1.5, and dragging down 25 gives 0.5; this method applies no
            // bound of its own.
            double dy2 = click.comp_4799() - resizeStartY;
            float newScale = resizeStartScale + (float)(-dy2 * 0.02); // drag up → bigger
            resizing.setScale(newScale);
            return true;
        }
        // Drag to move
        if (dragging != null && click.method_74245() == 0) {
            class_310 mc = class_310.method_1551();
            double mx = click.comp_4798(), my = click.comp_4799();
            // The threshold is measured from the press point, not from the last position.
            if (Math.abs(mx - pressX) > 2 || Math.abs(my - pressY) > 2)
                moved = true;
            if (moved) {
                // Clamps the element so it stays fully on screen. With a width of 400 and an
                // element 60 wide, x is held between 0 and 340; an element wider than the screen
                // makes the min negative, so the max with 0 pins it to the left edge.
                int nx = Math.max(0, Math.min(field_22789 - dragging.getScaledWidth(mc), (int) mx - dragOffsetX));
                int ny = Math.max(0, Math.min(field_22790 - dragging.getScaledHeight(), (int) my - dragOffsetY));
                dragging.setX(nx);
                dragging.setY(ny);
            }
            // Returns true even below the threshold, so the event still counts as part of the
            // drag.
            return true;
        }
        return super.method_25403(click, dx, dy);
    }

    @Override
    public boolean method_25406(class_11909 click) {
        // Releasing button 0 ends both modes; the new position or scale is already stored on the
        // element.
        if (click.method_74245() == 0) {
            dragging = null;
            resizing = null;
        }
        return super.method_25406(click);
    }

    @Override
    public boolean method_25404(class_11908 keyInput) {
        // Escape is routed to the close method, which saves before leaving.
        if (keyInput.comp_4795() == GLFW.GLFW_KEY_ESCAPE) { method_25419(); return true; }
        return super.method_25404(keyInput);
    }

    @Override
    public void method_25419() {
        // The positions are handed to the config before save, so the file gets the edited layout.
        CalmeRo.config.saveHudPositions(CalmeRo.hudManager.getElements());
        CalmeRo.config.save();
        assert field_22787 != null;
        field_22787.method_1507(parent);
    }

    @Override public boolean method_25421() { return false; }
}
