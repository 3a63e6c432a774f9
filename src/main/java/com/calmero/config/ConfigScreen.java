/*
 * Builds the settings menu in method_25426. It places thirteen HUD-element toggles in the left
 * column and eight feature toggles followed by five buttons in the right, with row spacing derived
 * from the screen height. Every toggle goes through addToggle, which keeps no boolean of its own
 * and reads the current state back from the button label. The HUD toggles also pass the new state
 * to CalmeRo.hudManager by element name. The four sub-screens opened from the right column receive
 * this screen as their parent. Closing goes through method_25419, which saves the config and shows
 * the parent.
 */
package com.calmero.config;

import com.calmero.CalmeRo;
import com.calmero.gui.ColorPickerScreen;
import com.calmero.gui.DarkButton;
import com.calmero.gui.HudEditorScreen;
import com.calmero.gui.KeystrokesConfigScreen;
import com.calmero.wardrobe.WardrobeScreen;

import java.util.function.Consumer;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

/**
 * Two columns of toggles, the buttons below the shorter one. Each toggle writes CalmeRo.config
 * at once, and the file is saved on close or after a colour pick.
 */
public class ConfigScreen extends class_437 {

    /**
     * Shown again when this screen closes, through method_25419.
     */
    private final class_437 parent;
    /**
     * BW is the width of every button. BH and SP are upper bounds for button height and row
     * spacing, lowered in method_25426 on short screens.
     */
    private static final int BW = 200;
    private static final int BH = 20;
    private static final int SP = 24;
    // Button height for the screen's height, set in method_25426.
    private int bh = BH;

    public ConfigScreen(class_437 parent) {
        super(class_2561.method_43470("Dark Client Settings"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // The two columns are BW wide, with a 4 px gap centred on the screen. With width 480, c1
        // is 38 and c2 is 242, so the left column ends at 238.
        int c1 = this.field_22789 / 2 - BW - 2;
        int c2 = this.field_22789 / 2 + 2;
        int y = 40;
        // Spacing is capped at SP. With height 400, (400 - 40) / 13 is 27, so sp is 24 and bh is
        // min(20, 22) = 20.
        int sp = Math.min(SP, (this.field_22790 - y) / 13);
        // Keeping bh two below sp leaves a gap between rows once the spacing shrinks.
        bh = Math.min(BH, sp - 2);

        // HUD Elements column
        addToggle(c1, y, "FPS Counter", CalmeRo.config.showFps,
                v -> { CalmeRo.config.showFps = v; CalmeRo.hudManager.setElementEnabled("FPS", v); });
        // Row i sits at 40 + sp*i, sp being at most 24 and shrunk to fit 13 rows in the height;
        // with height 270 it is 17, leaving 2 px between 15 px buttons, and the last row (i = 12)
        // is at 244. The name passed to setElementEnabled must match the element name used in
        // CalmeRoConfig.saveHudPositions.
        addToggle(c1, y + sp, "Coordinates", CalmeRo.config.showCoordinates,
                v -> { CalmeRo.config.showCoordinates = v; CalmeRo.hudManager.setElementEnabled("Coordinates", v); });
        addToggle(c1, y + sp * 2, "CPS Counter", CalmeRo.config.showCps,
                v -> { CalmeRo.config.showCps = v; CalmeRo.hudManager.setElementEnabled("CPS", v); });
        addToggle(c1, y + sp * 3, "Armor Status", CalmeRo.config.showArmor,
                v -> { CalmeRo.config.showArmor = v; CalmeRo.hudManager.setElementEnabled("Armor", v); });
        addToggle(c1, y + sp * 4, "Keystrokes", CalmeRo.config.showKeystrokes,
                v -> { CalmeRo.config.showKeystrokes = v; CalmeRo.hudManager.setElementEnabled("Keystrokes", v); });
        addToggle(c1, y + sp * 5, "Ping", CalmeRo.config.showPing,
                v -> { CalmeRo.config.showPing = v; CalmeRo.hudManager.setElementEnabled("Ping", v); });
        addToggle(c1, y + sp * 6, "Compass", CalmeRo.config.showCompass,
                v -> { CalmeRo.config.showCompass = v; CalmeRo.hudManager.setElementEnabled("Compass", v); });
        addToggle(c1, y + sp * 7, "Potion Effects", CalmeRo.config.showPotions,
                v -> { CalmeRo.config.showPotions = v; CalmeRo.hudManager.setElementEnabled("Potions", v); });
        addToggle(c1, y + sp * 8, "Speed", CalmeRo.config.showSpeed,
                v -> { CalmeRo.config.showSpeed = v; CalmeRo.hudManager.setElementEnabled("Speed", v); });
        addToggle(c1, y + sp * 9, "Server IP", CalmeRo.config.showServerIp,
                v -> { CalmeRo.config.showServerIp = v; CalmeRo.hudManager.setElementEnabled("Server IP", v); });
        addToggle(c1, y + sp * 10, "Durability", CalmeRo.config.showDurability,
                v -> { CalmeRo.config.showDurability = v; CalmeRo.hudManager.setElementEnabled("Durability", v); });
        addToggle(c1, y + sp * 11, "Inventory HUD", CalmeRo.config.showInventory,
                v -> { CalmeRo.config.showInventory = v; CalmeRo.hudManager.setElementEnabled("Inventory", v); });
        addToggle(c1, y + sp * 12, "Scoreboard", CalmeRo.config.showScoreboard,
                v -> { CalmeRo.config.showScoreboard = v; CalmeRo.hudManager.setElementEnabled("Scoreboard", v); });

        // Features column
        addToggle(c2, y, "Toggle Sprint", CalmeRo.config.toggleSprintEnabled,
                v -> CalmeRo.config.toggleSprintEnabled = v);
        addToggle(c2, y + sp, "Toggle Sneak", CalmeRo.config.toggleSneakEnabled,
                v -> CalmeRo.config.toggleSneakEnabled = v);
        addToggle(c2, y + sp * 2, "Zoom (C key)", CalmeRo.config.zoomEnabled,
                v -> CalmeRo.config.zoomEnabled = v);
        addToggle(c2, y + sp * 3, "Smooth Zoom", CalmeRo.config.zoomSmoothCamera,
                v -> CalmeRo.config.zoomSmoothCamera = v);
        addToggle(c2, y + sp * 4, "Free Look (Alt)", CalmeRo.config.freeLookEnabled,
                v -> CalmeRo.config.freeLookEnabled = v);
        addToggle(c2, y + sp * 5, "HUD Shadow", CalmeRo.config.hudShadow,
                v -> CalmeRo.config.hudShadow = v);
        addToggle(c2, y + sp * 6, "HUD Background", CalmeRo.config.showHudBackground,
                v -> CalmeRo.config.showHudBackground = v);
        addToggle(c2, y + sp * 7, "CPS Split L/R", CalmeRo.config.cpsShowSeparate,
                v -> CalmeRo.config.cpsShowSeparate = v);
        // Placed in row 8, directly after the last feature toggle.
        this.method_37063(new DarkButton(
                c2, y + sp * 8, BW, bh,
                class_2561.method_43470("Keystrokes Colors"),
                btn -> { assert this.field_22787 != null; this.field_22787.method_1507(new KeystrokesConfigScreen(this)); },
                false));

        // Buttons
        // These buttons take rows 9 to 12 of the Features column.
        this.method_37063(new DarkButton(
                c2, y + sp * 9, BW, bh,
                class_2561.method_43470("Wardrobe"),
                btn -> { assert this.field_22787 != null; this.field_22787.method_1507(new WardrobeScreen(this)); },
                true));
        // Background color picker
        this.method_37063(new DarkButton(
                c2, y + sp * 10, BW, bh,
                class_2561.method_43470("HUD Background Color"),
                btn -> { assert this.field_22787 != null; this.field_22787.method_1507(new ColorPickerScreen(this, CalmeRo.config.hudBackground, color -> { CalmeRo.config.hudBackground = color; CalmeRo.config.save(); })); },
                false));
        // The P key in CalmeRo builds HudEditorScreen with no argument, whereas this button passes
        // this screen.
        this.method_37063(new DarkButton(
                c2, y + sp * 11, BW, bh,
                class_2561.method_43470("Open HUD Editor  (P)"),
                btn -> { assert this.field_22787 != null; this.field_22787.method_1507(new HudEditorScreen(this)); }, false));
        // Done goes through method_25419, so it saves the config the same way as any other close.
        this.method_37063(new DarkButton(
                c2, y + sp * 12, BW, bh,
                class_2561.method_43470("Done"),
                btn -> this.method_25419(), false));
    }

    /**
     * initial only sets the first label. After that, each click derives the state from the
     * button's own text.
     */
    private void addToggle(int x, int y, String label, boolean initial, Consumer<Boolean> setter) {
        this.method_37063(new DarkButton(
                x, y, BW, bh,
                class_2561.method_43470(label + ": " + (initial ? "§aON" : "§cOFF")),
                btn -> {
                    // Clicking a button labelled "FPS Counter: §cOFF" gives next = true, and one
                    // labelled ON gives false. This works only while no label itself contains the
                    // letters OFF.
                    boolean next = btn.method_25369().getString().contains("OFF");
                    setter.accept(next);
                    // Rewriting the label is what stores the new state for the next click.
                    btn.method_25355(class_2561.method_43470(label + ": " + (next ? "§aON" : "§cOFF")));
                },
                false));
    }

    @Override
    public void method_25394(class_332 ctx, int mx, int my, float delta) {
        // Two gradients are mirrored at mid-height: the top half fades from top to bot and the
        // bottom half from bot back to top. As a result, both screen edges match and the middle
        // holds bot.
        int top = 0xF0050515;
        int bot = 0xF0080820;
        ctx.method_25296(0, 0, this.field_22789, this.field_22790 / 2, top, bot);
        ctx.method_25296(0, this.field_22790 / 2, this.field_22789, this.field_22790, bot, top);
        ctx.method_27534(this.field_22793, class_2561.method_43470("Dark Client  Settings"), this.field_22789 / 2, 12, 0xFFFFFFFF);
        ctx.method_27534(this.field_22793, class_2561.method_43470("Press P in-game to open HUD Editor"), this.field_22789 / 2, 24, 0xFF888888);
        // super draws the widgets last, over the gradient and the titles.
        super.method_25394(ctx, mx, my, delta);
    }

    @Override
    public void method_25419() {
        // Saves before leaving. parent is null when the screen is opened by the key in CalmeRo.
        CalmeRo.config.save();
        assert this.field_22787 != null;
        this.field_22787.method_1507(parent);
    }
}
