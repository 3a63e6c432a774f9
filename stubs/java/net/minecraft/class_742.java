/*
 * Stand-in for Minecraft's client player (AbstractClientPlayerEntity and what it inherits): armour,
 * held item, inventory, effects, blocking, skin, and walking from the movement keys each tick.
 */
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class class_742 extends class_1297 {

    public final class_1661 inventory = new class_1661();
    public final Map<class_1304, class_1799> armor = new EnumMap<>(class_1304.class);
    public final List<class_1293> effects = new ArrayList<>();
    public boolean blocking;
    private final class_8685 skin = class_1068.method_62620();

    public class_742(GameProfile profile) {
        super(profile.id(), profile.name());
    }

    public class_8685 method_52814() { return skin; }
    public boolean method_6039() { return blocking; }
    public class_1799 method_6118(class_1304 slot) { return armor.getOrDefault(slot, class_1799.EMPTY); }
    public class_1799 method_6047() { return inventory.method_5438(inventory.selectedSlot); }
    public class_1661 method_31548() { return inventory; }
    public Collection<class_1293> method_6026() { return effects; }

    /** One tick of walking: sneaking follows the sneak key; sprinting ends when forward is let go. */
    public void tickMovement(class_315 o) {
        sneaking = o.field_1832.method_1434();
        double fwd = (o.field_1894.method_1434() ? 1 : 0) - (o.field_1881.method_1434() ? 1 : 0);
        double side = (o.field_1913.method_1434() ? 1 : 0) - (o.field_1849.method_1434() ? 1 : 0);
        if (fwd <= 0 || sneaking) sprinting = false;
        double speed = sneaking ? 0.03 : sprinting ? 0.13 : 0.1, r = Math.toRadians(yaw);
        velocity = new class_243((side * Math.cos(r) - fwd * Math.sin(r)) * speed, 0,
                (fwd * Math.cos(r) + side * Math.sin(r)) * speed);
        x += velocity.field_1352;
        z += velocity.field_1350;
    }
}
