/* Stand-in for the ModMenu mod: keeps each mod's "modmenu" entrypoint and opens its config screen. */
package com.terraformersmc.modmenu;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_310;
import net.minecraft.class_437;

public final class ModMenu {

    private static final Map<String, ModMenuApi> APIS = new HashMap<>();

    public static void register(String modId, ModMenuApi api) {
        APIS.put(modId, api);
    }

    /** What the mod list's configure button does. */
    public static void openConfig(String modId, class_437 parent) {
        class_310.method_1551().method_1507(APIS.get(modId).getModConfigScreenFactory().create(parent));
    }
}
