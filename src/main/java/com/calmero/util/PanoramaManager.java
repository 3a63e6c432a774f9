/*
 * Keeps one custom cube-map panorama loaded at a time and draws it as a background. render clamps
 * the configured index and calls ensureLoaded before drawing, while select saves a new index to
 * config and loads it at once. Both paths share the cached cube map, renderer and loadedIndex, so
 * an unchanged index is never reloaded.
 */
package com.calmero.util;

import com.calmero.CalmeRo;

import net.minecraft.class_11405;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_751;
import net.minecraft.class_766;

import org.jetbrains.annotations.Nullable;

public final class PanoramaManager {
    private PanoramaManager() {}

    public static final String[] NAMES   = { "Night", "Sunset", "Aurora" };
    public static final int[]    ACCENTS = { 0xFF2255CC, 0xFFCC4411, 0xFF11AA88 };

    private static final class_2960[] IDS = {
        class_2960.method_60655("dark-client", "textures/panorama/night/panorama"),
        class_2960.method_60655("dark-client", "textures/panorama/sunset/panorama"),
        class_2960.method_60655("dark-client", "textures/panorama/aurora/panorama"),
    };

    @Nullable private static class_766 customRenderer;
    @Nullable private static class_751 customCubeMap;
    private static int loadedIndex = -1;

    public static int count() { return NAMES.length; }

    /** Draws the selected custom panorama background. */
    public static void render(class_332 ctx, int w, int h, class_310 client) {
        // Clamps the config value to the three entries, so 7 becomes 2 and -1 becomes 0.
        int idx = Math.max(0, Math.min(CalmeRo.config.panoramaIndex, IDS.length - 1));
        ensureLoaded(client, idx);
        if (customRenderer != null) {
            customRenderer.method_3317(ctx, w, h, true);
        } else {
            // Fall back to the vanilla panorama when no custom renderer exists
            client.field_1773.method_71649().method_3317(ctx, w, h, true);
        }
    }

    /** Selects a panorama and immediately starts loading it. */
    public static void select(int idx, class_310 client) {
        CalmeRo.config.panoramaIndex = idx;
        CalmeRo.config.save();
        ensureLoaded(client, idx);
    }

    private static void ensureLoaded(class_310 client, int idx) {
        // The early return lets render call this every frame; loadedIndex starts at -1, so the
        // first call always loads.
        if (loadedIndex == idx) return;

        // Closes the previous cube map before replacing it, so only one stays open.
        if (customCubeMap != null) customCubeMap.close();

        class_2960 id = IDS[idx];
        client.method_1531().method_65876(id, new class_11405(id));
        customCubeMap  = new class_751(id);
        customRenderer = new class_766(customCubeMap);
        loadedIndex    = idx;
    }
}
