package com.calmero.features;

import com.calmero.CalmeRo;

import net.minecraft.class_310;

public class ToggleSneak {

    private static boolean active = false;
    private boolean wasActive = false;

    public void toggle() {
        active = !active;
    }

    public void onTick(class_310 client) {
        if (!CalmeRo.config.toggleSneakEnabled) return;
        if (client.field_1724 == null) return;
        // While field_1755 is non-null the toggle is cleared, unlike ToggleSprint, which keeps its
        // state.
        if (client.field_1755 != null) { active = false; return; }

        // While on, the sneak key is held for the player; once off, it is let go a single time so
        // a sneak key held by hand still works.
        if (active || wasActive) client.field_1690.field_1832.method_23481(active);
        wasActive = active;
    }

    public static boolean isActive() {
        return active;
    }

    public void setActive(boolean val) {
        active = val;
    }
}
