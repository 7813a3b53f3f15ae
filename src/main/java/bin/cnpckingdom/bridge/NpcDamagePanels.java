/*
 * Computes a damage normalization factor for the attacker's current server-side attack. The move's
 * thrust, strike and slash modifiers are multiplied by the main-hand weapon's damage panel when
 * one exists, then summed with total. Any missing piece falls back to 1.0, so the factor is
 * neutral when no attack is active.
 */
package bin.cnpckingdom.bridge;

import com.kingdomcomecombat.combat.ActiveServerAttack;
import com.kingdomcomecombat.combat.AttackMoveConfig;
import com.kingdomcomecombat.combat.ServerCombatState;
import com.kingdomcomecombat.equipment.DamageTypeProfile;
import com.kingdomcomecombat.equipment.EquipmentCombatAttributesRegistry;

import net.minecraft.class_1309;
import net.minecraft.class_1799;

public final class NpcDamagePanels {

    private NpcDamagePanels() {
    }

    public static double normalizationCompensation(class_1309 attacker) {
        if (attacker == null) {
            return 1.0;
        }
        ActiveServerAttack attack = ServerCombatState.getAttack(attacker.method_5667());
        if (attack == null) {
            return 1.0;
        }
        DamageTypeProfile move = moveModifiers(attack);
        if (move == null) {
            return 1.0;
        }
        DamageTypeProfile combined = move;
        class_1799 mainHand = attacker.method_6047();
        if (!mainHand.method_7960()) {
            // A null weapon damage panel leaves the move modifiers as they are.
            DamageTypeProfile weapon = EquipmentCombatAttributesRegistry.getWeapon(mainHand).damagePanel();
            if (weapon != null) {
                combined = weapon.multiply(move);
            }
        }
        double total = combined.total();
        // Near-zero, NaN or infinite totals fall back to 1.0, so the factor stays positive and
        // finite.
        if (total <= 1e-06 || !Double.isFinite(total)) {
            return 1.0;
        }
        return total;
    }

    private static DamageTypeProfile moveModifiers(ActiveServerAttack attack) {
        // A combo move supplies its own modifiers; otherwise the move config's three modifiers
        // form a profile, and with no config the result is null.
        if (attack.comboMove != null) {
            return attack.comboMove.damageModifiers();
        }
        AttackMoveConfig config = attack.moveConfig();
        if (config == null) {
            return null;
        }
        return new DamageTypeProfile(
                config.thrustModifier(),
                config.strikeModifier(),
                config.slashModifier());
    }
}
