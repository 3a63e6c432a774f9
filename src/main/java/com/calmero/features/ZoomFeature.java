/*
 * Mirrors the zoom key into a static zooming flag read through isZooming. It acts only when the
 * key state changes, so field_1914 is written once per press and once per release while
 * zoomSmoothCamera is on.
 */
package com.calmero.features;

import com.calmero.CalmeRo;

import net.minecraft.class_310;

public class ZoomFeature {

    private static boolean zooming = false;
    private boolean wasZooming = false;

    public void onTick(class_310 client) {
        if (!CalmeRo.config.zoomEnabled) {
            zooming = false;
            return;
        }

        boolean pressed = CalmeRo.zoomKey.method_1434();

        if (pressed != wasZooming) {
            zooming = pressed;
            if (CalmeRo.config.zoomSmoothCamera) {
                client.field_1690.field_1914 = pressed;
            }
            wasZooming = pressed;
        }
    }

    public static boolean isZooming() {
        return zooming;
    }
}
