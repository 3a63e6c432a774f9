/* Stand-in for vanilla's title screen. */
package net.minecraft;

public class class_442 extends class_437 {

    public class_442() {
        super(class_2561.method_43470("Minecraft"));
    }

    @Override
    protected void method_25426() {
        // Three buttons only; vanilla's title screen also has Realms and Options.
        int x = field_22789 / 2 - 100, y = field_22790 / 4 + 48;
        method_37063(new class_4264(x, y, 200, 20, class_2561.method_43471("menu.singleplayer"), () -> field_22787.method_1507(new class_526(this))));
        method_37063(new class_4264(x, y + 24, 200, 20, class_2561.method_43471("menu.multiplayer"), () -> field_22787.method_1507(new class_500(this))));
        method_37063(new class_4264(x, y + 48, 200, 20, class_2561.method_43471("menu.quit"), () -> field_22787.method_1592()));
    }
}
