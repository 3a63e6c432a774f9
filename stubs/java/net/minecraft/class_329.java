/*
 * Stand-in for Minecraft's InGameHud: HudRenderCallback, then the scoreboard sidebar at vanilla's
 * place (the team-colour display slot first, then the sidebar slot).
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class class_329 {

    private final class_310 client;
    public final class_355 playerList = new class_355();

    public class_329(class_310 client) {
        this.client = client;
    }

    public static class_2960 method_71644(class_6880<class_1291> effect) {
        return class_2960.method_60655("minecraft", "mob_effect/" + effect.comp_349().id());
    }

    public void render(class_332 ctx, class_9779 tickCounter) {
        for (HudRenderCallback l : HudRenderCallback.EVENT.listeners()) l.onHudRender(ctx, tickCounter);
        renderScoreboardSidebar(ctx, tickCounter);
    }

    private void renderScoreboardSidebar(class_332 ctx, class_9779 tickCounter) {
        class_269 sb = client.field_1687.method_8428();
        class_266 obj = null;
        class_268 team = sb.method_1164(client.field_1724.method_5477().getString());
        if (team != null) obj = sb.method_1189(class_8646.method_52622(team.method_1202()));
        if (obj == null) obj = sb.method_1189(class_8646.field_45157);
        if (obj == null) return;
        List<class_9011> rows = new ArrayList<>(sb.method_1184(obj));
        rows.removeIf(class_9011::method_55385);
        rows.sort(Comparator.comparingInt(class_9011::comp_2128).reversed()
                .thenComparing(class_9011::comp_2127, String.CASE_INSENSITIVE_ORDER));
        if (rows.size() > 15) rows = rows.subList(0, 15);
        class_327 tr = client.field_1772;
        int maxW = tr.method_27525(obj.method_1114());
        for (class_9011 e : rows)
            maxW = Math.max(maxW, tr.method_27525(e.method_55387()) + tr.method_1727(":" + e.comp_2128()));
        int n = rows.size(), left = ctx.method_51421() - maxW - 5, right = left + maxW + 2;
        int top = ctx.method_51443() / 2 - n * 6;
        ctx.method_25294(left - 2, top - 10, right, top - 1, 0x66000000);
        ctx.method_27534(tr, obj.method_1114(), left + maxW / 2, top - 9, 0xFFFFFFFF);
        for (int i = 0; i < n; i++) {
            class_9011 e = rows.get(i);
            int y = top + i * 9;
            ctx.method_25294(left - 2, y - 1, right, y + 8, 0x4C000000);
            // The row shows the holder's plain name, whereas the game draws the name decorated by
            // the holder's team.
            ctx.method_51433(tr, e.comp_2127(), left, y, 0xFFFFFFFF, false);
            String score = "§c" + e.comp_2128();
            ctx.method_51433(tr, score, right - tr.method_1727(score), y, 0xFFFFFFFF, false);
        }
    }
}
