package com.calmero.features;

import com.calmero.CalmeRo;

import net.minecraft.class_310;

public class ToggleSneak {

    private static boolean active = false;

    public void toggle() {
        active = !active;
    }

    public void onTick(class_310 client) {
        if (!CalmeRo.config.toggleSneakEnabled) return;
        if (client.field_1724 == null) return;
        // While field_1755 is non-null the toggle is cleared, unlike ToggleSprint, which keeps its
        // state.
        if (client.field_1755 != null) { active = false; return; }

    }

    public static boolean isActive() {
        return active;
    }

    public void setActive(boolean val) {
        active = val;
    }
}
