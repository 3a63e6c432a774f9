/*
 * Joins a server at play.test with ping 42 and sets the player's position, armour, inventory and
 * effects. It then reads each HUD element back from the texts and pixels of rendered frames. The
 * tests share the element list and config; scales and config flags that a test changes are set
 * back before it ends.
 */
package com.calmero;

import static org.junit.jupiter.api.Assertions.*;

import com.calmero.hud.HudElement;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_332;
import net.minecraft.class_433;
import net.minecraft.class_6880;
import net.minecraft.class_742;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class HudTest {

    static class_742 player;

    @BeforeAll
    static void join() throws Exception {
        Game.start();
        Game.client.joinServer("play.test", 42);
        player = Game.client.field_1724;
    }

    static HudElement element(String name) {
        return CalmeRo.hudManager.getElements().stream().filter(e -> e.getName().equals(name)).findFirst().orElseThrow();
    }

    static String shown(class_332 frame, String part) {
        class_332.Drawn d = Game.text(frame, part);
        assertNotNull(d, part + " not drawn");
        return d.text();
    }

    @Test
    void everyElementDrawsThePlayersState() throws Exception {
        // Z -4.2 is shown as -5, so coordinates are floored rather than truncated; yaw 180 is
        // shown as N.
        player.x = 10.5; player.y = 64; player.z = -4.2; player.yaw = 180;
        // A maximum of 165 with 100 damage shows 65/165, the remaining durability; the sword's
        // 1561 and 61 below show 1500/1561.
        player.armor.put(class_1304.field_6169, new class_1799("Iron Helmet", 165, 100));
        player.inventory.main[0] = new class_1799("Diamond Sword", 1561, 61);
        player.inventory.main[20] = new class_1799("Dirt", 0, 0);
        // A duration of 600 ticks at 20 per second reads 0:30, and amplifier 1 reads as level II.
        player.effects.add(new class_1293(new class_6880<>(new class_1291("speed", "Speed", true)), 600, 1));
        element("Inventory").setEnabled(true);
        Game.client.key(87, true);
        Game.ticks(1);
        // Frames run for 1.1 s so the FPS counter has a full second counted and shows a nonzero
        // value.
        long end = System.currentTimeMillis() + 1100;
        while (System.currentTimeMillis() < end) Game.client.frame();
        class_332 f = Game.client.frame();
        Game.client.key(87, false);

        assertTrue(shown(f, "FPS: ").matches("FPS: [1-9]\\d*"));
        assertEquals("X 10 Y 64 Z -5", shown(f, "X "));
        assertEquals("L0 R0 CPS", shown(f, "CPS"));
        assertEquals("65/165", shown(f, "/165"));
        assertEquals(new class_332.Drawn("W", 25, 103), Game.text(f, "W"));
        assertEquals("Ping: 42ms", shown(f, "Ping"));
        assertEquals("Dir: N (180°)", shown(f, "Dir"));
        assertEquals("Speed II 0:30", shown(f, "Speed II"));
        assertEquals("Speed: 0.10", shown(f, "Speed: "));
        assertEquals("IP: play.test", shown(f, "IP"));
        assertEquals("Diamond Sword", shown(f, "Diamond"));
        assertEquals("1500/1561", shown(f, "/1561"));
        // Inventory slot 20 is storage row 1, column 2: its item square sits at (236, 58).
        assertEquals(0xFF000000 | "Dirt".hashCode(), f.image.getRGB(200 + 2 * 18 + 8, 40 + 18 + 8));
        // The scoreboard sample is absent while no screen is open.
        assertNull(Game.text(f, "Player 1"));
    }

    @Test
    void elementsDrawAtTheirPlaceAndScaleAndTheScoreboardSampleOnlyUnderAScreen() {
        HudElement cps = element("CPS");
        cps.setX(100); cps.setY(150); cps.setScale(2);
        class_332 f = Game.client.frame();
        // Scale 2 keeps the text at the element's x and y. The background covers the pixel at x
        // plus the scaled width, but not the one 6 px beyond it.
        assertEquals(new class_332.Drawn("L0 R0 CPS", 100, 150), Game.text(f, "CPS"));
        int right = 100 + cps.getScaledWidth(Game.client);
        assertEquals(0x55000000, f.image.getRGB(right, 160));
        assertEquals(0, f.image.getRGB(right + 6, 160));
        cps.setScale(1);

        Game.client.method_1507(new class_433());
        // With a class_433 screen open, the sample row with ping 42 is drawn.
        assertNotNull(Game.text(Game.client.frame(), "Player 1 ........ 42"));
        Game.client.method_1507(null);
    }

    @Test
    void cpsCountsPressesOfTheLastSecond() throws Exception {
        for (int i = 0; i < 3; i++) Game.click(200, 100, 0);
        Game.click(200, 100, 1);
        // Three left clicks and one right click give L3 R1, or a total of 4 with separate counts
        // off; after 1050 ms every press has left the one-second window.
        assertEquals("L3 R1 CPS", shown(Game.client.frame(), "CPS"));
        CalmeRo.config.cpsShowSeparate = false;
        assertEquals("CPS: 4", shown(Game.client.frame(), "CPS"));
        Thread.sleep(1050);
        assertEquals("CPS: 0", shown(Game.client.frame(), "CPS"));
        CalmeRo.config.cpsShowSeparate = true;
    }

    @Test
    void backgroundThemesAndScaleClamp() {
        HudElement fps = element("FPS");
        int[][] expected = {
            // per theme: the box's corner pixel, and one inside it past the text
            {0x55000000, 0x55000000},
            {0, 0x55000000},
            {0, 0x55000000},
            {0xFF000000, 0x2A000000},
        };
        for (int theme = 0; theme < 4; theme++) {
            CalmeRo.config.hudTheme = theme;
            class_332 f = Game.client.frame();
            assertEquals(expected[theme][0], f.image.getRGB(0, 0), "theme " + theme);
            assertEquals(expected[theme][1], f.image.getRGB(50, 5), "theme " + theme);
        }
        CalmeRo.config.hudTheme = 0;
        fps.setScale(5);
        // Scale is clamped to 0.5..3, so 5 reads back as 3 and 0.1 reads back as 0.5.
        assertEquals(3f, fps.getScale());
        fps.setScale(0.1f);
        assertEquals(0.5f, fps.getScale());
        fps.setScale(1);
    }
}
