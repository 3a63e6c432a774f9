/*
 * Stand-in for Minecraft's PressableWidget and vanilla's ButtonWidget: runs its action when
 * clicked; drawButton draws vanilla's grey button, then the label is drawn.
 */
package net.minecraft;

public class class_4264 extends class_339 {

    private final Runnable onPress;

    public class_4264(int x, int y, int width, int height, class_2561 message, Runnable onPress) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    @Override
    public void method_25348(class_11909 click, boolean doubled) {
        onPress.run();
    }

    @Override
    protected void method_48579(class_332 ctx, int mouseX, int mouseY, float delta) {
        drawButton(ctx);
        class_327 font = class_310.method_1551().field_1772;
        // The label stays white even when the button is inactive, whereas the game greys it out.
        ctx.method_27534(font, method_25369(), method_46426() + field_22758 / 2, method_46427() + (field_22759 - 8) / 2, 0xFFFFFFFF);
    }

    protected void drawButton(class_332 ctx) {
        int x = method_46426(), y = method_46427();
        ctx.method_25294(x, y, x + field_22758, y + field_22759, 0xFF000000);
        ctx.method_25294(x + 1, y + 1, x + field_22758 - 1, y + field_22759 - 1, field_22762 ? 0xFF8C8CB4 : 0xFF6F6F6F);
        ctx.method_25294(x + 1, y + 1, x + field_22758 - 1, y + 2, 0xFFA0A0A0);
    }

    @Override
    protected void method_47399(class_6382 builder) {
        builder.method_37034(class_6381.field_33788, method_25369());
    }
}
