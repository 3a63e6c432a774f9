/*
 * Client entry point run by Fabric. onInitializeClient loads the config and builds the HUD manager
 * and the zoom, sprint and sneak objects into public static fields. It then registers key
 * bindings, a HUD render callback, an end-of-tick handler and connection handlers, and finally
 * calls WardrobeManager.tryRestoreSaved. Other code reads these static fields directly, so they
 * stay null until this method has run. Every client tick first lets each feature update, then runs
 * the action of each screen and toggle key. Joining a server registers the local player with
 * CalmeRoUsers and refreshes its set, and leaving clears it.
 */
package com.calmero;

import com.calmero.config.ConfigScreen;
import com.calmero.config.CalmeRoConfig;
import com.calmero.features.FreeLookFeature;
import com.calmero.features.ToggleSneak;
import com.calmero.features.ToggleSprint;
import com.calmero.features.ZoomFeature;
import com.calmero.gui.HudEditorScreen;
import com.calmero.hud.HudManager;
import com.calmero.wardrobe.WardrobeManager;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CalmeRo implements ClientModInitializer {

    /**
     * Used for the logger name and the key category identifier. The translation keys below spell
     * out the same text literally, so changing this value does not rename them.
     */
    public static final String MOD_ID = "dark-client";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Built once from the identifier (MOD_ID, "keys") and passed to all six bindings, which groups
     * them under one category.
     */
    public static final class_304.class_11900 CATEGORY =
            class_304.class_11900.method_74698(class_2960.method_60655(MOD_ID, "keys"));

    /**
     * Assigned once in onInitializeClient and read as shared state by other classes.
     */
    public static CalmeRoConfig config;
    public static HudManager hudManager;
    public static ZoomFeature zoomFeature;
    public static ToggleSprint toggleSprint;
    public static ToggleSneak toggleSneak;

    public static class_304 zoomKey;
    public static class_304 toggleSprintKey;
    public static class_304 toggleSneakKey;
    public static class_304 openConfigKey;
    public static class_304 openHudEditorKey;
    public static class_304 freeLookKey;

    @Override
    public void onInitializeClient() {
        // Config is assigned first so that the objects built after it, and every callback
        // registered below, can read CalmeRo.config.
        config = CalmeRoConfig.load();
        hudManager = new HudManager();
        zoomFeature = new ZoomFeature();
        toggleSprint = new ToggleSprint();
        toggleSneak = new ToggleSneak();

        registerKeybindings();
        registerHudRenderer();
        registerTickEvents();
        registerNetworking();
        
        // Restore saved wardrobe skin
        WardrobeManager.tryRestoreSaved();

        LOGGER.info("[Dark Client] Initialized successfully!");
    }

    private void registerKeybindings() {
        // C key = GLFW key code 67
        zoomKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.dark-client.zoom", class_3675.class_307.field_1668, GLFW.GLFW_KEY_C, CATEGORY));

        // Sprint and Sneak unbound by default - configure in Controls settings
        toggleSprintKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.dark-client.toggle_sprint", class_3675.class_307.field_1668, GLFW.GLFW_KEY_UNKNOWN, CATEGORY));
        toggleSneakKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.dark-client.toggle_sneak", class_3675.class_307.field_1668, GLFW.GLFW_KEY_UNKNOWN, CATEGORY));

        openConfigKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.dark-client.open_config", class_3675.class_307.field_1668, GLFW.GLFW_KEY_RIGHT_SHIFT, CATEGORY));

        // P key = HUD Editor (GLFW key code 80)
        openHudEditorKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.dark-client.hud_editor", class_3675.class_307.field_1668, GLFW.GLFW_KEY_P, CATEGORY));

        // Hold Left ALT to free look
        freeLookKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.dark-client.free_look", class_3675.class_307.field_1668, GLFW.GLFW_KEY_LEFT_ALT, CATEGORY));
    }

    private void registerNetworking() {
        // When joining a server, register our own UUID with the worker, then fetch the list
        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> {
            // The UUID is only sent when field_1724 is set at join time. The refresh below runs
            // either way, and it returns at once if an earlier fetch is still running.
            if (client.field_1724 != null) {
                CalmeRoUsers.register(client.field_1724.method_5667());
            }
            CalmeRoUsers.refresh();
        });
        // Clearing here stops users seen on one server from being reported after the next join,
        // until that server's refresh completes.
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> {
            CalmeRoUsers.clear();
        });
    }

    private void registerHudRenderer() {
        HudRenderCallback.EVENT.register((drawContext, tickCounter) -> {
            class_310 client = class_310.method_1551();
            // Nothing is drawn until both field_1724 and field_1687 are non-null, so
            // hudManager.render never receives them as null.
            if (client.field_1724 == null || client.field_1687 == null) return;
            hudManager.render(drawContext, client, tickCounter.method_60636());
        });
    }

    private void registerTickEvents() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            zoomFeature.onTick(client);
            toggleSprint.onTick(client);
            toggleSneak.onTick(client);
            // FreeLookFeature is called through a static method, while the other three use the
            // instances built in onInitializeClient.
            FreeLookFeature.onTick(client);

            // Each loop calls method_1436 until it returns false and runs its action once for
            // every true result. The config screen opens with a null parent, which
            // ConfigScreen.method_25419 passes to method_1507 when it closes.
            while (openConfigKey.method_1436()) {
                client.method_1507(new ConfigScreen(null));
            }
            while (openHudEditorKey.method_1436()) {
                client.method_1507(new HudEditorScreen());
            }
            // toggle runs once per true result. For example, two presses counted in the same tick
            // flip the state twice and leave it as it was.
            while (toggleSprintKey.method_1436()) {
                toggleSprint.toggle();
            }
            while (toggleSneakKey.method_1436()) {
                toggleSneak.toggle();
            }
        });
    }
}
