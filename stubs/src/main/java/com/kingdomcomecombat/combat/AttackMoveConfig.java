// Stand-in for Kingdom Come Combat's AttackMoveConfig: one attack move's settings.
package com.kingdomcomecombat.combat;

import java.util.List;

public record AttackMoveConfig(
        String id,
        double strikeModifier,
        double slashModifier,
        double thrustModifier,
        List<HitZoneRule> hitZoneRules,
        double impact,
        double staminaCost,
        boolean useRealHitbox,
        String animationName,
        int transitionTicks,
        int directHitTick,
        int weaponClashTick,
        String weaponClashSound,
        double masterCounterSpacing,
        double horizontalKnockback,
        String hitReaction,
        List<HeightPartRule> directHitHeightParts,
        CombatDirection defenseDirection,
        boolean classicDirectionalBlock,
        boolean blockable,
        boolean dodgeable,
        boolean jumpDodgeLegs) {

    public record HitZoneRule(String zone, double damageMultiplier) {
    }

    public record HeightPartRule(String part, double fromHeight, double toHeight) {
    }
}
