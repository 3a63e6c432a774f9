/*
 * Stand-in for Fabric Loader's class loading. Used as the JVM's system class loader
 * (-Djava.system.class.loader=standin.HostClassLoader), it defines the game, Fabric's API, ModMenu,
 * authlib and the mods itself, child first, and passes their bytes through the real Mixin
 * transformer, set up on the first class with the mixin configs named by each fabric.mod.json.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class HostClassLoader extends ClassLoader {

    private static final String[] OWN = {
        "net.minecraft.", "net.fabricmc.", "com.calmero.", "com.terraformersmc.", "com.mojang."
    };

    static { registerAsParallelCapable(); }

    private IMixinTransformer transformer;
    private boolean starting;

    public HostClassLoader(ClassLoader parent) {
        super(parent);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        boolean own = false;
        for (String p : OWN) own |= name.startsWith(p);
        if (!own) return super.loadClass(name, resolve);
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) {
                byte[] b = read(name.replace('.', '/') + ".class");
                if (b == null) throw new ClassNotFoundException(name);
                IMixinTransformer t = transformer();
                if (t != null) b = t.transformClassBytes(name, name, b);
                c = defineClass(name, b, 0, b.length);
            }
            if (resolve) resolveClass(c);
            return c;
        }
    }

    /** The bytes of a class path resource, as the parent loader sees them, or null. */
    byte[] read(String resource) {
        try (InputStream in = getParent().getResourceAsStream(resource)) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }

    /** Every fabric.mod.json on the class path, parsed; the stand-in Fabric Loader reads them here too. */
    public static List<JsonObject> mods() {
        List<JsonObject> mods = new ArrayList<>();
        try {
            for (URL url : Collections.list(HostClassLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (InputStreamReader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(JsonParser.parseReader(r).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read fabric.mod.json", e);
        }
        return mods;
    }

    private synchronized IMixinTransformer transformer() {
        if (transformer != null || starting) return transformer;
        starting = true;
        try {
            MixinBootstrap.init();
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            for (JsonObject mod : mods()) {
                JsonElement mixins = mod.get("mixins");
                if (mixins != null) mixins.getAsJsonArray().forEach(m -> Mixins.addConfiguration(m.getAsString()));
            }
            // Mixin selects its configs only once the DEFAULT phase is reached.
            HostMixinService.phases.accept(MixinEnvironment.Phase.INIT);
            HostMixinService.phases.accept(MixinEnvironment.Phase.DEFAULT);
            transformer = HostMixinService.factory.createTransformer();
        } finally {
            starting = false;
        }
        return transformer;
    }
}
