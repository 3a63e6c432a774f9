/*
 * Joins a world once and drives the shared client and player through key events, ticks and frames
 * to check zoom, toggle sprint, toggle sneak and free look. State that a test changes, such as
 * held keys or third person, is set back before the test ends.
 */
package com.calmero;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.class_4184;
import net.minecraft.class_742;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FeaturesTest {

    static class_742 player;

    @BeforeAll
    static void join() throws Exception {
        Game.start();
        Game.client.joinWorld();
        player = Game.client.field_1724;
    }

    @Test
    void holdingCZoomsWithSmoothCamera() {
        // A tick and then a frame are needed before the field of view changes; holding key 67
        // gives 17.5, a quarter of the 70 seen after release.
        Game.client.key(67, true);
        Game.ticks(1);
        Game.client.frame();
        assertEquals(17.5f, Game.client.field_1773.fov);
        assertTrue(Game.client.field_1690.field_1914);
        Game.client.key(67, false);
        Game.ticks(1);
        Game.client.frame();
        assertEquals(70f, Game.client.field_1773.fov);
        assertFalse(Game.client.field_1690.field_1914);
    }

    @Test
    void toggleSprintSprintsWhileWalkingForward() {
        // Key 82 is pressed once to turn the toggle on, while key 87 is held down.
        CalmeRo.toggleSprintKey.setBoundKey(82);
        Game.client.press(82);
        Game.client.key(87, true);
        Game.ticks(2);
        assertTrue(player.method_5624());
        assertTrue(CalmeRo.toggleSprint.isActive());
        Game.client.key(87, false);
        // Releasing 87 ends both the sprint and the toggle.
        Game.ticks(2);
        assertFalse(player.method_5624());
        assertFalse(CalmeRo.toggleSprint.isActive());
    }

    @Test
    void toggleSneakSneaksUntilPressedAgainOrAScreenOpens() {
        CalmeRo.config.toggleSneakEnabled = true;
        CalmeRo.toggleSneakKey.setBoundKey(71);
        Game.client.press(71);
        Game.ticks(3);
        assertTrue(player.sneaking);
        Game.client.press(71);
        Game.ticks(3);
        assertFalse(player.sneaking);

        Game.client.press(71);
        Game.ticks(3);
        // Opening a screen with key 256 and then clearing it must leave the player standing with
        // the toggle off.
        Game.client.press(256);
        Game.ticks(1);
        Game.client.method_1507(null);
        Game.ticks(3);
        assertFalse(player.sneaking);
        assertFalse(CalmeRo.toggleSneak.isActive());
    }

    @Test
    void freeLookTurnsTheCameraNotThePlayerAndStopsShortOfWalls() {
        player.yaw = 0; player.pitch = 0;
        player.x = 0.5; player.y = 0; player.z = 0.5;
        Game.client.key(342, true);
        Game.ticks(1);
        // Moving the pointer 600 px to the right turns only the camera, to yaw 90, while the
        // player's yaw stays 0.
        Game.client.mouse.moveTo(Game.client.mouse.x + 600, Game.client.mouse.y);
        Game.client.frame();
        class_4184 cam = Game.client.field_1773.camera;
        assertEquals(0f, player.yaw);
        assertEquals(90f, cam.getYaw(), 1e-3);

        // Third person at yaw 90 looks towards -X, so the camera orbits to +X; a wall at x = 2 stops it.
        Game.client.field_1690.thirdPerson = true;
        Game.client.field_1687.setBlock(2, 1, 0);
        Game.client.frame();
        double camX = cam.method_71156().field_1352;
        // The camera sits behind the player, who is at x 0.5, but stops short of the wall's face
        // at x 2.
        assertTrue(camX < 2 && camX > 1.3, "camera x " + camX);
        Game.client.field_1690.thirdPerson = false;
        Game.client.key(342, false);
        Game.ticks(1);
        // With free look released, the same move now turns the player to yaw 90.
        Game.client.mouse.moveTo(Game.client.mouse.x + 600, Game.client.mouse.y);
        Game.client.frame();
        assertEquals(90f, player.yaw, 1e-3);
    }
}
