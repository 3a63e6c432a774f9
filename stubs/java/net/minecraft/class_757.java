/* Stand-in for Minecraft's GameRenderer: renderWorld updates the camera; getFov is the options' fov. */
package net.minecraft;

public class class_757 {

    private final class_310 client;
    public final class_4184 camera = new class_4184();
    private final class_766 panorama = new class_766(new class_751(class_2960.method_60655("minecraft", "textures/gui/title/background/panorama")));
    public float fov;

    public class_757(class_310 client) {
        this.client = client;
    }

    public void renderWorld(class_9779 tickCounter) {
        camera.update(client.field_1687, client.field_1724, client.field_1690.thirdPerson, false, tickCounter.method_60636());
        fov = getFov(camera, tickCounter.method_60636(), true);
    }

    /**
     * Returns the option unchanged, ignoring its arguments; vanilla's also applies sprint and
     * underwater effects.
     */
    public float getFov(class_4184 camera, float tickDelta, boolean changingFov) {
        return client.field_1690.fov;
    }

    public class_766 method_71649() { return panorama; }
}
