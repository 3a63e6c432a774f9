/* Stand-in for vanilla's Select World screen. */
package net.minecraft;

public class class_526 extends VanillaScreen {

    public class_526(class_437 parent) {
        super("Select World", parent);
    }
}
