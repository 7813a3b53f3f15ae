// Stand-in for Kingdom Come Combat's per-mob combat AI state.
package com.kingdomcomecombat.ai;

import com.kingdomcomecombat.combat.CombatDirection;

public class HumanoidCombatAiState {

    public int forwardStepChaseCooldownTicks;
    public int decisionTicks;
    public int stanceSwitchLockTicks;
    public int handSwitchCooldownTicks;
    public int pendingPostAttackHandSwitchCooldownTicks;
    public CombatDirection direction = CombatDirection.RIGHT;
    public CombatDirection pendingPostAttackDirection;
}
