/* Stand-in for Fabric API's KeyBindingHelper: the mods' key bindings, as the Controls screen lists them. */
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.class_304;

public final class KeyBindingHelper {

    public static final List<class_304> MOD_KEYS = new CopyOnWriteArrayList<>();

    public static class_304 registerKeyBinding(class_304 key) {
        for (class_304 k : MOD_KEYS)
            if (k.getTranslationKey().equals(key.getTranslationKey()))
                throw new IllegalArgumentException("Key binding registered twice: " + key.getTranslationKey());
        MOD_KEYS.add(key);
        return key;
    }
}
