/* Stand-in for Minecraft's StatusEffect. */
package net.minecraft;

public record class_1291(String id, String name, boolean beneficial) {

    /**
     * A literal name here, where Minecraft gives translated text.
     */
    public class_2561 method_5560() { return class_2561.method_43470(name); }
    public boolean method_5573() { return beneficial; }
}
