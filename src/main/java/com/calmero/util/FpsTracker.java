/*
 * Counts calls to onFrame in one-second windows; getFps returns the count from the last completed
 * window.
 */
package com.calmero.util;

public class FpsTracker {
    private static int currentFps = 0;
    private static int frameCount = 0;
    private static long lastSecond = System.currentTimeMillis();

    public static void onFrame() {
        frameCount++;
        long now = System.currentTimeMillis();
        if (now - lastSecond >= 1000) {
            currentFps = frameCount;
            frameCount = 0;
            lastSecond += 1000;
            // After a stall, e.g. lastSecond 0 and now 5500, this jumps to now instead of stepping
            // through the missed windows.
            if (now - lastSecond > 2000) lastSecond = now;
        }
    }

    public static int getFps() { return currentFps; }
}
