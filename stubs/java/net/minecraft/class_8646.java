/* Stand-in for Minecraft's ScoreboardDisplaySlot: the sidebar and one team sidebar per colour. */
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public final class class_8646 {

    public static final class_8646 field_45157 = new class_8646();
    private static final Map<class_124, class_8646> TEAM = new EnumMap<>(class_124.class);

    public static synchronized class_8646 method_52622(class_124 color) {
        return TEAM.computeIfAbsent(color, c -> new class_8646());
    }
}
