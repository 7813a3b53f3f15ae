// Stand-in for Kingdom Come Combat's ServerHitDetectionSystem: hit damage, damage panels, blocking and
// equipment wear.
package com.kingdomcomecombat.collision;

import com.kingdomcomecombat.combat.ActiveServerAttack;
import com.kingdomcomecombat.combat.AttackMoveConfig;
import com.kingdomcomecombat.equipment.DamageTypeProfile;
import com.kingdomcomecombat.equipment.EquipmentCombatAttributesRegistry;

import net.minecraft.class_1309;
import net.minecraft.class_1799;

public final class ServerHitDetectionSystem {

    public enum PenetrationType {
        NONE,
        PARTIAL,
        FULL
    }

    private ServerHitDetectionSystem() {
    }

    /** A bare-handed hit, as vanilla deals it. */
    public static float calculateVanillaLikeAttackDamage(class_1309 attacker) {
        return 1.0F;
    }

    public static double armorPenetrationBaseDamage(class_1309 attacker, double baseDamage) {
        return baseDamage;
    }

    /** The move's (or the combo's, or the given) modifiers, times the held weapon's damage panel. */
    public static DamageTypeProfile getAttackDamageProfile(class_1309 attacker, ActiveServerAttack attack,
                                                           DamageTypeProfile overrideDamageModifiers) {
        DamageTypeProfile modifiers = overrideDamageModifiers;
        if (modifiers == null && attack.comboMove != null) {
            modifiers = attack.comboMove.damageModifiers();
        }
        if (modifiers == null) {
            AttackMoveConfig move = attack.moveConfig();
            modifiers = new DamageTypeProfile(move.thrustModifier(), move.strikeModifier(), move.slashModifier());
        }
        DamageTypeProfile panel = EquipmentCombatAttributesRegistry.getWeapon(attacker.method_6047()).damagePanel();
        return panel != null ? panel.multiply(modifiers) : modifiers;
    }

    public static void damageHeldWeaponDurability(class_1309 attacker, int amount) {
        wear(attacker.method_6047(), amount);
    }

    public static void damageBlockingWeaponDurability(class_1309 blocker) {
        wear(blocker.method_6047(), 1);
    }

    public static void damageShieldDurability(class_1309 blocker, PenetrationType penetration, boolean perfect) {
        wear(blocker.method_6079(), perfect ? 1 : 1 + penetration.ordinal());
    }

    public static double armorDurabilityDamageMultiplier(class_1309 attacker, class_1309 target) {
        return 1.0;
    }

    /** A weapon in the main hand or a shield in the off hand can block. */
    public static boolean canBlockWithMainHandOrOffhandShield(class_1309 entity) {
        return !entity.method_6047().method_7960() || !entity.method_6079().method_7960();
    }

    private static void wear(class_1799 stack, int amount) {
        if (!stack.method_7960()) {
            stack.method_7974(stack.method_7919() + amount);
        }
    }
}
