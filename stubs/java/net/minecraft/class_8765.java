/* Stand-in for Minecraft's PlayerSkinWidget: draws the supplied skin's texture in place of the 3D model. */
package net.minecraft;

import java.util.function.Supplier;

public class class_8765 extends class_339 {

    private final Supplier<class_8685> skin;

    /**
     * The models argument is unused here; vanilla builds the rotatable player model from it.
     */
    public class_8765(int width, int height, class_5599 models, Supplier<class_8685> skin) {
        super(0, 0, width, height, class_2561.method_43473());
        this.skin = skin;
    }

    @Override
    protected void method_48579(class_332 ctx, int mouseX, int mouseY, float delta) {
        int size = Math.min(field_22758, field_22759);
        Object tex = class_310.method_1551().method_1531().get(skin.get().comp_1626().texturePath());
        if (tex instanceof class_1043 t) ctx.drawImage(t.image().image, method_46426(), method_46427(), size, size);
        else ctx.method_25294(method_46426(), method_46427(), method_46426() + size, method_46427() + size, 0xFF3A6EA5);
    }

    @Override
    protected void method_47399(class_6382 builder) {}
}
