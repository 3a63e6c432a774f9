/* Stand-in for Minecraft's AssetInfo: a texture asset and the record that names one. */
package net.minecraft;

public interface class_12079 {

    interface class_12081 extends class_12079 {
        class_2960 texturePath();
    }

    record class_10726(class_2960 id, class_2960 texturePath) implements class_12081 {}
}
