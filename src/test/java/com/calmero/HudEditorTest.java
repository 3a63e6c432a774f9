/*
 * Opens the HUD editor with key 80 inside a joined world and drags elements with the left button.
 * It then checks the positions, scale and visibility that are saved when the editor closes.
 */
package com.calmero;

import static org.junit.jupiter.api.Assertions.*;

import com.calmero.gui.HudEditorScreen;
import com.calmero.hud.HudElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class HudEditorTest {

    @BeforeAll
    static void join() throws Exception {
        Game.start();
        Game.client.joinWorld();
    }

    /**
     * Presses at the start point, moves through each (x, y) pair in to, then releases.
     */
    static void drag(double x1, double y1, double... to) {
        Game.client.mouse.moveTo(x1, y1);
        Game.client.mouse.button(0, 1);
        for (int i = 0; i < to.length; i += 2) Game.client.mouse.moveTo(to[i], to[i + 1]);
        Game.client.mouse.button(0, 0);
    }

    static void openEditor() {
        Game.client.press(80);
        Game.ticks(1);
        assertInstanceOf(HudEditorScreen.class, Game.client.field_1755);
    }

    @Test
    void dragResizeToggleAndEscSaves() throws Exception {
        openEditor();
        // The drag moves by (50, 44), and the saved fpsX 52 and fpsY 46 imply the element started
        // at (2, 2).
        drag(10, 6, 11, 7, 60, 50);
        // Dragging 25 px up from (84, 67) leaves compassScale at 1.5.
        drag(84, 67, 84, 42);
        // A button 1 click here turns keystrokes off; key 256 then closes the editor and writes
        // the file.
        Game.click(30, 130, 1);
        Game.client.press(256);
        assertNull(Game.client.field_1755);

        JsonObject saved = JsonParser.parseString(Files.readString(Game.DIR.resolve("config/dark-client.json"))).getAsJsonObject();
        assertEquals(52, saved.get("fpsX").getAsInt());
        assertEquals(46, saved.get("fpsY").getAsInt());
        assertEquals(1.5, saved.get("compassScale").getAsDouble(), 1e-6);
        assertFalse(saved.get("showKeystrokes").getAsBoolean());
        assertTrue(saved.get("showCompass").getAsBoolean());
    }

    @Test
    void overlapGoesToTheTopElementAndSmallMovesDoNotDrag() {
        HudElement fps = CalmeRo.hudManager.getElements().get(0), speed = CalmeRo.hudManager.getElements().get(8);
        fps.setX(20); fps.setY(44);
        openEditor();
        // Element 8 overlaps the moved FPS element at (30, 48). A 2 px move drags neither element,
        // and the 30 px move below drags element 8 from x 2 to 32, not the FPS element.
        drag(30, 48, 32, 50);
        assertEquals(20, fps.getX());
        assertEquals(2, speed.getX());
        drag(30, 48, 60, 48);
        assertEquals(20, fps.getX());
        assertEquals(32, speed.getX());
        Game.client.press(256);
    }
}
