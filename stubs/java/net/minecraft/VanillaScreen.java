/* Stand-in for a vanilla screen the mod opens: its title and a Done button back to its parent. */
package net.minecraft;

public class VanillaScreen extends class_437 {

    protected final class_437 parent;

    public VanillaScreen(String title, class_437 parent) {
        super(class_2561.method_43470(title));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        method_37063(new class_4264(field_22789 / 2 - 100, field_22790 - 28, 200, 20, class_2561.method_43470("Done"), this::method_25419));
    }

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        ctx.method_27534(field_22793, title, field_22789 / 2, 15, 0xFFFFFFFF);
        super.method_25394(ctx, mouseX, mouseY, delta);
    }

    @Override
    public void method_25419() {
        field_22787.method_1507(parent);
    }
}
