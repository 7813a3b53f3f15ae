/*
 * Hooks the return of onAttackFinished for combat-managed NPCs that have Tighten Attack Rhythm
 * enabled, and zeroes three timers on the NPC's AI state. Because it runs at RETURN, after the
 * original method, these zeros replace whatever values onAttackFinished itself assigned to those
 * fields.
 */
package bin.cnpckingdom.mixin;

import bin.cnpckingdom.api.INpcCombatSettings;
import bin.cnpckingdom.bridge.CombatAiStateAccess;
import bin.cnpckingdom.bridge.NpcCombatBridge;

import com.kingdomcomecombat.ai.HumanoidCombatAiState;
import com.kingdomcomecombat.ai.HumanoidCombatAiTicker;
import com.kingdomcomecombat.combat.ActiveServerAttack;

import net.minecraft.class_1308;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * When the NPC's "Tighten Attack Rhythm" setting is on, clears the decision
 * timer and the stance/hand switch cooldowns after an attack finishes, so
 * the next decision is not delayed.
 */
@Mixin(value = HumanoidCombatAiTicker.class, remap = false)
public abstract class HumanoidCombatAiTickerRhythmMixin {

    @Inject(method = "onAttackFinished", at = @At("RETURN"), remap = false)
    private static void cnpckingdom$clearPostAttackDecisionGate(class_1308 mob, ActiveServerAttack attack,
                                                                 CallbackInfo ci) {
        // A null attack is skipped as well, so timers are reset only for a finished attack object.
        if (attack == null || !NpcCombatBridge.isCombatManaged(mob)) {
            return;
        }
        INpcCombatSettings settings = NpcCombatBridge.settings(mob);
        if (settings == null || !settings.cnpckingdom$isTightenAttackRhythm()) {
            return;
        }
        // The state comes from CombatAiStateAccess rather than from a parameter; if there is no
        // state, there is nothing to reset.
        HumanoidCombatAiState state = CombatAiStateAccess.get(mob);
        if (state == null) {
            return;
        }
        state.decisionTicks = 0;
        state.stanceSwitchLockTicks = 0;
        state.handSwitchCooldownTicks = 0;
    }
}
