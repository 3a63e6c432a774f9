/*
 * Stand-in for Minecraft's Window: a real GLFW window on GLFW's null platform, so no display is
 * needed. Dropping files calls the window's GLFW drop callback with their paths.
 */
package net.minecraft;

import java.nio.file.Path;
import java.util.List;

import org.lwjgl.PointerBuffer;
import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWDropCallback;
import org.lwjgl.system.MemoryStack;

public class class_1041 {

    private final long handle;

    public class_1041() {
        GLFW.glfwInitHint(GLFW.GLFW_PLATFORM, GLFW.GLFW_PLATFORM_NULL);
        if (!GLFW.glfwInit()) throw new IllegalStateException("GLFW did not start");
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        GLFW.glfwWindowHint(GLFW.GLFW_VISIBLE, GLFW.GLFW_FALSE);
        handle = GLFW.glfwCreateWindow(854, 480, "Minecraft", 0, 0);
        if (handle == 0) throw new IllegalStateException("GLFW made no window");
    }

    public long method_4490() { return handle; }

    public void dropFiles(List<Path> files) {
        GLFWDropCallback cb = GLFW.glfwSetDropCallback(handle, null);
        GLFW.glfwSetDropCallback(handle, cb);
        if (cb == null) return;
        try (MemoryStack stack = MemoryStack.stackPush()) {
            PointerBuffer names = stack.mallocPointer(files.size());
            for (Path f : files) names.put(stack.UTF8(f.toString()));
            cb.invoke(handle, files.size(), names.flip().address());
        }
    }
}
