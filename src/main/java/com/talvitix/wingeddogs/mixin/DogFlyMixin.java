/*
 * Injects two hooks into class_1493. One forces method_6178 to return false when its target is the
 * result of method_35057(). The other runs after every method_5773 call. On the first few calls it
 * changes two flags and drops a target equal to method_35057(). Where method_8608 is false, it
 * zeroes field_6017 and replaces the velocity so the entity heads toward a live target or toward a
 * class_1657 returned by method_35057().
 */
package com.talvitix.wingeddogs.mixin;

import net.minecraft.class_1309;
import net.minecraft.class_1493;
import net.minecraft.class_1657;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1493.class)
public class DogFlyMixin {

    private boolean wingeddogs_loaded = false;

    /**
     * Setting a return value on cir cancels the original method and returns false; otherwise the
     * original body runs unchanged.
     */
    @Inject(method = "method_6178", at = @At("HEAD"), cancellable = true)
    private void canAttackWithOwner(class_1309 target, class_1309 owner, CallbackInfoReturnable<Boolean> cir) {
        // The cast through Object compiles because this mixin class is not a class_1493 subtype;
        // at runtime it is the target instance.
        class_1493 wolf = (class_1493) (Object) this;
        // Eğer hedef köpeğin kendi sahibiyse saldırmasına izin verme!
        if (target == wolf.method_35057()) {
            cir.setReturnValue(false);
        }
    }

    private boolean firstTick = true;

    /**
     * Runs at TAIL, so it overrides whatever the original method_5773 left for this call.
     */
    @Inject(method = "method_5773", at = @At("TAIL"))
    private void onTick(CallbackInfo ci) {
        class_1493 wolf = (class_1493) (Object) this;

        // İlk birkaç tick: evcil köpeği kaldır ve sahibini hedeflemesini engelle
        if (wolf.field_6012 < 5 && wolf.method_6181() && !wolf.method_24345()) {
            wolf.method_24346(false);
            wolf.method_6179(false);
            // This is a reference comparison, so two null results also enter the branch.
            if (wolf.method_5968() == wolf.method_35057()) {
                wolf.method_5980(null);
                wolf.method_6015(null);
            }
        }


        // Everything below runs only where method_8608 is false.
        if (wolf.method_73183().method_8608()) return;

        wolf.field_6017 = 0.0;

        class_1309 target = wolf.method_5968();

        // Returns at once, so no velocity is set on this call.
        if (target != null && target == wolf.method_35057()) {
            wolf.method_5980(null);
            wolf.method_6015(null);
            return;
        }

        if (wolf.method_24828()) return;
        if (wolf.method_6172()) return;

        // 1. Saldırı modu
        if (target != null && target.method_5805()) {
            double dx = target.method_23317() - wolf.method_23317();
            double dy = target.method_23318() - wolf.method_23318();
            double dz = target.method_23321() - wolf.method_23321();
            // dist is only zero in the close branch, which never divides by it. For an offset of
            // (3,0,4), dist is 5 and the direction is (0.6,0,0.8).
            double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);

            // An offset only along +z gives atan2 of 90 degrees, so yaw is 0; an offset only along
            // +x gives -90.
            float yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90f;
            wolf.method_36456(yaw);
            wolf.method_5847(yaw);
            wolf.field_6283 = yaw;

            // Direction (0.6,0,0.8) gives velocity (0.21,0.02,0.28).
            if (dist > 1.5) {
                // Hedefe uç!
                wolf.method_18800(
                        dx / dist * 0.35,
                        dy / dist * 0.35 + 0.02,
                        dz / dist * 0.35
                );
            } else {
                // Yakın: saldır ve hasar ver
                if (wolf.method_73183() instanceof class_3218 serverWorld) {
                    wolf.method_6121(serverWorld, target);
                }
                // Halves the horizontal components and sets the vertical one to 0.2.
                wolf.method_18800(wolf.method_18798().field_1352 * 0.5, 0.2, wolf.method_18798().field_1350 * 0.5);
            }
            // Keeps the follow branch from overriding this velocity.
            return;
        }

        // 2. Takip modu - sahibini takip et
        if (wolf.method_35057() instanceof class_1657 owner) {
            double dx = owner.method_23317() - wolf.method_23317();
            double dy = owner.method_23318() - wolf.method_23318();
            double dz = owner.method_23321() - wolf.method_23321();
            double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);

            float yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90f;
            wolf.method_36456(yaw);
            wolf.method_5847(yaw);
            wolf.field_6283 = yaw;

            // An offset of (0,0,10) gives (0,0.05,0.15). Within 4.0, each component shrinks by 0.8
            // per call, for example 0.5, then 0.4, then 0.32.
            if (dist > 4.0) {
                wolf.method_18800(
                        dx / dist * 0.15,
                        dy / dist * 0.15 + 0.05,
                        dz / dist * 0.15
                );
            } else {
                // Yakındayken havada sabit dönsün (bekleme pozisyonu)
                wolf.method_18800(wolf.method_18798().field_1352 * 0.8, wolf.method_18798().field_1351 * 0.8, wolf.method_18798().field_1350 * 0.8);
            }
        }
    }
}
