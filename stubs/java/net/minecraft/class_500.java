/* Stand-in for vanilla's Play Multiplayer screen. */
package net.minecraft;

public class class_500 extends VanillaScreen {

    public class_500(class_437 parent) {
        super("Play Multiplayer", parent);
    }
}
