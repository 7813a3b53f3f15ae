// Stand-in for Kingdom Come Combat's CombatWeaponUtil: the attack move for a direction.
package com.kingdomcomecombat.combat;

import java.util.List;
import java.util.Locale;

import net.minecraft.class_1309;

public final class CombatWeaponUtil {

    private CombatWeaponUtil() {
    }

    public static AttackMoveConfig resolveAttackMove(class_1309 entity, CombatDirection direction) {
        boolean stab = direction == CombatDirection.STAB;
        return new AttackMoveConfig("kingdomcomecombat:" + direction.name().toLowerCase(Locale.ROOT),
                stab ? 0.2 : 0.5, stab ? 0.1 : 0.4, stab ? 0.7 : 0.1,
                List.of(new AttackMoveConfig.HitZoneRule("head", 1.5)), 1.0, 12.0, true, "attack_" + direction,
                4, 8, 6, "kingdomcomecombat:weapon_clash", 1.2, 0.4, "stagger",
                List.of(new AttackMoveConfig.HeightPartRule("legs", 0.0, 0.6)), direction, false, true, true,
                direction == CombatDirection.DOWN);
    }
}
