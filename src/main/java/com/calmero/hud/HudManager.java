/*
 * Owns the fixed list of HUD elements and draws them each frame. The constructor builds each
 * element with config defaults, then lets the config apply saved positions to the same list; list
 * order is draw order, so later elements paint over earlier ones. Rendering skips disabled
 * elements and, for scaled ones, wraps the draw in a translate and scale on the context's matrix
 * stack.
 */
package com.calmero.hud;

import com.calmero.CalmeRo;
import com.calmero.hud.elements.ArmorHud;
import com.calmero.hud.elements.CompassHud;
import com.calmero.hud.elements.CoordinatesHud;
import com.calmero.hud.elements.CpsHud;
import com.calmero.hud.elements.DurabilityHud;
import com.calmero.hud.elements.FpsHud;
import com.calmero.hud.elements.InventoryHud;
import com.calmero.hud.elements.KeystrokesHud;
import com.calmero.hud.elements.PingHud;
import com.calmero.hud.elements.PotionHud;
import com.calmero.hud.elements.ScoreboardHud;
import com.calmero.hud.elements.ServerIpHud;
import com.calmero.hud.elements.SpeedHud;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_332;

import org.joml.Matrix3x2fStack;

public class HudManager {

    /**
     * Returned as-is by getElements, so callers see and can change the live list.
     */
    private final List<HudElement> elements = new ArrayList<>();

    public HudManager() {
        elements.add(new FpsHud());
        elements.add(new CoordinatesHud());
        elements.add(new CpsHud());
        elements.add(new ArmorHud());
        elements.add(new KeystrokesHud());
        elements.add(new PingHud());
        elements.add(new CompassHud());
        elements.add(new PotionHud());
        elements.add(new SpeedHud());
        elements.add(new ServerIpHud());
        elements.add(new DurabilityHud());
        elements.add(new InventoryHud());
        elements.add(new ScoreboardHud());

        // Runs after every element exists, so stored positions replace the defaults each
        // constructor received.
        CalmeRo.config.loadHudPositions(elements);
    }

    public void render(class_332 context, class_310 client, float tickDelta) {
        for (HudElement element : elements) {
            if (!element.isEnabled()) continue;
            float s = element.getScale();
            // Scales within 0.01 of 1 skip the matrix work and draw at the element's own position.
            if (Math.abs(s - 1.0F) < 0.01F) {
                element.render(context, client, tickDelta);
            } else {
                int ox = element.getX(), oy = element.getY();
                Matrix3x2fStack m = context.method_51448();
                m.pushMatrix();
                m.translate(ox, oy);
                m.scale(s, s);
                // Position is zeroed during the draw because the translate already supplies it;
                // otherwise the offset would be scaled too, e.g. x=100 at scale 2 would land at
                // 300.
                element.setX(0); element.setY(0);
                element.render(context, client, tickDelta);
                // Restored before the pop so getX, getY and hit-testing see the real position
                // again.
                element.setX(ox); element.setY(oy);
                m.popMatrix();
            }
        }
    }

    public void setElementEnabled(String name, boolean enabled) {
        for (HudElement e : elements) {
            // Acts on the first element whose name matches exactly; an unknown name changes
            // nothing.
            if (e.getName().equals(name)) { e.setEnabled(enabled); break; }
        }
    }

    public List<HudElement> getElements() { return elements; }
}
