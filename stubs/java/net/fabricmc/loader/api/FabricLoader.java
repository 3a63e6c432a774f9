/*
 * Stand-in for Fabric Loader: reads each fabric.mod.json on the class path, hands the "modmenu"
 * entrypoints to the stand-in mod menu and calls the "client" entrypoints. The mixins are applied by
 * standin.HostClassLoader. The config directory is <game dir>/config.
 */
package net.fabricmc.loader.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.terraformersmc.modmenu.ModMenu;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import standin.HostClassLoader;

public final class FabricLoader {

    private static final FabricLoader INSTANCE = new FabricLoader();

    private Path gameDir = Path.of("run");
    private final List<String> modIds = new ArrayList<>();

    public static FabricLoader getInstance() { return INSTANCE; }
    public Path getGameDir() { return gameDir; }
    public Path getConfigDir() { return gameDir.resolve("config"); }
    public List<String> getModIds() { return modIds; }

    public void load(Path gameDir) throws Exception {
        this.gameDir = gameDir;
        ClassLoader cl = getClass().getClassLoader();
        List<JsonObject> mods = HostClassLoader.mods();
        for (JsonObject mod : mods) modIds.add(mod.get("id").getAsString());
        for (JsonObject mod : mods) {
            for (JsonElement e : entrypoints(mod, "modmenu"))
                ModMenu.register(mod.get("id").getAsString(), (ModMenuApi) create(cl, e));
            for (JsonElement e : entrypoints(mod, "client"))
                ((ClientModInitializer) create(cl, e)).onInitializeClient();
        }
    }

    private static JsonArray entrypoints(JsonObject mod, String name) {
        JsonObject all = mod.getAsJsonObject("entrypoints");
        return all != null && all.has(name) ? all.getAsJsonArray(name) : new JsonArray();
    }

    private static Object create(ClassLoader cl, JsonElement entry) throws Exception {
        // Takes only a class name with a public no-argument constructor; Fabric Loader also
        // accepts Class::member references and adapter objects.
        return Class.forName(entry.getAsString(), true, cl).getConstructor().newInstance();
    }
}
