package com.calmero.util;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Counts mouse presses per button over a sliding one-second window. MouseMixin records each press
 * and CpsHud reads the counts.
 */
public final class CpsCounter {
    private CpsCounter() {}

    private static final Deque<Long> left  = new ArrayDeque<>();
    private static final Deque<Long> right = new ArrayDeque<>();

    public static void recordLeftClick()  { record(left); }
    public static void recordRightClick() { record(right); }

    public static int getLeftCps()  { return count(left); }
    public static int getRightCps() { return count(right); }

    private static synchronized void record(Deque<Long> presses) {
        presses.addLast(System.currentTimeMillis());
    }

    private static synchronized int count(Deque<Long> presses) {
        // Presses a full second old or more drop out of the window.
        long now = System.currentTimeMillis();
        while (!presses.isEmpty() && now - presses.peekFirst() >= 1000) presses.removeFirst();
        return presses.size();
    }
}
