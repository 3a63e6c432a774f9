/*
 * Each test writes the shared config file in Game.DIR, calls CalmeRoConfig.load, and checks both
 * the fields it returns and what is left on disk.
 */
package com.calmero;

import static org.junit.jupiter.api.Assertions.*;

import com.calmero.config.CalmeRoConfig;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ConfigTest {

    static Path file;

    @BeforeAll
    static void start() throws Exception {
        Game.start();
        file = Game.DIR.resolve("config/dark-client.json");
    }

    @Test
    void missingFileGivesDefaultsAndIsWritten() throws Exception {
        // Files.delete throws if the file is absent, so this test needs the file to exist already;
        // load must then write a fresh one.
        Files.delete(file);
        CalmeRoConfig cfg = CalmeRoConfig.load();
        assertTrue(cfg.showFps);
        assertEquals(0x55000000, cfg.hudBackground);
        assertTrue(Files.exists(file));
    }

    @Test
    void olderFileKeepsItsValuesAndGainsTheNewFields() throws Exception {
        // A configVersion 1 file keeps its showFps and fpsX, takes the default for showCompass,
        // and is rewritten with the newer customSkinPath key.
        Files.writeString(file, "{\"configVersion\": 1, \"showFps\": false, \"fpsX\": 40}");
        CalmeRoConfig cfg = CalmeRoConfig.load();
        assertFalse(cfg.showFps);
        assertEquals(40, cfg.fpsX);
        assertTrue(cfg.showCompass);
        assertTrue(Files.readString(file).contains("\"customSkinPath\""));
    }

    @Test
    void malformedFileGivesDefaultsAndIsLeftAsItIs() throws Exception {
        Files.writeString(file, "{ not json");
        CalmeRoConfig cfg = CalmeRoConfig.load();
        assertTrue(cfg.showFps);
        assertEquals("{ not json", Files.readString(file));
    }

    @Test
    void zeroAlphaColourIsMadeOpaqueAndBadPanoramaIsReset() throws Exception {
        // The int is concatenated in decimal. Its zero alpha becomes 0xFF, and panoramaIndex 3
        // falls back to 0, as -1 does below.
        Files.writeString(file, "{\"hudColor\": " + 0x00FF8800 + ", \"panoramaIndex\": 3}");
        CalmeRoConfig cfg = CalmeRoConfig.load();
        assertEquals(0xFFFF8800, cfg.hudColor);
        assertEquals(0, cfg.panoramaIndex);
        // 0x80FF8800 is negative as an int, and its nonzero alpha is kept unchanged.
        Files.writeString(file, "{\"hudColor\": " + 0x80FF8800 + ", \"panoramaIndex\": -1}");
        cfg = CalmeRoConfig.load();
        assertEquals(0x80FF8800, cfg.hudColor);
        assertEquals(0, cfg.panoramaIndex);
    }
}
