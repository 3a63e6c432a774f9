/*
 * Joins a world, opens the settings with key 344, and clicks widgets by label, checking the config
 * fields, the saved file and which screen is open afterwards. The colour tests drive
 * ColorPickerScreen through clickBar, cover Pick, key 256 and Cancel, and then check where the
 * picked colour appears.
 */
package com.calmero;

import static org.junit.jupiter.api.Assertions.*;

import com.calmero.config.ConfigScreen;
import com.calmero.gui.ColorPickerScreen;
import com.calmero.gui.HudEditorScreen;
import com.calmero.gui.KeystrokesConfigScreen;
import com.calmero.wardrobe.WardrobeScreen;

import java.awt.Rectangle;
import java.nio.file.Files;
import java.util.List;

import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_437;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SettingsTest {

    @BeforeAll
    static void join() throws Exception {
        Game.start();
        Game.client.joinWorld();
    }

    static ConfigScreen openSettings() {
        // The open screen is cleared first, so key 344 opens a new ConfigScreen from the world.
        Game.client.method_1507(null);
        Game.client.press(344);
        Game.ticks(1);
        return assertInstanceOf(ConfigScreen.class, Game.client.field_1755);
    }

    static String savedFile() throws Exception {
        return Files.readString(Game.DIR.resolve("config/dark-client.json"));
    }

    /** The picker's bars start at x 133 for a GUI 427 wide; the alpha, red, green and blue bars at y 40, 60, 80, 100. */
    static void clickBar(int bar, double fraction) {
        // 133 is 427 / 2 - 80 in integer arithmetic. 159 is the bar width minus one, so fraction 1
        // lands on 255 and 0.5 on 128. The y is 5 px into the 12 px bar.
        Game.click(133 + 159 * fraction, 45 + 20 * bar, 0);
    }

    static int green(int argb) {
        return (argb >> 8) & 0xFF;
    }

    @Test
    void togglesFlipTheirFieldAndElementAndDoneSaves() throws Exception {
        openSettings();
        // Clicking a row flips its config field, and for the FPS counter also HUD element 0, and
        // relabels the row OFF.
        Game.click("FPS Counter");
        Game.click("Toggle Sprint");
        assertFalse(CalmeRo.config.showFps);
        assertFalse(CalmeRo.hudManager.getElements().get(0).isEnabled());
        assertFalse(CalmeRo.config.toggleSprintEnabled);
        assertNotNull(Game.text(Game.client.frame(), "FPS Counter: OFF"));
        Game.click("Done");
        assertNull(Game.client.field_1755);
        assertTrue(savedFile().contains("\"showFps\": false"));

        // Each sub-screen returns to the same settings instance on key 256, and a second 256
        // closes the settings.
        for (Class<?> opened : new Class<?>[] {WardrobeScreen.class, HudEditorScreen.class, KeystrokesConfigScreen.class}) {
            class_437 settings = openSettings();
            Game.click(opened == WardrobeScreen.class ? "Wardrobe" : opened == HudEditorScreen.class ? "HUD Editor" : "Keystrokes Colors");
            assertInstanceOf(opened, Game.client.field_1755);
            Game.client.press(256);
            assertSame(settings, Game.client.field_1755);
            Game.client.press(256);
        }
    }

    @Test
    void everyRowAndButtonFitsApartOnA480By270Screen() {
        openSettings().open(Game.client, 480, 270);
        List<class_339> all = Game.client.field_1755.children();
        // All 26 widgets fit: none runs past 480 by 270, and no two rectangles intersect, checked
        // over every ordered pair.
        assertEquals(26, all.size());
        for (class_339 a : all) {
            Rectangle r = new Rectangle(a.method_46426(), a.method_46427(), a.method_25368(), a.method_25364());
            assertTrue(r.getMaxY() <= 270 && r.getMaxX() <= 480, a.method_25369().getString());
            for (class_339 b : all)
                assertFalse(a != b && r.intersects(b.method_46426(), b.method_46427(), b.method_25368(), b.method_25364()),
                        a.method_25369().getString() + " / " + b.method_25369().getString());
        }
        Game.client.press(256);
    }

    @Test
    void pickedHudBackgroundIsSavedAndLeavingChangesNothing() throws Exception {
        ConfigScreen settings = openSettings();
        Game.click("HUD Background Color");
        assertNotNull(Game.text(Game.client.frame(), "#55000000"));
        // Starting from 0x55000000, alpha at 0.5 becomes 0x80 and red at 1 becomes 0xFF, giving
        // 0x80FF0000 on Pick.
        clickBar(0, 0.5);
        clickBar(1, 1);
        Game.click("Pick");
        assertSame(settings, Game.client.field_1755);
        assertEquals(0x80FF0000, CalmeRo.config.hudBackground);
        assertTrue(savedFile().contains("\"hudBackground\": " + 0x80FF0000));

        Game.click("HUD Background Color");
        clickBar(1, 0);
        // Leaving by key 256 or by Cancel after moving a bar keeps the config at 0x80FF0000.
        Game.client.press(256);
        assertSame(settings, Game.client.field_1755);
        Game.click("HUD Background Color");
        clickBar(2, 1);
        Game.click("Cancel");
        assertSame(settings, Game.client.field_1755);
        assertEquals(0x80FF0000, CalmeRo.config.hudBackground);
        Game.client.press(256);
    }

    @Test
    void keystrokesColourIsSavedAndShownInSwatchPreviewAndHud() throws Exception {
        openSettings();
        Game.click("Keystrokes Colors");
        KeystrokesConfigScreen before = assertInstanceOf(KeystrokesConfigScreen.class, Game.client.field_1755);
        assertEquals(6, before.children().size() - 1);
        Game.click("Key Background");
        assertInstanceOf(ColorPickerScreen.class, Game.client.field_1755);
        assertNotNull(Game.text(Game.client.frame(), "#88222222"));
        // Setting green to 255 turns 0x88222222 into 0x8822FF22.
        clickBar(2, 1);
        Game.click("Pick");

        KeystrokesConfigScreen after = assertInstanceOf(KeystrokesConfigScreen.class, Game.client.field_1755);
        // After Pick the open screen is a new KeystrokesConfigScreen, so the callback opens its
        // own screen instead of returning to the old one.
        assertNotSame(before, after);
        assertEquals(0x8822FF22, CalmeRo.config.keystrokesBg);
        assertTrue(savedFile().contains("\"keystrokesBg\": " + 0x8822FF22));
        class_332 f = Game.client.frame();
        // Green above 0x80 at the swatch, at the preview, and after closing at HUD point (7, 118)
        // shows the colour in all three places.
        assertTrue(green(f.image.getRGB(200, 40)) > 0x80, "swatch");
        assertTrue(green(f.image.getRGB(192, 189)) > 0x80, "preview");
        Game.client.method_1507(null);
        assertTrue(green(Game.client.frame().image.getRGB(7, 118)) > 0x80, "HUD");
    }
}
