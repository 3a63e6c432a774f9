/*
 * Stand-in for Minecraft's Identifier: a namespace and a path, refused as the game refuses them
 * when they hold other characters than [a-z0-9/._-].
 */
package net.minecraft;

public record class_2960(String namespace, String path) {

    public class_2960 {
        if (!namespace.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9/_.-]+"))
            throw new IllegalArgumentException("Non [a-z0-9/._-] character in " + namespace + ":" + path);
    }

    public static class_2960 method_60655(String namespace, String path) {
        return new class_2960(namespace, path);
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
