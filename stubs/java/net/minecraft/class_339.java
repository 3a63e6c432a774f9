/* Stand-in for Minecraft's ClickableWidget: a rectangle with a message that takes left clicks. */
package net.minecraft;

public abstract class class_339 {

    private int x, y;
    protected int field_22758, field_22759;
    protected boolean field_22762;
    public boolean field_22763 = true;
    private class_2561 message;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.field_22758 = width;
        this.field_22759 = height;
        this.message = message;
    }

    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        field_22762 = mouseX >= x && mouseY >= y && mouseX < x + field_22758 && mouseY < y + field_22759;
        method_48579(ctx, mouseX, mouseY, delta);
    }

    protected abstract void method_48579(class_332 ctx, int mouseX, int mouseY, float delta);

    protected abstract void method_47399(class_6382 builder);

    public boolean method_25402(class_11909 click, boolean doubled) {
        double mx = click.comp_4798(), my = click.comp_4799();
        // Only active is checked; the game also ignores clicks on widgets that are not visible.
        if (!field_22763 || click.method_74245() != 0 || mx < x || my < y || mx >= x + field_22758 || my >= y + field_22759)
            return false;
        // No click sound plays in this stub, unlike the game.
        method_25348(click, doubled);
        return true;
    }

    public void method_25348(class_11909 click, boolean doubled) {}

    public int method_46426() { return x; }
    public int method_46427() { return y; }
    public void method_46421(int x) { this.x = x; }
    public void method_46419(int y) { this.y = y; }
    public int method_25368() { return field_22758; }
    public int method_25364() { return field_22759; }
    public class_2561 method_25369() { return message; }
    public void method_25355(class_2561 message) { this.message = message; }
    public boolean method_49606() { return field_22762; }
    public boolean method_37303() { return field_22763; }
}
