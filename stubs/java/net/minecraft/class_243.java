/* Stand-in for Minecraft's Vec3d. */
package net.minecraft;

public class class_243 {

    public final double field_1352, field_1351, field_1350;

    public class_243(double x, double y, double z) {
        field_1352 = x;
        field_1351 = y;
        field_1350 = z;
    }

    public double method_1022(class_243 o) {
        double dx = field_1352 - o.field_1352, dy = field_1351 - o.field_1351, dz = field_1350 - o.field_1350;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public class_243 along(class_243 dir, double distance) {
        return new class_243(field_1352 + dir.field_1352 * distance, field_1351 + dir.field_1351 * distance,
                field_1350 + dir.field_1350 * distance);
    }
}
