/*
 * Draws the player's main inventory as a 9x3 grid of storage slots with the hotbar row beneath it,
 * set apart by a small gap and a faint line. Each non-empty slot gets its item icon and its item
 * decorations, and the hotbar column equal to the inventory's method_67532 value is highlighted.
 * Size is fixed at 162 by 75 pixels from the slot constants.
 */
package com.calmero.hud.elements;

import com.calmero.CalmeRo;
import com.calmero.hud.HudElement;

import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_332;

public class InventoryHud extends HudElement {

    /**
     * Cell pitch in pixels on both axes.
     */
    private static final int SLOT = 18;
    private static final int COLS = 9;
    private static final int ROWS = 3;
    private static final int SEP  = 3; // gap between storage rows and hotbar row

    public InventoryHud() {
        super("Inventory", CalmeRo.config.inventoryX, CalmeRo.config.inventoryY, CalmeRo.config.showInventory);
    }

    @Override
    public void render(class_332 ctx, class_310 client, float delta) {
        if (client.field_1724 == null) return;
        class_1661 inv = client.field_1724.method_31548();

        drawBackground(ctx, client);

        // storage slots rows 0-2  →  inventory indices 9-17, 18-26, 27-35
        for (int row = 0; row < ROWS; row++) {
            for (int col = 0; col < COLS; col++) {
                // E.g. row 1, column 4 gives 9 + 9 + 4 = 22.
                int slot = 9 + row * COLS + col;
                class_1799 stack = inv.method_5438(slot);
                // Empty slots draw nothing; the background already covers the cell.
                if (stack.method_7960()) continue;

                ctx.method_51427(stack, x + col * SLOT, y + row * SLOT);
                ctx.method_51431(client.field_1772, stack, x + col * SLOT, y + row * SLOT); // item decorations
            }
        }

        // hotbar row  →  inventory indices 0-8
        int hotbarY = y + ROWS * SLOT + SEP;
        // separator line
        ctx.method_25294(x + 2, hotbarY - 1, x + getWidth(client) - 2, hotbarY, 0x33FFFFFF);

        // The highlight is drawn before the item so the icon paints over it.
        for (int col = 0; col < COLS; col++) {
            int sx = x + col * SLOT;

            // selected slot highlight
            if (inv.method_67532() == col) {
                // A translucent fill, then four 1-pixel edges in a stronger tint forming the
                // outline.
                ctx.method_25294(sx, hotbarY, sx + SLOT, hotbarY + SLOT, 0x33AAAAFF);
                ctx.method_25294(sx,          hotbarY,          sx + SLOT, hotbarY + 1,    0x88AAAAFF);
                ctx.method_25294(sx,          hotbarY,          sx + 1,    hotbarY + SLOT, 0x88AAAAFF);
                ctx.method_25294(sx,          hotbarY + SLOT-1, sx + SLOT, hotbarY + SLOT, 0x88AAAAFF);
                ctx.method_25294(sx + SLOT-1, hotbarY,          sx + SLOT, hotbarY + SLOT, 0x88AAAAFF);
            }

            // Hotbar indices equal the column, 0 to 8.
            class_1799 stack = inv.method_5438(col);
            if (stack.method_7960()) continue;
            ctx.method_51427(stack, sx, hotbarY);
            ctx.method_51431(client.field_1772, stack, sx, hotbarY);
        }
    }
    @Override
    public int getWidth(class_310 client) {
        // 9 columns of 18 pixels = 162.
        return COLS * SLOT;
    }

    @Override
    public int getHeight() {
        // 3 rows of 18, the 3-pixel gap, then one 18-pixel hotbar row: 75 pixels.
        return ROWS * SLOT + SEP + SLOT;
    }
}
