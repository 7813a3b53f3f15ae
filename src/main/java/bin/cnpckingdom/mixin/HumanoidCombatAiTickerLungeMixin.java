/*
 * Runs after tryForwardStepChase returns. Only when that call returned true for a combat-managed
 * NPC with settings does it overwrite forwardStepChaseCooldownTicks with the NPC's configured
 * cooldown. Any other outcome keeps whatever cooldown the original method left in place.
 */
package bin.cnpckingdom.mixin;

import bin.cnpckingdom.api.INpcCombatSettings;
import bin.cnpckingdom.bridge.CombatAiStateAccess;
import bin.cnpckingdom.bridge.NpcCombatBridge;

import com.kingdomcomecombat.ai.HumanoidCombatAiProfile;
import com.kingdomcomecombat.ai.HumanoidCombatAiState;
import com.kingdomcomecombat.ai.HumanoidCombatAiTicker;

import net.minecraft.class_1308;
import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * After a successful forward-step chase, replaces the forward-step chase
 * cooldown with the NPC's own configured cooldown.
 */
@Mixin(value = HumanoidCombatAiTicker.class, remap = false)
public abstract class HumanoidCombatAiTickerLungeMixin {

    @Inject(method = "tryForwardStepChase", at = @At("RETURN"), remap = false)
    private static void cnpckingdom$shortenForwardStepCooldown(class_1308 mob, class_1309 target,
                                                                HumanoidCombatAiProfile profile,
                                                                HumanoidCombatAiState state, double distance,
                                                                CallbackInfoReturnable<Boolean> cir) {
        // Boolean.TRUE.equals treats a null return value as failure instead of throwing while
        // unboxing it.
        if (!Boolean.TRUE.equals(cir.getReturnValue())) {
            return;
        }
        if (!NpcCombatBridge.isCombatManaged(mob)) {
            return;
        }
        INpcCombatSettings settings = NpcCombatBridge.settings(mob);
        if (settings == null) {
            return;
        }
        // Prefers the state passed into the method and falls back to CombatAiStateAccess.get when
        // that is null; with neither available, nothing is written.
        HumanoidCombatAiState current = state != null ? state : CombatAiStateAccess.get(mob);
        if (current == null) {
            return;
        }
        current.forwardStepChaseCooldownTicks = settings.cnpckingdom$getForwardStepCooldown();
    }
}
