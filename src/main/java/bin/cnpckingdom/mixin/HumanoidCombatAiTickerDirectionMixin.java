/*
 * Overrides two static decisions in HumanoidCombatAiTicker for combat-managed NPCs that have
 * settings: whether to switch attack direction, and which direction follows an attack. Both read
 * their chance from INpcCombatSettings and roll with the mob's random source. Both also share
 * cnpckingdom$randomDirection, which picks among the allowed directions other than a given one.
 * When either gate fails (not managed, or no settings), the hook returns without a value and the
 * original ticker logic runs; otherwise the original is cancelled.
 */
package bin.cnpckingdom.mixin;

import bin.cnpckingdom.api.INpcCombatSettings;
import bin.cnpckingdom.bridge.NpcCombatBridge;

import com.kingdomcomecombat.ai.HumanoidCombatAiProfile;
import com.kingdomcomecombat.ai.HumanoidCombatAiState;
import com.kingdomcomecombat.ai.HumanoidCombatAiTicker;
import com.kingdomcomecombat.combat.CombatDirection;
import com.kingdomcomecombat.combat.CombatItemUtil;

import net.minecraft.class_1308;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * NPC attack-direction variation driven by the NPC's configured direction
 * change chances, for both regular and post-attack direction changes.
 *
 * A chance of zero or less disables the change; when the roll fails, the
 * post-attack direction falls back to the natural follow-up direction.
 */
@Mixin(value = HumanoidCombatAiTicker.class, remap = false)
public abstract class HumanoidCombatAiTickerDirectionMixin {

    @Inject(method = "maybeChangeDirection", at = @At("HEAD"), cancellable = true, remap = false)
    private static void cnpckingdom$varyAttackDirection(class_1308 mob, HumanoidCombatAiState state,
                                                         HumanoidCombatAiProfile profile, boolean afterAttack,
                                                         CallbackInfoReturnable<Boolean> cir) {
        if (!NpcCombatBridge.isCombatManaged(mob)) {
            return;
        }
        INpcCombatSettings settings = NpcCombatBridge.settings(mob);
        if (settings == null) {
            return;
        }
        // afterAttack selects which configured chance applies, so post-attack changes and regular
        // changes are tuned separately.
        double chance = afterAttack
            ? settings.cnpckingdom$getPostAttackDirectionChangeChance()
            : settings.cnpckingdom$getDirectionChangeChance();
        // Example: with a chance of 0.25, a roll of 0.6 fails (0.6 > 0.25) and the hook reports no
        // change, while a roll of 0.2 passes. Because of the short-circuit, a chance of zero or
        // less returns false without drawing a roll.
        if (chance <= 0.0D || mob.method_59922().method_43058() > chance) {
            cir.setReturnValue(false);
            return;
        }
        CombatDirection next = cnpckingdom$randomDirection(mob, state.direction);
        // randomDirection can hand back the current direction, and in that case nothing is changed
        // and the result is false.
        if (next == state.direction) {
            cir.setReturnValue(false);
            return;
        }
        // Applying the new direction also zeroes the stance-switch lock and the hand-switch
        // cooldown, so no leftover timer from the previous direction remains. Returning true tells
        // the caller that a change happened.
        state.direction = next;
        state.stanceSwitchLockTicks = 0;
        state.handSwitchCooldownTicks = 0;
        cir.setReturnValue(true);
    }

    @Inject(method = "choosePostAttackDirection", at = @At("HEAD"), cancellable = true, remap = false)
    private static void cnpckingdom$randomizePostAttackDirection(class_1308 mob, HumanoidCombatAiState state,
                                                                  HumanoidCombatAiProfile profile,
                                                                  CombatDirection attackDirection,
                                                                  CallbackInfoReturnable<CombatDirection> cir) {
        if (!NpcCombatBridge.isCombatManaged(mob)) {
            return;
        }
        INpcCombatSettings settings = NpcCombatBridge.settings(mob);
        if (settings == null) {
            return;
        }
        // Unlike maybeChangeDirection, a failed roll here does not keep the current direction; it
        // falls back to CombatDirection.afterSuccessfulAttack of the attack's direction.
        double postAttackChance = settings.cnpckingdom$getPostAttackDirectionChangeChance();
        CombatDirection next;
        // Example: with postAttackChance at 0.5, a roll of 0.4 picks a random direction other than
        // attackDirection, and a roll of 0.7 uses the follow-up direction.
        if (postAttackChance > 0.0D && mob.method_59922().method_43058() <= postAttackChance) {
            next = cnpckingdom$randomDirection(mob, attackDirection);
        } else {
            next = CombatDirection.afterSuccessfulAttack(attackDirection);
        }
        // On both branches the choice is stored as pending on the state, and the pending
        // hand-switch cooldown is set to -1 before the choice is returned.
        state.pendingPostAttackDirection = next;
        state.pendingPostAttackHandSwitchCooldownTicks = -1;
        cir.setReturnValue(next);
    }

    // Picks a random direction other than the current one; polearms are
    // limited to LEFT, RIGHT and DOWN.
    private static CombatDirection cnpckingdom$randomDirection(class_1308 mob, CombatDirection current) {
        // The main-hand item decides the option set: polearms get the fixed three-element array,
        // and anything else gets every CombatDirection constant.
        class_1799 mainHand = mob.method_6047();
        CombatDirection[] options = CombatItemUtil.isPolearm(mainHand)
            ? new CombatDirection[]{CombatDirection.LEFT, CombatDirection.RIGHT, CombatDirection.DOWN}
            : CombatDirection.values();
        // The first pass counts the options that differ from current, so the random index is drawn
        // over exactly those options.
        int candidates = 0;
        for (CombatDirection option : options) {
            if (option != current) {
                candidates++;
            }
        }
        // With nothing to choose from, current is returned; maybeChangeDirection treats that as no
        // change, and choosePostAttackDirection stores it as is.
        if (candidates == 0) {
            return current;
        }
        // The second pass skips current and counts pick down, so pick k selects the k-th
        // non-current option in array order. Example: a polearm with current RIGHT has 2
        // candidates (LEFT, DOWN); a pick of 1 passes LEFT, drops to 0, and returns DOWN.
        int pick = mob.method_59922().method_43048(candidates);
        for (CombatDirection option : options) {
            if (option == current) {
                continue;
            }
            if (pick == 0) {
                return option;
            }
            pick--;
        }
        // Reached only when pick never counts down to zero among the candidates, such as a pick at
        // or beyond candidates.
        return current;
    }
}
