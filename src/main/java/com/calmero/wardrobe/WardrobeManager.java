package com.calmero.wardrobe;

import com.calmero.CalmeRo;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_12079;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_8685;

public final class WardrobeManager {

    private WardrobeManager() {}

    private static class_2960 customSkinId = null;

    // ── Directory ────────────────────────────────────────────────────

    public static Path getSkinsDir() {
        // Creation errors are swallowed, so the path is returned even when the directory could not
        // be made.
        Path dir = FabricLoader.getInstance().getConfigDir().resolve("dark-client-skins");
        try {
            Files.createDirectories(dir);
        } catch (Exception ignored) {}
        return dir;
    }

    public static List<Path> listSkins() {
        List<Path> result = new ArrayList<>();
        try (Stream<Path> files = Files.list(getSkinsDir())) {
            // Only direct children with a case-insensitive .png suffix are kept, sorted by path;
            // any error yields an empty list.
            files.filter(p -> p.toString().toLowerCase().endsWith(".png"))
                 .sorted()
                 .forEach(result::add);
        } catch (Exception ignored) {}
        return result;
    }

    // ── State ────────────────────────────────────────────────────────

    public static boolean hasCustomSkin() {
        return customSkinId != null;
    }

    public static class_2960 getCustomSkinId() {
        return customSkinId;
    }

    // ── Apply / remove ───────────────────────────────────────────────

    /** Loads a 64×64 or 64×32 PNG, registers it as a game texture, and makes it active. */
    public static boolean applySkin(Path pngPath) {
        class_1011 img = null;
        try (InputStream in = Files.newInputStream(pngPath)) {
            img = class_1011.method_4309(in);
            // Width must be 64 and height 64 or 32; a rejected image is closed here because
            // nothing else holds it.
            if (img.method_4307() != 64 || (img.method_4323() != 64 && img.method_4323() != 32)) {
                img.close();
                return false;
            }

            class_1043 tex = new class_1043(() -> pngPath.getFileName().toString(), img);
            // The id path is the lowercased file name with each character an identifier refuses
            // turned into an underscore, e.g. "My Skin (1).PNG" becomes skin/my_skin__1_.png.
            class_2960 id = class_2960.method_60655("dark-client",
                    "skin/" + pngPath.getFileName().toString().toLowerCase().replaceAll("[^a-z0-9/._-]", "_"));

            class_310.method_1551().method_1531().method_4616(id, tex);
            // The registered texture now holds the image; until then a failure closes it below.
            img = null;

            // The skin becomes active and its absolute path is saved only after registration
            // succeeds.
            customSkinId = id;
            CalmeRo.config.customSkinPath = pngPath.toAbsolutePath().toString();
            CalmeRo.config.save();
            return true;
        } catch (Exception e) {
            if (img != null) img.close();
            CalmeRo.LOGGER.error("[Dark Client] Failed to load skin: " + pngPath, e);
            return false;
        }
    }

    public static void clearSkin() {
        customSkinId = null;
        // An empty path marks "no custom skin", matching the check in tryRestoreSaved.
        CalmeRo.config.customSkinPath = "";
        CalmeRo.config.save();
    }

    // ── Texture resolution ───────────────────────────────────────────

    /**
     * Returns {@code original} with the body texture replaced by the custom skin,
     * or the original unchanged if no custom skin is active.
     */
    public static class_8685 buildSkinTextures(class_8685 original) {
        if (customSkinId == null) return original;

        class_12079.class_12081 body =
                new class_12079.class_10726(customSkinId, customSkinId);

        // Only the body texture is swapped; the next three components come from original and the
        // last argument is fixed to false.
        return new class_8685(body, original.comp_1627(), original.comp_1628(),
                                  original.comp_1629(), false);
    }

    public static void tryRestoreSaved() {
        String saved = CalmeRo.config.customSkinPath;
        // Null and empty both mean no saved skin.
        if (saved == null || saved.isEmpty()) return;
        try {
            Path p = Path.of(saved);
            // A saved path that no longer exists is ignored and left in the config.
            if (Files.exists(p)) applySkin(p);
        } catch (Exception ignored) {}
    }
}
