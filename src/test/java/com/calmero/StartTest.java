/*
 * Writes a saved skin and a config naming it before calling Game.start, then checks what startup
 * restores and registers. Game.start launches the client only once per JVM, so the config written
 * here is read only if no other test has started the game first.
 */
package com.calmero;

import static org.junit.jupiter.api.Assertions.*;

import com.calmero.config.ConfigScreen;
import com.calmero.gui.CalmeRoTitleScreen;
import com.calmero.wardrobe.WardrobeManager;
import com.terraformersmc.modmenu.ModMenu;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.imageio.ImageIO;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_437;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class StartTest {

    /**
     * Writes a blank ARGB PNG of w by h pixels, creating the directory if needed.
     */
    static Path skin(Path dir, String name, int w, int h) throws Exception {
        Files.createDirectories(dir);
        Path p = dir.resolve(name);
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB), "png", p.toFile());
        return p;
    }

    @BeforeAll
    static void start() throws Exception {
        Path saved = skin(Game.DIR.resolve("config/dark-client-skins"), "saved.png", 64, 64);
        Files.writeString(Game.DIR.resolve("config/dark-client.json"),
                "{\"customSkinPath\": \"" + saved.toAbsolutePath().toString().replace("\\", "\\\\") + "\"}");
        Game.start();
    }

    @Test
    void startsThroughTheLoaderAndRestoresTheSavedSkin() throws Exception {

        assertInstanceOf(CalmeRoTitleScreen.class, Game.client.field_1755);
        // Startup has rewritten the file, adding the default showFps beside customSkinPath.
        assertTrue(Files.readString(Game.DIR.resolve("config/dark-client.json")).contains("\"showFps\": true"));
        List<class_304> keys = KeyBindingHelper.MOD_KEYS;
        // There are six mod keys, in the order MOD_KEYS holds them, each resolving its translation
        // key to a name and all in CalmeRo.CATEGORY.
        assertEquals(List.of("Zoom", "Toggle Sprint", "Toggle Sneak", "Open Settings", "HUD Editor", "Free Look"),
                keys.stream().map(k -> class_2561.method_43471(k.getTranslationKey()).getString()).toList());
        assertTrue(keys.stream().allMatch(k -> k.getCategory() == CalmeRo.CATEGORY));
        assertEquals("Dark Client", class_2561.method_43471("key.category.dark-client.keys").getString());
        // The saved skin is restored, and its texture is registered under getCustomSkinId.
        assertTrue(WardrobeManager.hasCustomSkin());
        assertNotNull(Game.client.method_1531().get(WardrobeManager.getCustomSkinId()));
    }

    @Test
    void modMenuOpensTheSettingsWithItsParent() {
        class_437 parent = Game.client.field_1755;
        // openConfig is given the current screen as parent, and Done must return to that same
        // instance.
        ModMenu.openConfig(CalmeRo.MOD_ID, parent);
        assertInstanceOf(ConfigScreen.class, Game.client.field_1755);
        Game.click("Done");
        assertSame(parent, Game.client.field_1755);
    }
}
