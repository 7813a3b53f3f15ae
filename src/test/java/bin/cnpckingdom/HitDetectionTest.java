/*
 * Checks how the hit-detection and weapon code treats a managed NPC differently from a plain
 * class_1308 mob, covering damage, armour-penetration base, damage panel, knockback, attack speed,
 * unarmed blocking and equipment wear. The class_1792 registered once in the static block is put
 * in the main hand by armed. attack stores an ActiveServerAttack in ServerCombatState under the
 * attacker's method_5667 key, and the damage methods read it back from there, so attack must run
 * before those assertions.
 */
package bin.cnpckingdom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.kingdomcomecombat.collision.ServerHitDetectionSystem;
import com.kingdomcomecombat.combat.ActiveServerAttack;
import com.kingdomcomecombat.combat.AttackMoveConfig;
import com.kingdomcomecombat.combat.CombatDirection;
import com.kingdomcomecombat.combat.CombatWeaponUtil;
import com.kingdomcomecombat.combat.ComboMove;
import com.kingdomcomecombat.combat.ServerCombatState;
import com.kingdomcomecombat.equipment.DamageTypeProfile;
import com.kingdomcomecombat.equipment.EquipmentCombatAttributesRegistry;
import com.kingdomcomecombat.equipment.WeaponCombatAttributes;

import java.lang.reflect.RecordComponent;

import net.minecraft.class_1268;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

import noppes.npcs.entity.EntityCustomNpc;

import org.junit.jupiter.api.Test;

class HitDetectionTest {

    /**
     * SWORD is one shared class_1792, and every test here relies on its registry entry: panel (2,
     * 1, 0.5), flag false, speed multiplier 0.6.
     */
    private static final class_1792 SWORD = new class_1792();

    static {
        // The registry is shared with other test classes. Registration runs once, when the class
        // loads, before any test builds an armed entity.
        EquipmentCombatAttributesRegistry.registerWeapon(SWORD,
                new WeaponCombatAttributes(new DamageTypeProfile(2.0, 1.0, 0.5), false, 0.6));
    }

    @Test
    void hitDamageAndArmourPenetrationComeFromTheNpcsMeleeStrength() {
        EntityCustomNpc npc = armed(Npcs.npc());
        npc.stats.melee.setStrength(7.0F);
        class_1308 mob = armed(Npcs.mob());
        // Each attacker gets the LEFT move resolved for itself. The damage and penetration methods
        // take the attack from ServerCombatState, not as an argument.
        attack(npc, new ActiveServerAttack(CombatWeaponUtil.resolveAttackMove(npc, CombatDirection.LEFT), null));
        attack(mob, new ActiveServerAttack(CombatWeaponUtil.resolveAttackMove(mob, CombatDirection.LEFT), null));

        // The managed NPC's damage is its melee strength of 7, while the mob, which has no such
        // stat, is expected to deal 1.0.
        assertEquals(7.0F, ServerHitDetectionSystem.calculateVanillaLikeAttackDamage(npc));
        assertEquals(1.0F, ServerHitDetectionSystem.calculateVanillaLikeAttackDamage(mob));
        // Move (thrust 0.1, strike 0.5, slash 0.4) x weapon panel (2, 1, 0.5) totals 0.9.
        assertEquals(7.0 * 0.9, ServerHitDetectionSystem.armorPenetrationBaseDamage(npc, 3.0), 1e-9);
        // For the mob the 3.0 passed in comes back untouched. Only the managed NPC has it replaced
        // by strength times the panel total.
        assertEquals(3.0, ServerHitDetectionSystem.armorPenetrationBaseDamage(mob, 3.0));

        // With a null third argument the panel is built from the stored move and the weapon. For
        // the NPC it is scaled to total 1.0, so the raw strike of 0.5 out of 0.9 becomes 0.5 /
        // 0.9, about 0.556.
        DamageTypeProfile panel = ServerHitDetectionSystem.getAttackDamageProfile(npc, ServerCombatState.getAttack(npc.method_5667()), null);
        assertEquals(1.0, panel.total(), 1e-9);
        assertEquals(0.5 / 0.9, panel.strike(), 1e-9);
        // The mob's panel keeps the raw total of 0.9, unscaled.
        assertEquals(0.9, ServerHitDetectionSystem.getAttackDamageProfile(mob, ServerCombatState.getAttack(mob.method_5667()), null).total(), 1e-9);
    }

    /**
     * Checks a panel passed as the third argument. An all-zero panel comes back unchanged, and
     * (0.2, 0.2, 0.8) times the weapon's (2, 1, 0.5) gives (0.4, 0.2, 0.4), which already totals
     * 1.0.
     */
    @Test
    void damagePanelRules() {
        EntityCustomNpc npc = armed(Npcs.npc());
        ActiveServerAttack attack = new ActiveServerAttack(CombatWeaponUtil.resolveAttackMove(npc, CombatDirection.LEFT), null);
        DamageTypeProfile zero = new DamageTypeProfile(0.0, 0.0, 0.0);
        assertEquals(zero, ServerHitDetectionSystem.getAttackDamageProfile(npc, attack, zero));
        assertEquals(new DamageTypeProfile(0.4, 0.2, 0.4),
                ServerHitDetectionSystem.getAttackDamageProfile(npc, attack, new DamageTypeProfile(0.2, 0.2, 0.8)));

        npc.stats.melee.setStrength(7.0F);
        // A ComboMove's own panel takes the place of the move's. (1, 0, 0) times the weapon's (2,
        // 1, 0.5) totals 2.0, so with strength 7 the base becomes 14.
        attack(npc, new ActiveServerAttack(attack.moveConfig(), new ComboMove(new DamageTypeProfile(1.0, 0.0, 0.0))));
        assertEquals(7.0 * 2.0, ServerHitDetectionSystem.armorPenetrationBaseDamage(npc, 3.0), 1e-9);
    }

    /**
     * Only horizontalKnockback may differ between the NPC's resolved move and the mob's. The loop
     * compares every other record component through its accessor, so a component added to
     * AttackMoveConfig is covered without editing this test.
     */
    @Test
    void theResolvedMoveCarriesTheNpcsKnockbackAndNothingElseChanges() throws Exception {
        EntityCustomNpc npc = Npcs.npc();
        npc.stats.melee.setKnockback(2);
        AttackMoveConfig own = CombatWeaponUtil.resolveAttackMove(npc, CombatDirection.DOWN);
        AttackMoveConfig host = CombatWeaponUtil.resolveAttackMove(Npcs.mob(), CombatDirection.DOWN);

        // Knockback 2 at the default 0.12 per point, on top of 0.08, gives 0.32, while the mob
        // keeps the move's 0.4.
        assertEquals(0.08 + 2 * 0.12, own.horizontalKnockback(), 1e-9);
        assertEquals(0.4, host.horizontalKnockback());
        for (RecordComponent component : AttackMoveConfig.class.getRecordComponents()) {
            if (!component.getName().equals("horizontalKnockback")) {
                assertEquals(component.getAccessor().invoke(host), component.getAccessor().invoke(own), component.getName());
            }
        }

        // At knockback 0 only the 0.08 remains. At 50 the sum 0.08 + 50 × 0.12 = 6.08 is expected
        // to be capped at 1.0.
        npc.stats.melee.setKnockback(0);
        assertEquals(0.08, CombatWeaponUtil.resolveAttackMove(npc, CombatDirection.DOWN).horizontalKnockback(), 1e-9);
        npc.stats.melee.setKnockback(50);
        assertEquals(1.0, CombatWeaponUtil.resolveAttackMove(npc, CombatDirection.DOWN).horizontalKnockback(), 1e-9);
    }

    /**
     * With the same SWORD in hand, the NPC's multiplier stays 1.0 while the mob gets the
     * registered 0.6.
     */
    @Test
    void aManagedNpcsWeaponDoesNotChangeItsAttackSpeed() {
        assertEquals(1.0, EquipmentCombatAttributesRegistry.weaponAttackSpeedMultiplier(armed(Npcs.npc())));
        assertEquals(0.6, EquipmentCombatAttributesRegistry.weaponAttackSpeedMultiplier(armed(Npcs.mob())));
    }

    /**
     * An NPC with nothing in hand can block by default, and turning off the unarmed-blocking
     * setting stops that. Arming it restores blocking even with that setting still off.
     */
    @Test
    void anEmptyHandedNpcBlocksOnlyWhenAllowed() {
        EntityCustomNpc npc = Npcs.npc();
        assertTrue(ServerHitDetectionSystem.canBlockWithMainHandOrOffhandShield(npc));
        Npcs.settings(npc).cnpckingdom$setAllowUnarmedBlocking(false);
        assertFalse(ServerHitDetectionSystem.canBlockWithMainHandOrOffhandShield(npc));
        assertTrue(ServerHitDetectionSystem.canBlockWithMainHandOrOffhandShield(armed(npc)));
    }

    /**
     * Protection is on by default, so wearAll leaves method_7919 at 0 in both hands and the armour
     * multiplier at 0.0. With protection off, the same calls wear the main hand to 4, more than
     * the 3 passed to damageHeldWeaponDurability alone, and the multiplier becomes 1.0.
     */
    @Test
    void protectedEquipmentTakesNoWear() {
        EntityCustomNpc npc = armed(Npcs.npc());
        // A plain, unregistered class_1792 goes in the offhand so that the offhand holds something
        // whose wear the test can read.
        npc.method_6122(class_1268.field_5810, new class_1799(new class_1792()));
        class_1309 attacker = Npcs.mob();

        wearAll(npc);
        assertEquals(0, npc.method_6047().method_7919());
        assertEquals(0, npc.method_6079().method_7919());
        assertEquals(0.0, ServerHitDetectionSystem.armorDurabilityDamageMultiplier(attacker, npc));

        Npcs.settings(npc).cnpckingdom$setProtectEquipment(false);
        wearAll(npc);
        assertEquals(4, npc.method_6047().method_7919());
        assertNotEquals(0, npc.method_6079().method_7919());
        assertEquals(1.0, ServerHitDetectionSystem.armorDurabilityDamageMultiplier(attacker, npc));
    }

    /**
     * Calls each of the three wear paths once: 3 as the held-weapon amount, and
     * PenetrationType.NONE with false for the shield. One pass therefore exercises every path the
     * protection setting must cover.
     */
    private static void wearAll(EntityCustomNpc npc) {
        ServerHitDetectionSystem.damageHeldWeaponDurability(npc, 3);
        ServerHitDetectionSystem.damageBlockingWeaponDurability(npc);
        ServerHitDetectionSystem.damageShieldDurability(npc, ServerHitDetectionSystem.PenetrationType.NONE, false);
    }

    /**
     * Returns the same entity, typed as its own class, so armed(Npcs.npc()) still reaches NPC-only
     * fields such as stats.
     */
    private static <T extends class_1309> T armed(T entity) {
        entity.method_6122(class_1268.field_5808, new class_1799(SWORD));
        return entity;
    }

    /**
     * Stores the attack under the attacker's method_5667 key, replacing whatever that key held.
     * The damage and penetration methods find it there.
     */
    private static void attack(class_1309 attacker, ActiveServerAttack attack) {
        ServerCombatState.setAttack(attacker.method_5667(), attack);
    }
}
