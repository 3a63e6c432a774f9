/* Stand-in for Minecraft's KeyBinding: a GLFW key code with a pressed state and a press count. */
package net.minecraft;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class class_304 {

    public record class_11900(class_2960 id) {
        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }
    }

    private static final List<class_304> ALL = new CopyOnWriteArrayList<>();

    private final String id;
    private final class_11900 category;
    private int code;
    private boolean pressed;
    private int timesPressed;

    public class_304(String id, class_3675.class_307 type, int code, class_11900 category) {
        this.id = id;
        this.code = code;
        this.category = category;
        ALL.add(this);
    }

    public boolean method_1434() { return pressed; }
    public void method_23481(boolean pressed) { this.pressed = pressed; }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    public String getTranslationKey() { return id; }
    public class_11900 getCategory() { return category; }
    public int getBoundKey() { return code; }
    /** What the Controls screen does when the player binds a key. */
    public void setBoundKey(int code) { this.code = code; }

    /** A key went down or up: each binding on that code follows it, and a press is counted. */
    public static void onKey(int code, boolean down) {
        for (class_304 k : ALL) {
            if (k.code != code) continue;
            k.pressed = down;
            if (down) k.timesPressed++;
        }
    }

    public static void unpressAll() {
        for (class_304 k : ALL) k.pressed = false;
    }
}
