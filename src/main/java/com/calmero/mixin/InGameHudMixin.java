/*
 * Moves the vanilla scoreboard sidebar to the configured position without redrawing it. At the
 * head of the sidebar render it rebuilds vanilla's entry list and width to find where vanilla
 * would place the top-left corner. It then pushes a matrix translated by the difference, so
 * vanilla's own drawing lands at scoreboardX and scoreboardY. The return hook pops that matrix,
 * and calmero$scorePushed keeps each push paired with exactly one pop. When showScoreboard is off,
 * the whole render is cancelled.
 */
package com.calmero.mixin;

import com.calmero.CalmeRo;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_266;
import net.minecraft.class_268;
import net.minecraft.class_269;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_8646;
import net.minecraft.class_9011;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_329.class)
public class InGameHudMixin {

    /**
     * True only between a push at the head and the matching pop at the return of the same render
     * call.
     */
    @Unique private boolean calmero$scorePushed = false;

    @Inject(
        method = "renderScoreboardSidebar(Lnet/minecraft/client/gui/DrawContext;Lnet/minecraft/client/render/RenderTickCounter;)V",
        at = @At("HEAD"), cancellable = true
    )
    private void onScoreboardHead(class_332 ctx, class_9779 tc, CallbackInfo ci) {
        // Cleared first so an early return below leaves the return hook with nothing to pop.
        calmero$scorePushed = false;

        // Cancel entirely if user has disabled the vanilla scoreboard
        if (!CalmeRo.config.showScoreboard) { ci.cancel(); return; }

        class_310 client = class_310.method_1551();
        if (client.field_1687 == null || client.field_1724 == null) return;
        class_269 sb = client.field_1687.method_8428();

        // Primary: scoreboard team assigned to this player overrides display slot
        // Fallback: standard SIDEBAR display slot
        class_266 obj = null;
        // The team is looked up by the player's name string; its method_1202 value is mapped to a
        // display slot, and that slot's objective, if any, is used.
        class_268 team = sb.method_1164(client.field_1724.method_5477().getString());
        if (team != null) {
            class_8646 ts = class_8646.method_52622(team.method_1202());
            if (ts != null) obj = sb.method_1189(ts);
        }
        if (obj == null) obj = sb.method_1189(class_8646.field_45157);
        // With no objective there is no translation, and vanilla runs unmoved.
        if (obj == null) return;

        // Mirror vanilla: filter hidden, limit to 15 entries
        List<class_9011> entries = new ArrayList<>(sb.method_1184(obj));
        // Hidden entries are removed before sorting, so they count neither toward the 15-entry
        // limit nor the width.
        entries.removeIf(class_9011::method_55385);
        // Highest score first; equal scores are ordered by owner name, ignoring case.
        entries.sort(java.util.Comparator
            .<class_9011>comparingInt(class_9011::comp_2128).reversed()
            .thenComparing(class_9011::comp_2127, String.CASE_INSENSITIVE_ORDER));
        // subList keeps the first 15 after sorting, the same ones shown on screen.
        if (entries.size() > 15) entries = entries.subList(0, 15);
        // Nothing to draw means no offset is needed, and no matrix is pushed.
        if (entries.isEmpty()) return;

        // Replicate vanilla's width calculation
        class_327 tr = client.field_1772;
        int colonW = tr.method_1727(":");
        int maxW = tr.method_27525(obj.method_1114());
        for (class_9011 e : entries) {
            int scoreW = tr.method_1727(String.valueOf(e.comp_2128()));
            // An entry's width is its name plus a colon and its score text; if the score text
            // measures 0, no colon is added.
            int w = tr.method_27525(e.method_55387()) + (scoreW > 0 ? colonW + scoreW : 0);
            if (w > maxW) maxW = w;
        }

        // Compute vanilla sidebar top-left from actual GUI frame, then offset to custom target
        float vanillaX = ctx.method_51421() - maxW - 5f;
        float vanillaY = ctx.method_51443() / 2f - entries.size() * 6f - 10f;
        // A configured scoreboardX of 10 gives tx = 10 - 375 = -365, shifting vanilla's drawing
        // left onto the target.
        float tx = CalmeRo.config.scoreboardX - vanillaX;
        float ty = CalmeRo.config.scoreboardY - vanillaY;

        ctx.method_51448().pushMatrix();
        ctx.method_51448().translate(tx, ty);
        // Set only after the push, so the return hook pops only what was actually pushed.
        calmero$scorePushed = true;
    }

    @Inject(
        method = "renderScoreboardSidebar(Lnet/minecraft/client/gui/DrawContext;Lnet/minecraft/client/render/RenderTickCounter;)V",
        at = @At("RETURN")
    )
    private void onScoreboardReturn(class_332 ctx, class_9779 tc, CallbackInfo ci) {
        // An unpaired pop would unbalance the matrix stack for everything drawn later.
        if (calmero$scorePushed) {
            ctx.method_51448().popMatrix();
            calmero$scorePushed = false;
        }
    }

}
