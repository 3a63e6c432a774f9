/*
 * Adds a star badge in front of the tab-list name of each player whose profile id
 * CalmeRoUsers.isDcUser accepts. Other entries keep the name vanilla returned.
 */
package com.calmero.mixin;

import com.calmero.CalmeRoUsers;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_355;
import net.minecraft.class_640;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_355.class)
public class PlayerListHudMixin {
    @Inject(method = "getPlayerName", at = @At("RETURN"), cancellable = true)
    private void addDcBadge(class_640 entry, CallbackInfoReturnable<class_2561> cir) {
        if (!CalmeRoUsers.isDcUser(entry.method_2966().id())) return;
        // One fixed profile name gets the class_124.field_1065 colour for its star; every other
        // matching player gets class_124.field_1074.
        boolean isHighlighted = "ExampleUser".equals(entry.method_2966().name());
        class_2561 badge = class_2561.method_43470("★ ")
                .method_10862(class_2583.field_24360
                        .method_10977(isHighlighted ? class_124.field_1065 : class_124.field_1074)
                        .method_10982(false));
        // An empty text holding the badge and then the original name, so the name keeps its own
        // styling and only the star uses the badge style.
        cir.setReturnValue(class_2561.method_43473()
                .method_10852(badge)
                .method_10852(cir.getReturnValue()));
    }
}
