// Stand-in for Kingdom Come Combat's humanoid combat AI: each mob's state, and the decisions the mod hooks.
package com.kingdomcomecombat.ai;

import com.kingdomcomecombat.combat.ActiveServerAttack;
import com.kingdomcomecombat.combat.CombatDirection;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1308;
import net.minecraft.class_1309;

public final class HumanoidCombatAiTicker {

    private static final Map<UUID, HumanoidCombatAiState> STATES = new HashMap<>();

    private static final int FORWARD_STEP_COOLDOWN = 40;
    private static final int POST_ATTACK_DECISION_TICKS = 12;
    private static final int POST_ATTACK_SWITCH_LOCK_TICKS = 8;
    private static final double DIRECTION_CHANGE_CHANCE = 0.3;

    private HumanoidCombatAiTicker() {
    }

    /** The mob's combat state, made when the mob first enters combat. */
    public static HumanoidCombatAiState stateOf(class_1308 mob) {
        return STATES.computeIfAbsent(mob.method_5667(), uuid -> new HumanoidCombatAiState());
    }

    /** Steps towards a target that is out of reach but close, unless a step is still cooling down. */
    public static boolean tryForwardStepChase(class_1308 mob, class_1309 target, HumanoidCombatAiProfile profile,
                                              HumanoidCombatAiState state, double distance) {
        if (state.forwardStepChaseCooldownTicks > 0 || distance <= profile.attackDistance()
                || distance > profile.combatEnterDistance()) {
            return false;
        }
        state.forwardStepChaseCooldownTicks = FORWARD_STEP_COOLDOWN;
        return true;
    }

    /** After an attack the mob waits before its next decision and before switching stance or hand. */
    public static void onAttackFinished(class_1308 mob, ActiveServerAttack attack) {
        HumanoidCombatAiState state = STATES.get(mob.method_5667());
        if (state == null) {
            return;
        }
        state.decisionTicks = POST_ATTACK_DECISION_TICKS;
        state.stanceSwitchLockTicks = POST_ATTACK_SWITCH_LOCK_TICKS;
        state.handSwitchCooldownTicks = POST_ATTACK_SWITCH_LOCK_TICKS;
    }

    public static boolean maybeChangeDirection(class_1308 mob, HumanoidCombatAiState state,
                                               HumanoidCombatAiProfile profile, boolean afterAttack) {
        if (mob.method_59922().method_43058() >= DIRECTION_CHANGE_CHANCE) {
            return false;
        }
        CombatDirection[] directions = CombatDirection.values();
        state.direction = directions[(state.direction.ordinal() + 1) % directions.length];
        return true;
    }

    public static CombatDirection choosePostAttackDirection(class_1308 mob, HumanoidCombatAiState state,
                                                            HumanoidCombatAiProfile profile,
                                                            CombatDirection attackDirection) {
        state.pendingPostAttackDirection = CombatDirection.afterSuccessfulAttack(attackDirection);
        return state.pendingPostAttackDirection;
    }
}
