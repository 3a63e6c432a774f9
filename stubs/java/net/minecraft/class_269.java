/* Stand-in for Minecraft's Scoreboard: objectives in display slots, teams and scores. */
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_269 {

    private final Map<class_8646, class_266> slots = new HashMap<>();
    private final Map<String, class_268> teams = new HashMap<>();
    private final Map<class_266, Map<String, Integer>> scores = new HashMap<>();

    public class_268 method_1164(String holder) { return teams.get(holder); }
    public class_266 method_1189(class_8646 slot) { return slots.get(slot); }

    public Collection<class_9011> method_1184(class_266 objective) {
        List<class_9011> out = new ArrayList<>();
        scores.getOrDefault(objective, Map.of()).forEach((holder, v) -> out.add(new class_9011(holder, v)));
        return out;
    }

    public void setDisplaySlot(class_8646 slot, class_266 objective) { slots.put(slot, objective); }
    public void addToTeam(String holder, class_268 team) { teams.put(holder, team); }

    public void setScore(class_266 objective, String holder, int value) {
        scores.computeIfAbsent(objective, o -> new LinkedHashMap<>()).put(holder, value);
    }
}
