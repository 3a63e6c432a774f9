/*
 * Holds every mod setting as a public field and stores them as pretty-printed JSON in
 * dark-client.json in the Fabric config directory, with Gson mapping field names to JSON keys.
 * load reads the file, repairs hudColor and panoramaIndex and writes the result straight back,
 * while save writes all fields. Because the class has a no-argument constructor, any key missing
 * from the file keeps its initializer's default. saveHudPositions and loadHudPositions copy
 * position, enabled flag and scale between the flat fields and a list of HudElement objects,
 * matched by element name.
 */
package com.calmero.config;

import com.calmero.CalmeRo;
import com.calmero.hud.HudElement;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

public class CalmeRoConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Resolved once when the class loads; load and save both use this one path.
     */
    private static final Path CONFIG_PATH =
            FabricLoader.getInstance().getConfigDir().resolve("dark-client.json");

    // HUD Element toggles
    public boolean showFps = true;
    /**
     * Each show flag pairs by name with a position pair and a scale field below, and
     * saveHudPositions writes all three. showInventory is the only one that starts false.
     */
    public boolean showCoordinates = true;
    public boolean showCps = true;
    public boolean showArmor = true;
    public boolean showKeystrokes = true;
    public boolean showPing = true;
    public boolean showCompass = true;
    public boolean showPotions = true;
    public boolean showSpeed = true;
    public boolean showScoreboard = true;
    public boolean showServerIp = true;
    public boolean showDurability = true;
    public boolean showInventory = false;

    // Keystrokes color configs
    public int keystrokesBg = 0x88222222;
    public int keystrokesText = 0xFF888888;
    public int keystrokesBorder = 0xFF555555;
    public int keystrokesPressedBg = 0xAA99CCFF;
    public int keystrokesPressedText = 0xFFFFFFFF;
    public int keystrokesPressedBorder = 0xFF88BBFF;

    // HUD Element positions
    public int fpsX = 2, fpsY = 2;
    /**
     * Default X and Y for each element, applied to HudElement objects by loadHudPositions.
     */
    public int coordsX = 2, coordsY = 12;
    public int cpsX = 2, cpsY = 22;
    public int armorX = 2, armorY = 32;
    public int keystrokesX = 5, keystrokesY = 100;
    public int pingX = 2, pingY = 55;
    public int compassX = 2, compassY = 65;
    public int potionsX = 2, potionsY = 75;
    public int speedX = 2, speedY = 44;
    public int serverIpX = 2, serverIpY = 88;
    public int durabilityX = 2, durabilityY = 145;
    public int inventoryX = 200, inventoryY = 40;
    public int scoreboardX = 200, scoreboardY = 10;

    /**
     * Per-element scale, copied with the same name matching as the positions; every element starts
     * at 1.0.
     */
    public float fpsScale = 1.0f;
    public float coordsScale = 1.0f;
    public float cpsScale = 1.0f;
    public float armorScale = 1.0f;
    public float keystrokesScale = 1.0f;
    public float pingScale = 1.0f;
    public float compassScale = 1.0f;
    public float potionsScale = 1.0f;
    public float speedScale = 1.0f;
    public float serverIpScale = 1.0f;
    public float durabilityScale = 1.0f;
    public float inventoryScale = 1.0f;
    public float scoreboardScale = 1.0f;

    // Feature toggles
    public boolean toggleSprintEnabled = true;
    public boolean toggleSneakEnabled = false;
    public boolean zoomEnabled = true;
    public boolean freeLookEnabled = true;
    public double zoomFovMultiplier = 0.25;
    public boolean zoomSmoothCamera = true;

    // HUD global settings
    public int hudColor = 0xFFFFFFFF;
    public boolean hudShadow = true;
    public int hudBackground = 0x55000000;
    public boolean showHudBackground = true;
    public int hudTheme = 0;
    public boolean cpsShowSeparate = true;
    public int bgPreset = 0;
    /**
     * load resets any value outside this range to 0.
     */
    public int panoramaIndex = 0; // valid range 0..2

    // Version
    public int configVersion = 2;

    // Wardrobe custom skin path
    public String customSkinPath = "";

    /**
     * Always returns a config and writes it back. Any exception, such as unreadable or malformed
     * JSON, is logged and gives defaults that leave the file as it is until the next save.
     */
    public static CalmeRoConfig load() {
        // One catch covers opening, reading and parsing. A malformed file therefore ends in the
        // catch below, not in the defaults-and-save path after the block.
        try {
            File file = CONFIG_PATH.toFile();
            if (file.exists()) {
                try (Reader reader = new FileReader(file)) {
                    CalmeRoConfig cfg = GSON.fromJson(reader, CalmeRoConfig.class);
                    // Gson returns null when the file holds no JSON value, such as an empty file.
                    // That case falls through to the defaults below, which overwrite the file.
                    if (cfg != null) {
                        // A colour whose top byte is zero gets 0xFF there and keeps its lower 24
                        // bits. For example, 0x00FF8800 becomes 0xFFFF8800, while 0x10FF8800 is
                        // left alone because its top byte is non-zero.
                        if ((cfg.hudColor & 0xFF000000) == 0) cfg.hudColor |= 0xFF000000;
                        // Values outside 0 to 2, such as 3 or -1, become 0.
                        if (cfg.panoramaIndex < 0 || cfg.panoramaIndex >= 3) cfg.panoramaIndex = 0;
                        // This write also adds any field missing from the old file, using its
                        // default value.
                        cfg.save(); // write upgraded config back to disk
                        return cfg;
                    }
                }
            }
        } catch (Exception e) {
            CalmeRo.LOGGER.error("[Dark Client] Failed to read config, using defaults: " + CONFIG_PATH, e);
            return new CalmeRoConfig();
        }
        // Reached when no file exists or when it parsed to null. Saving the defaults creates the
        // file for the next launch.
        CalmeRoConfig cfg = new CalmeRoConfig();
        cfg.save();
        return cfg;
    }

    public void save() {
        try {
            // The parent is the Fabric config directory; mkdirs creates it if it is absent and
            // does nothing otherwise.
            CONFIG_PATH.getParent().toFile().mkdirs();
            // FileWriter replaces the file's whole contents. Any exception here is ignored without
            // logging, so callers cannot tell whether the save worked.
            try (Writer writer = new FileWriter(CONFIG_PATH.toFile())) {
                GSON.toJson(this, writer);
            }
        } catch (Exception ignored) {}
    }

    /**
     * Each element's name must match a case label exactly, including the space in "Server IP", and
     * other names are skipped. If two elements share a name, the later one's values are the ones
     * kept.
     */
    public void saveHudPositions(List<HudElement> elements) {
        for (HudElement e : elements) {
            switch (e.getName()) {
                case "FPS":        fpsX = e.getX(); fpsY = e.getY(); showFps = e.isEnabled(); fpsScale = e.getScale(); break;
                case "Coordinates": coordsX = e.getX(); coordsY = e.getY(); showCoordinates = e.isEnabled(); coordsScale = e.getScale(); break;
                case "CPS":        cpsX = e.getX(); cpsY = e.getY(); showCps = e.isEnabled(); cpsScale = e.getScale(); break;
                case "Armor":      armorX = e.getX(); armorY = e.getY(); showArmor = e.isEnabled(); armorScale = e.getScale(); break;
                case "Keystrokes": keystrokesX = e.getX(); keystrokesY = e.getY(); showKeystrokes = e.isEnabled(); keystrokesScale = e.getScale(); break;
                case "Ping":       pingX = e.getX(); pingY = e.getY(); showPing = e.isEnabled(); pingScale = e.getScale(); break;
                case "Compass":    compassX = e.getX(); compassY = e.getY(); showCompass = e.isEnabled(); compassScale = e.getScale(); break;
                case "Potions":    potionsX = e.getX(); potionsY = e.getY(); showPotions = e.isEnabled(); potionsScale = e.getScale(); break;
                case "Speed":      speedX = e.getX(); speedY = e.getY(); showSpeed = e.isEnabled(); speedScale = e.getScale(); break;
                case "Server IP":  serverIpX = e.getX(); serverIpY = e.getY(); showServerIp = e.isEnabled(); serverIpScale = e.getScale(); break;
                case "Durability": durabilityX = e.getX(); durabilityY = e.getY(); showDurability = e.isEnabled(); durabilityScale = e.getScale(); break;
                case "Inventory":  inventoryX = e.getX(); inventoryY = e.getY(); showInventory = e.isEnabled(); inventoryScale = e.getScale(); break;
                case "Scoreboard": scoreboardX = e.getX(); scoreboardY = e.getY(); showScoreboard = e.isEnabled(); scoreboardScale = e.getScale(); break;
            }
        }
    }

    /**
     * Works in the reverse direction from saveHudPositions. Elements with unmatched names keep
     * their current values, and elements sharing a name all receive the same stored values.
     */
    public void loadHudPositions(List<HudElement> elements) {
        for (HudElement e : elements) {
            switch (e.getName()) {
                case "FPS":        e.setX(fpsX); e.setY(fpsY); e.setEnabled(showFps); e.setScale(fpsScale); break;
                case "Coordinates":e.setX(coordsX); e.setY(coordsY); e.setEnabled(showCoordinates); e.setScale(coordsScale); break;
                case "CPS":        e.setX(cpsX); e.setY(cpsY); e.setEnabled(showCps); e.setScale(cpsScale); break;
                case "Armor":      e.setX(armorX); e.setY(armorY); e.setEnabled(showArmor); e.setScale(armorScale); break;
                case "Keystrokes": e.setX(keystrokesX); e.setY(keystrokesY); e.setEnabled(showKeystrokes); e.setScale(keystrokesScale); break;
                case "Ping":       e.setX(pingX); e.setY(pingY); e.setEnabled(showPing); e.setScale(pingScale); break;
                case "Compass":    e.setX(compassX); e.setY(compassY); e.setEnabled(showCompass); e.setScale(compassScale); break;
                case "Potions":    e.setX(potionsX); e.setY(potionsY); e.setEnabled(showPotions); e.setScale(potionsScale); break;
                case "Speed":      e.setX(speedX); e.setY(speedY); e.setEnabled(showSpeed); e.setScale(speedScale); break;
                case "Server IP":  e.setX(serverIpX); e.setY(serverIpY); e.setEnabled(showServerIp); e.setScale(serverIpScale); break;
                case "Durability": e.setX(durabilityX); e.setY(durabilityY); e.setEnabled(showDurability); e.setScale(durabilityScale); break;
                case "Inventory":  e.setX(inventoryX); e.setY(inventoryY); e.setEnabled(showInventory); e.setScale(inventoryScale); break;
                case "Scoreboard": e.setX(scoreboardX); e.setY(scoreboardY); e.setEnabled(showScoreboard); e.setScale(scoreboardScale); break;
            }
        }
    }
}
