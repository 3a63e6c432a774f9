/* Stand-in for Minecraft's Team: its colour. */
package net.minecraft;

public record class_268(String name, class_124 method_1202) {}
