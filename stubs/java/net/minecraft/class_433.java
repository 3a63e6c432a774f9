/* Stand-in for vanilla's pause menu (GameMenuScreen) with its vanilla buttons. */
package net.minecraft;

public class class_433 extends class_437 {

    public class_433() {
        super(class_2561.method_43470("Game Menu"));
    }

    @Override
    protected void method_25426() {
        int x = field_22789 / 2 - 102, y = field_22790 / 4 + 8;
        // Only three of the game menu's buttons are built here.
        method_37063(new class_4264(x, y, 204, 20, class_2561.method_43470("Back to Game"), () -> field_22787.method_1507(null)));
        method_37063(new class_4264(x, y + 72, 204, 20, class_2561.method_43470("Options..."),
                () -> field_22787.method_1507(new class_429(this, field_22787.field_1690))));
        method_37063(new class_4264(x, y + 96, 204, 20, class_2561.method_43470("Disconnect"), () -> field_22787.disconnect()));
    }
}
