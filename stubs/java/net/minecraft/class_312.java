/*
 * Stand-in for Minecraft's Mouse: buttons go to onMouseButton (the open screen, or the use key in
 * the world), cursor moves drag on a screen or are turned into the player's look by updateMouse,
 * and files dropped on the window go to the open screen.
 */
package net.minecraft;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWDropCallback;

public class class_312 {

    private final class_310 client;
    public double x, y;
    private double dx, dy;
    private int held = -1;

    public class_312(class_310 client) {
        this.client = client;
    }

    /** Sets the window's GLFW callbacks that the game handles here; only the file drop one is needed. */
    void setup(long window) {
        GLFW.glfwSetDropCallback(window, (w, count, names) -> {
            List<Path> paths = new ArrayList<>();
            for (int i = 0; i < count; i++) paths.add(Path.of(GLFWDropCallback.getName(names, i)));
            if (client.field_1755 != null) client.field_1755.method_29638(paths);
        });
    }

    private void onMouseButton(long window, class_11910 buttonInfo, int action) {
        class_437 screen = client.field_1755;
        class_11909 click = new class_11909(x, y, buttonInfo);
        held = action == 1 ? buttonInfo.comp_4801() : -1;
        if (screen != null) {
            if (action == 1) screen.method_25402(click, false);
            else screen.method_25406(click);
        } else if (buttonInfo.comp_4801() == 1) {
            client.field_1690.field_1904.method_23481(action == 1);
        }
    }

    /** A press (action 1) or release (action 0) of a GLFW mouse button. */
    public void button(int button, int action) {
        onMouseButton(client.method_22683().method_4490(), new class_11910(button, 0), action);
    }

    public void moveTo(double nx, double ny) {
        double ddx = nx - x, ddy = ny - y;
        x = nx;
        y = ny;
        if (client.field_1755 == null) {
            dx += ddx;
            dy += ddy;
        } else if (held >= 0) {
            client.field_1755.method_25403(new class_11909(x, y, new class_11910(held, 0)), ddx, ddy);
        }
    }

    public void scroll(double vertical) {
        if (client.field_1755 != null) client.field_1755.method_25401(x, y, 0, vertical);
    }

    /** Called each frame: the cursor movement since the last frame turns the player. */
    private void updateMouse(double timeDelta) {
        if (client.field_1724 != null && client.field_1755 == null) client.field_1724.changeLookDirection(dx * 0.15, dy * 0.15);
        dx = dy = 0;
    }

    void frame() {
        updateMouse(0.05);
    }
}
