/* Stand-in for Minecraft's cube-map texture: loads its six faces <path>_0..5.png from the class path. */
package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public class class_11405 {

    public final BufferedImage[] faces = new BufferedImage[6];
    private final class_2960 id;

    public class_11405(class_2960 id) {
        this.id = id;
    }

    /** Fails when a face is missing. */
    public void load() {
        for (int i = 0; i < 6; i++) {
            String res = "assets/" + id.namespace() + "/" + id.path() + "_" + i + ".png";
            try (InputStream in = getClass().getClassLoader().getResourceAsStream(res)) {
                if (in == null) throw new IOException("Missing cube map face " + res);
                faces[i] = class_1011.method_4309(in).image;
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
