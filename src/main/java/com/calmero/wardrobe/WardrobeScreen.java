/*
 * Lets the player pick a skin. The left half lists PNG files from the skins folder as buttons, the
 * right half previews the player model, and PNG files dropped on the window are copied into that
 * folder and applied. Every change goes through WardrobeManager and is followed by method_41843 to
 * rebuild the widgets with current labels and marks. scrollOffset survives these rebuilds and
 * selects the first listed skin. method_49589 swaps in a window drop callback and method_25432
 * restores the saved one, so the two must stay paired.
 */
package com.calmero.wardrobe;

import com.calmero.CalmeRo;
import com.calmero.gui.DarkButton;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.List;

import net.minecraft.class_1068;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_5599;
import net.minecraft.class_8685;
import net.minecraft.class_8765;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWDropCallback;

public class WardrobeScreen extends class_437 {
    private final class_437 parent;

    private static final int BTN_W = 220;
    private static final int BTN_H = 20;
    private static final int GAP   = 4;

    private class_8765 skinWidget;
    /**
     * Index of the first listed skin; the scroll handler bounds it only at 0, and buildSkinButtons
     * clamps the top end.
     */
    private int scrollOffset = 0;
    /**
     * Null when the window had no drop callback before, and passing null back to
     * glfwSetDropCallback then clears the slot.
     */
    private GLFWDropCallback previousDrop;

    public WardrobeScreen(class_437 parent) {
        super(class_2561.method_43470("Wardrobe"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // Splits at the centre with a 20-pixel gutter, e.g. width 400 gives a list up to x 190 and
        // a preview from 210, 180 wide.
        int listRight = this.field_22789 / 2 - 10;
        int previewLeft = this.field_22789 / 2 + 10;
        int previewW = this.field_22789 - previewLeft - 10;
        // Height less 80 leaves 40 pixels above for the titles and 40 below for the Done button at
        // height-30.
        int previewH = this.field_22790 - 80;

        // Player model preview on the right half, fed by buildCurrentSkin
        skinWidget = new class_8765(previewW, previewH, class_5599.method_65522(), this::buildCurrentSkin);
        skinWidget.method_46421(previewLeft);
        skinWidget.method_46419(40);
        this.method_37063(skinWidget);

        // The label and the final flag both follow hasCustomSkin, which is why the screen is
        // rebuilt after clearSkin.
        this.method_37063(new DarkButton(10, 40, BTN_W, BTN_H,
                class_2561.method_43470(WardrobeManager.hasCustomSkin()
                        ? "✕  Reset to Default" : "Default Skin"),
                b -> { WardrobeManager.clearSkin(); method_41843(); },
                WardrobeManager.hasCustomSkin()));

        buildSkinButtons(listRight);

        this.method_37063(new DarkButton(this.field_22789 / 2 - 60, this.field_22790 - 30, 120, BTN_H,
                class_2561.method_43470("Done"), b -> method_25419(), false));
    }

    /** Supplies the skin textures shown by the preview widget. */
    private class_8685 buildCurrentSkin() {
        class_310 mc = class_310.method_1551();
        // Uses the local player's textures when a player exists, and class_1068's default
        // otherwise.
        class_8685 base = mc.field_1724 != null ? mc.field_1724.method_52814() : class_1068.method_62620();
        
        // Final fallback just in case base is somehow null
        if (base == null || base.comp_1626() == null) {
            base = class_1068.method_62620();
        }
        
        // Reading WardrobeManager state at call time lets the preview follow applySkin and
        // clearSkin.
        return WardrobeManager.hasCustomSkin() ? WardrobeManager.buildSkinTextures(base) : base;
    }

    private void buildSkinButtons(int listRight) {
        List<Path> skins = WardrobeManager.listSkins();
        // Rows of 24 pixels in the height less 120, e.g. height 360 gives 240/24 = 10 rows;
        // heights below 144 give 0 or less, and no rows are built.
        int visibleRows = (this.field_22790 - 120) / (BTN_H + GAP);

        // With 14 skins and 10 rows the offset is held to 0..4; storing it back stops wheel
        // scrolling from building up past the end.
        int maxScroll   = Math.max(0, skins.size() - visibleRows);
        int from        = Math.max(0, Math.min(scrollOffset, maxScroll));
        scrollOffset    = from;

        for (int i = 0; i < visibleRows && (i + from) < skins.size(); i++) {
            Path skin     = skins.get(i + from);
            // Drops a .png suffix in any letter case, so Steve.PNG is labelled Steve.
            String label  = skin.getFileName().toString().replaceAll("(?i)\\.png$", "");
            // Matches the same absolute-path string that applySkin saves to config.
            boolean active = skin.toAbsolutePath().toString().equals(CalmeRo.config.customSkinPath);
            int bx = 10;
            // Rows start at y 66, below the default button at 40 plus its 20-pixel height and a
            // 6-pixel gap.
            int by = 66 + i * (BTN_H + GAP);
            this.method_37063(new DarkButton(bx, by, BTN_W, BTN_H,
                    class_2561.method_43470((active ? "§a✔ " : "    ") + label),
                    b -> { WardrobeManager.applySkin(skin); method_41843(); },
                    active));
        }
    }

    @Override
    public void method_49589() {
        long win = class_310.method_1551().method_22683().method_4490();
        // GLFW keeps one drop callback per window, so this replaces the game's own one, which
        // method_25432 puts back.
        previousDrop = GLFW.glfwSetDropCallback(win, (window, count, names) -> {
            // Rebuilds once after the whole batch and only if something was imported; when several
            // PNGs are dropped, each is applied in turn, so the last one applied stays active.
            boolean any = false;
            for (int i = 0; i < count; i++) {
                String path = GLFWDropCallback.getName(names, i);
                if (path != null && path.toLowerCase().endsWith(".png")) {
                    try {
                        Path src  = Path.of(path);
                        // Keeps the file name and overwrites a same-named file, so the list shows
                        // the copy and the saved path points at it.
                        Path dest = WardrobeManager.getSkinsDir().resolve(src.getFileName());
                        Files.copy(src, dest, StandardCopyOption.REPLACE_EXISTING);
                        // The result of applySkin is not checked, so a copied PNG of the wrong
                        // size stays in the folder and still sets any.
                        WardrobeManager.applySkin(dest);
                        any = true;
                    } catch (Exception e) {
                        CalmeRo.LOGGER.error("[Dark Client] Drop import failed: " + path, e);
                    }
                }
            }
            if (any) method_41843();
        });
    }

    @Override
    public void method_25432() {
        long win = class_310.method_1551().method_22683().method_4490();
        // Puts back the drop callback that method_49589 replaced.
        GLFW.glfwSetDropCallback(win, previousDrop);
    }

    @Override
    public void method_25394(class_332 ctx, int mx, int my, float delta) {
        // Each preset draws the top half and then the bottom half as vertical gradients; any value
        // other than 1 to 4 uses the default pair.
        switch (CalmeRo.config.bgPreset) {
            case 1 -> { ctx.method_25296(0,0,this.field_22789,this.field_22790/2,0xF5AAAAAA,0xF5555555); ctx.method_25296(0,this.field_22790/2,this.field_22789,this.field_22790,0xF5333333,0xF5000000); }
            case 2 -> { ctx.method_25296(0,0,this.field_22789,this.field_22790/2,0xF51C0530,0xF50D0018); ctx.method_25296(0,this.field_22790/2,this.field_22789,this.field_22790,0xF5080010,0xF5000000); }
            case 3 -> { ctx.method_25296(0,0,this.field_22789,this.field_22790/2,0xF51C0530,0xF5050430); ctx.method_25296(0,this.field_22790/2,this.field_22789,this.field_22790,0xF5050430,0xF502021A); }
            case 4 -> { ctx.method_25296(0,0,this.field_22789,this.field_22790/2,0xF5CCCCCC,0xF5888888); ctx.method_25296(0,this.field_22790/2,this.field_22789,this.field_22790,0xF5555555,0xF52A2A2A); }
            default -> { ctx.method_25296(0,0,this.field_22789,this.field_22790/2,0xF5060625,0xF5030315); ctx.method_25296(0,this.field_22790/2,this.field_22789,this.field_22790,0xF5030315,0xF5010108); }
        }

        ctx.method_27534(this.field_22793, class_2561.method_43470("§fWardrobe"), this.field_22789/2, 10, -1);
        ctx.method_27534(this.field_22793,
                class_2561.method_43470("§7Drop PNG files here to import  •  Drag model to rotate"),
                this.field_22789/2, 22, 0xFF888888);

        // A one-pixel centre divider running from y 38 to 36 pixels above the bottom.
        ctx.method_25294(this.field_22789/2, 38, this.field_22789/2+1, this.field_22790-36, 0x22FFFFFF);

        // Lists the folder again on each draw, separately from the buttons, so the empty hint
        // reflects the files present now.
        List<Path> skins = WardrobeManager.listSkins();
        if (skins.isEmpty()) {
            int lx = 10, ly = 80;
            ctx.method_27535(this.field_22793, class_2561.method_43470("§7No skins found."),  lx, ly,      0xFF555555);
            ctx.method_27535(this.field_22793, class_2561.method_43470("§7Drop .png files here"), lx, ly+14, 0xFF555555);
            ctx.method_27535(this.field_22793, class_2561.method_43470("§7or add them to:"),   lx, ly+28, 0xFF555555);
            ctx.method_27535(this.field_22793, class_2561.method_43470("§8config/dark-client-skins/"), lx, ly+42, 0xFF444444);
        }

        // Same row formula as buildSkinButtons, so the hint appears only when some skins are off
        // screen.
        int visRows = (this.field_22790 - 120) / (BTN_H + GAP);
        if (skins.size() > visRows) {
            ctx.method_27534(this.field_22793, class_2561.method_43470("§7▲▼ scroll"), 120, this.field_22790-40, 0xFF555555);
        }

        super.method_25394(ctx, mx, my, delta);
    }

    @Override
    public boolean method_25401(double mx, double my, double hAmt, double vAmt) {
        int listRight = this.field_22789/2 - 10;
        // Only the left half scrolls; a notch up (vAmt 1) moves back one row, and the cast
        // truncates fractions such as 0.5 to 0.
        if (mx < listRight) {
            scrollOffset = Math.max(0, scrollOffset - (int)vAmt);
            method_41843();
            return true;
        }
        return super.method_25401(mx, my, hAmt, vAmt);
    }

    @Override
    public void method_25419() {
        assert this.field_22787 != null;
        // Returns to the screen that opened the wardrobe.
        this.field_22787.method_1507(parent);
    }
}
