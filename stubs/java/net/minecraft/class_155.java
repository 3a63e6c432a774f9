/* Stand-in for Minecraft's SharedConstants: the game version. */
package net.minecraft;

public final class class_155 {

    public record GameVersion(String comp_4025) {}

    public static GameVersion method_16673() {
        return new GameVersion("1.21.10");
    }
}
