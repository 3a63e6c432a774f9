/*
 * Drives the wardrobe screen through the game harness. Setup writes four solid-colour PNGs into
 * config/dark-client-skins, joins a world, presses key 344 and clicks Wardrobe. Both tests act on
 * that open screen. One checks which skins are applied to the local player only, stored in config,
 * refused or reset. The other checks scrolling, open file descriptors over repeated frames, and
 * which screen handles dropped files.
 */
package com.calmero;

import static org.junit.jupiter.api.Assertions.*;

import com.calmero.wardrobe.WardrobeManager;
import com.calmero.wardrobe.WardrobeScreen;
import com.mojang.authlib.GameProfile;

import com.sun.management.UnixOperatingSystemMXBean;

import java.awt.image.BufferedImage;
import java.lang.management.ManagementFactory;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.imageio.ImageIO;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_437;
import net.minecraft.class_742;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class WardrobeTest {

    static Path skins;

    /**
     * Fills a w×h ARGB image with one colour, creates the folder if needed, and returns the
     * written file's path.
     */
    static Path png(Path dir, String name, int w, int h, int color) throws Exception {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < w; x++) for (int y = 0; y < h; y++) img.setRGB(x, y, color);
        Files.createDirectories(dir);
        ImageIO.write(img, "png", dir.resolve(name).toFile());
        return dir.resolve(name);
    }

    static class_2960 localSkin() {
        return Game.client.field_1724.method_52814().comp_1626().texturePath();
    }

    @BeforeAll
    static void open() throws Exception {
        Game.start();
        skins = Game.DIR.resolve("config/dark-client-skins");
        png(skins, "a.png", 64, 64, 0xFFFF0000);
        png(skins, "b.png", 64, 32, 0xFF00FF00);
        // At 100×100 this one is expected to be refused, unlike the 64×32 b.png.
        png(skins, "big.png", 100, 100, 0xFF0000FF);
        // A name with a space and brackets, to check that such file names are applied like the
        // others.
        png(skins, "c (1).png", 64, 64, 0xFFFFFF00);
        Game.client.joinWorld();
        Game.client.press(344);
        Game.ticks(1);
        Game.click("Wardrobe");
        assertInstanceOf(WardrobeScreen.class, Game.client.field_1755);
    }

    @Test
    void clickAppliesValidSkinsRefusesOthersAndResets() {
        Game.click(" a");
        assertTrue(WardrobeManager.hasCustomSkin());
        assertEquals(WardrobeManager.getCustomSkinId(), localSkin());
        // A new player with another UUID must not show the custom skin, so the skin is expected on
        // the local player only.
        class_742 other = new class_742(new GameProfile(UUID.randomUUID(), "Other"));
        assertNotEquals(WardrobeManager.getCustomSkinId(), other.method_52814().comp_1626().texturePath());
        // The frame's pixel at (250, 60) is expected to carry a.png's opaque red.
        assertEquals(0xFFFF0000, Game.client.frame().image.getRGB(250, 60));
        assertNotNull(Game.text(Game.client.frame(), "✔ a"));

        Game.click(" b");
        assertTrue(CalmeRo.config.customSkinPath.endsWith("b.png"));
        Game.click(" big");
        // The path still ending in b.png shows big.png was not applied.
        assertTrue(CalmeRo.config.customSkinPath.endsWith("b.png"));
        assertEquals(WardrobeManager.getCustomSkinId(), localSkin());
        Game.click("c (1)");
        assertTrue(CalmeRo.config.customSkinPath.endsWith("c (1).png"));
        assertEquals(WardrobeManager.getCustomSkinId(), localSkin());

        Game.click("Reset to Default");
        assertFalse(WardrobeManager.hasCustomSkin());
        assertEquals("", CalmeRo.config.customSkinPath);
        // After reset the local skin should no longer be the dark-client:skin/b.png id.
        assertNotEquals(class_2960.method_60655("dark-client", "skin/b.png"), localSkin());
    }

    @Test
    void wheelScrollsALongListAndDroppedFilesAreCopiedAndApplied() throws Exception {
        // Six more skins make the list long enough for scrolling to move a out of view.
        for (int i = 0; i < 6; i++) png(skins, "s" + i + ".png", 64, 64, 0xFF123456);
        // Reopened at 427×240 so the six new files are listed.
        Game.client.field_1755.open(Game.client, 427, 240);
        assertNotNull(Game.text(Game.client.frame(), " a"));
        Game.client.mouse.moveTo(50, 100);
        // With the mouse over the list, a scroll of -3 is expected to hide a and bring s0 into
        // view.
        Game.client.mouse.scroll(-3);
        assertNull(Game.text(Game.client.frame(), " a"));
        assertNotNull(Game.text(Game.client.frame(), " s0"));
        // This cast works only on a JVM whose OS bean is the Unix one.
        UnixOperatingSystemMXBean os = (UnixOperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean();
        long open = os.getOpenFileDescriptorCount();
        for (int i = 0; i < 50; i++) Game.client.frame();
        // Fifty frames must not add 25 or more open descriptors, which catches directory listings
        // left open on each frame.
        assertTrue(os.getOpenFileDescriptorCount() < open + 25, "directory handles");

        Path dropped = png(Game.DIR.resolve("downloads"), "dropped.png", 64, 64, 0xFF0000FF);
        // notes.txt is never created, so only the PNG is expected to be copied into the skins
        // folder and applied, with its absolute path stored in config.
        Game.client.method_22683().dropFiles(List.of(dropped, Game.DIR.resolve("notes.txt")));
        assertTrue(Files.exists(skins.resolve("dropped.png")));
        assertEquals(skins.resolve("dropped.png").toAbsolutePath().toString(), CalmeRo.config.customSkinPath);
        assertEquals(0xFF0000FF, Game.client.frame().image.getRGB(250, 60));

        Game.click("Done");
        class_437 settings = Game.client.field_1755;
        List<Path> got = new ArrayList<>();
        // With another screen open, a drop is expected to reach that screen's own file-drop method
        // unchanged, not the wardrobe.
        Game.client.method_1507(new class_437(class_2561.method_43470("Packs")) {
            @Override public void method_29638(List<Path> paths) { got.addAll(paths); }
        });
        Game.client.method_22683().dropFiles(List.of(dropped));
        assertEquals(List.of(dropped), got);
        // Goes back to settings and reopens the wardrobe, so a test run after this one finds it
        // open again.
        Game.client.method_1507(settings);
        Game.click("Wardrobe");
    }
}
