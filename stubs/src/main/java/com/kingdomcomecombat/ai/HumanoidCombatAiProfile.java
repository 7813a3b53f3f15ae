// Stand-in for Kingdom Come Combat's HumanoidCombatAiProfile: how a humanoid mob fights.
package com.kingdomcomecombat.ai;

public record HumanoidCombatAiProfile(
        int attackIntervalTicks,
        double attackDesire,
        double blockChance,
        double perfectBlockChance,
        int comboLevel,
        double comboPlanChance,
        double dodgeChance,
        int aiLevel,
        double staminaMax,
        double staminaRegen,
        double animationSpeed,
        double startupSlowdown,
        double toughness,
        double movementSpeedMultiplier,
        double followUpChance,
        int maxFollowUps,
        boolean keepDistance,
        boolean circleTarget,
        double combatEnterDistance,
        double attackDistance,
        double minTargetDistance,
        double approachDistance,
        double exhaustedRetreatDistance) {
}
