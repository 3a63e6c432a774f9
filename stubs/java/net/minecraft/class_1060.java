/* Stand-in for Minecraft's TextureManager: registered textures by id. */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1060 {

    private final Map<class_2960, Object> textures = new HashMap<>();

    public void method_4616(class_2960 id, class_1043 texture) {
        // Replaces silently; Minecraft closes a replaced texture.
        textures.put(id, texture);
    }

    public void method_65876(class_2960 id, class_11405 texture) {
        texture.load();
        textures.put(id, texture);
    }

    public Object get(class_2960 id) {
        return textures.get(id);
    }
}
