/* Stand-in for Minecraft's CubeMapRenderer: draws the front face of a registered cube map over the screen. */
package net.minecraft;

public class class_751 {

    private final class_2960 id;
    private boolean closed;

    public class_751(class_2960 id) {
        this.id = id;
    }

    public void draw(class_332 ctx, int width, int height) {
        Object tex = closed ? null : class_310.method_1551().method_1531().get(id);
        if (tex instanceof class_11405 cube) ctx.drawImage(cube.faces[0], 0, 0, width, height);
        else ctx.method_25294(0, 0, width, height, 0xFF101018);
    }

    public void close() {
        closed = true;
    }
}
