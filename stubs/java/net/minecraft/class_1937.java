/* Stand-in for Minecraft's World: a set of solid block positions, a raycast through them, and the scoreboard. */
package net.minecraft;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class class_1937 {

    private final class_269 scoreboard = new class_269();
    private final Set<List<Integer>> solid = new HashSet<>();

    public class_269 method_8428() { return scoreboard; }

    public void setBlock(int x, int y, int z) {
        solid.add(List.of(x, y, z));
    }

    /** Walks the segment in steps of 1/64 block and stops in the first solid block. */
    public class_3965 method_17742(class_3959 ray) {
        class_243 a = ray.start(), b = ray.end();
        int n = (int) Math.ceil(a.method_1022(b) * 64);
        for (int i = 0; i <= n; i++) {
            double t = n == 0 ? 0 : (double) i / n;
            class_243 p = new class_243(a.field_1352 + (b.field_1352 - a.field_1352) * t,
                    a.field_1351 + (b.field_1351 - a.field_1351) * t, a.field_1350 + (b.field_1350 - a.field_1350) * t);
            if (solid.contains(List.of((int) Math.floor(p.field_1352), (int) Math.floor(p.field_1351), (int) Math.floor(p.field_1350))))
                return new class_3965(class_239.class_240.BLOCK, p);
        }
        return new class_3965(class_239.class_240.field_1333, b);
    }
}
