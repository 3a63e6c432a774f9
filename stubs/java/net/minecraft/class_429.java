/* Stand-in for vanilla's Options screen. */
package net.minecraft;

public class class_429 extends VanillaScreen {

    public class_429(class_437 parent, class_315 options) {
        super("Options", parent);
    }
}
