/*
 * Keeps the player sprinting after a toggle. On each tick while active it calls method_5728(true)
 * when the forward key is held, and it switches itself off as soon as forward is released, so a
 * toggle lasts for one forward run.
 */
package com.calmero.features;

import com.calmero.CalmeRo;

import net.minecraft.class_310;

public class ToggleSprint {

    private boolean active = false;

    public void toggle() {
        active = !active;
    }

    public void onTick(class_310 client) {
        if (!CalmeRo.config.toggleSprintEnabled) return;
        if (client.field_1724 == null) return;
        if (client.field_1755 != null) return;

        if (active) {
            boolean movingForward = client.field_1690.field_1894.method_1434();
            boolean inWater       = client.field_1724.method_5869();
            boolean usingItem     = client.field_1690.field_1904.method_1434()
                                    && client.field_1724.method_6039();
            boolean sprinting     = client.field_1724.method_5624();

            // Sprint is requested only when movingForward is true and inWater, usingItem and
            // sprinting are all false.
            if (movingForward && !inWater && !usingItem && !sprinting) {
                client.field_1724.method_5728(true);
            }

            if (!movingForward) {
                active = false;
            }
        }
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean val) {
        this.active = val;
    }
}
