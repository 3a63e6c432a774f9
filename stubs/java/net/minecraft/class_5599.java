/* Stand-in for Minecraft's loaded entity models, which the skin preview takes; the stand-in draws no models. */
package net.minecraft;

public class class_5599 {

    public static class_5599 method_65522() {
        return new class_5599();
    }
}
