/*
 * Checks the mod's screens and the sidebar. After each test, leave drops any world and clears the
 * open screen. The sidebar test scores entries in a joined world. The title test clicks every
 * title button and goes back with key 256, the panorama test picks each card, and the multiplayer
 * test compares background pixels with and without a world.
 */
package com.calmero;

import static org.junit.jupiter.api.Assertions.*;

import com.calmero.config.ConfigScreen;
import com.calmero.gui.CalmeRoTitleScreen;
import com.calmero.gui.PanoramaSelectScreen;

import java.nio.file.Files;

import net.minecraft.class_11405;
import net.minecraft.class_124;
import net.minecraft.class_266;
import net.minecraft.class_268;
import net.minecraft.class_269;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_429;
import net.minecraft.class_433;
import net.minecraft.class_500;
import net.minecraft.class_526;
import net.minecraft.class_8646;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ScreensTest {

    @BeforeAll
    static void start() throws Exception {
        Game.start();
    }

    @AfterEach
    void leave() {
        if (Game.client.field_1687 != null) Game.client.disconnect();
        Game.client.method_1507(null);
    }

    @Test
    void sidebarIsDrawnAtTheConfiguredPlaceTeamSlotFirstAndNotWhenOff() {
        Game.client.joinWorld();
        class_269 sb = Game.client.field_1687.method_8428();
        class_266 side = new class_266("side", class_2561.method_43470("Sidebar"));
        // The score 9 row is drawn at y 20, above the score 5 row at y 29; the name starting with
        // # is not drawn.
        sb.setDisplaySlot(class_8646.field_45157, side);
        sb.setScore(side, "Alice", 5);
        sb.setScore(side, "Bob", 9);
        sb.setScore(side, "#hidden", 1);
        class_332 f = Game.client.frame();
        assertEquals(new class_332.Drawn("Bob", 200, 20), Game.text(f, "Bob"));
        assertEquals(new class_332.Drawn("Alice", 200, 29), Game.text(f, "Alice"));
        assertNull(Game.text(f, "hidden"));

        class_266 gold = new class_266("gold", class_2561.method_43470("Gold Team"));
        sb.setDisplaySlot(class_8646.method_52622(class_124.field_1065), gold);
        sb.setScore(gold, "Carol", 3);
        // Once Player joins the gold team, that team's objective takes the top row and the
        // sidebar's entries are no longer drawn.
        sb.addToTeam("Player", new class_268("gold", class_124.field_1065));
        f = Game.client.frame();
        assertEquals(new class_332.Drawn("Carol", 200, 20), Game.text(f, "Carol"));
        assertNull(Game.text(f, "Bob"));

        // Turning showScoreboard off hides the team objective as well.
        CalmeRo.config.showScoreboard = false;
        assertNull(Game.text(Game.client.frame(), "Carol"));
        CalmeRo.config.showScoreboard = true;
    }

    @Test
    void pauseMenuOpensTheSettingsAndItsVanillaButtonsAreDark() {
        Game.client.joinWorld();
        // The pointer is moved to the corner, away from the buttons, before pixel (120, 78) is
        // read; its red channel must stay below 0x30.
        Game.client.mouse.moveTo(0, 0);
        Game.client.press(256);
        class_433 menu = assertInstanceOf(class_433.class, Game.client.field_1755);
        int px = Game.client.frame().image.getRGB(120, 78);
        assertTrue((px >> 16 & 0xFF) < 0x30, "vanilla grey would be 0x6F: " + Integer.toHexString(px));
        Game.click("Dark Client Settings");
        assertInstanceOf(ConfigScreen.class, Game.client.field_1755);
        Game.click("Done");
        // Done returns to the very same pause-menu instance.
        assertSame(menu, Game.client.field_1755);
    }

    @Test
    void titleScreenButtonsHeartAndFooter() {
        assertInstanceOf(CalmeRoTitleScreen.class, Game.client.field_1755);
        assertNotNull(Game.text(Game.client.frame(), "Minecraft 1.21.10"));
        String[] labels = {"Singleplayer", "Multiplayer", "Dark Client", "Options", "Panorama"};
        Class<?>[] opens = {class_526.class, class_500.class, ConfigScreen.class, class_429.class, PanoramaSelectScreen.class};
        for (int i = 0; i < labels.length; i++) {
            Game.click(labels[i]);
            assertInstanceOf(opens[i], Game.client.field_1755);
            // Key 256 on each opened screen must lead back to the title screen.
            Game.client.press(256);
            assertInstanceOf(CalmeRoTitleScreen.class, Game.client.field_1755);
        }
        assertNull(Game.text(Game.client.frame(), "Made by Nova"));
        Game.click("♥");
        // The heart button shows the footer text, which was absent before.
        assertNotNull(Game.text(Game.client.frame(), "Made by Nova"));
        Game.click("Quit");
        assertFalse(Game.client.running);
    }

    @Test
    void panoramaCardsSelectSaveAndDrawTheirCubeMap() throws Exception {
        Game.click("Panorama");
        String[] names = {"night", "sunset", "aurora"};
        int[] seen = new int[3];
        for (int i = 0; i < 3; i++) {
            // Cards are 140 px apart starting from x 8. Clicking 60 px into card i selects it,
            // saves its index at once, and registers its cube map as a class_11405 texture.
            Game.click(8 + i * 140 + 60, 100, 0);
            assertEquals(i, CalmeRo.config.panoramaIndex);
            assertTrue(Files.readString(Game.DIR.resolve("config/dark-client.json")).contains("\"panoramaIndex\": " + i));
            assertInstanceOf(class_11405.class, Game.client.method_1531().get(
                    class_2960.method_60655("dark-client", "textures/panorama/" + names[i] + "/panorama")));
            seen[i] = Game.client.frame().image.getRGB(200, 5);
        }
        // Pixel (200, 5) then compares blue, red and green channels to tell the three panoramas
        // apart.
        assertTrue((seen[0] & 0xFF) > (seen[0] >> 16 & 0xFF), "night is blue");
        assertTrue((seen[1] >> 16 & 0xFF) > (seen[1] & 0xFF), "sunset is red");
        assertTrue((seen[2] >> 8 & 0xFF) > (seen[2] >> 16 & 0xFF), "aurora is green");
    }

    @Test
    void multiplayerShowsThePanoramaWithoutAWorldAndVanillasWithOne() {
        int title = Game.client.frame().image.getRGB(5, 100);
        Game.click("Multiplayer");
        // Without a world, the multiplayer screen keeps the title's panorama pixel; with a world,
        // it draws the 0x80101010 shade at (300, 200).
        assertEquals(title, Game.client.frame().image.getRGB(5, 100));
        Game.client.joinWorld();
        Game.client.method_1507(new class_500(null));
        assertEquals(0x80101010, Game.client.frame().image.getRGB(300, 200));
    }
}
