/*
 * Checks HumanoidCombatAiTicker's direction choice, forward-step chase cooldown and post-attack
 * timers. It compares a managed NPC, driven by its own settings, with an unmanaged mob that keeps
 * fixed values. Tests either build a HumanoidCombatAiState directly or take the one stateOf keeps
 * for an entity, and all pass the shared default profile.
 */
package bin.cnpckingdom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bin.cnpckingdom.api.INpcCombatSettings;

import com.kingdomcomecombat.ai.HumanoidCombatAiProfile;
import com.kingdomcomecombat.ai.HumanoidCombatAiProfiles;
import com.kingdomcomecombat.ai.HumanoidCombatAiState;
import com.kingdomcomecombat.ai.HumanoidCombatAiTicker;
import com.kingdomcomecombat.combat.ActiveServerAttack;
import com.kingdomcomecombat.combat.CombatDirection;
import com.kingdomcomecombat.combat.CombatWeaponUtil;
import com.kingdomcomecombat.equipment.EquipmentCombatAttributesRegistry;
import com.kingdomcomecombat.equipment.WeaponCombatAttributes;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1308;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

import noppes.npcs.entity.EntityCustomNpc;

import org.junit.jupiter.api.Test;

class TickerTest {

    /**
     * The default humanoid profile that StartTest pins for humanoid types; here it only fills the
     * profile argument.
     */
    private static final HumanoidCombatAiProfile PROFILE = HumanoidCombatAiProfiles.defaultHumanoid();

    @Test
    void directionChangesFollowTheNpcsChances() {
        EntityCustomNpc npc = Npcs.npc();
        INpcCombatSettings settings = Npcs.settings(npc);
        HumanoidCombatAiState state = new HumanoidCombatAiState();
        // Both locks start at 5 so the test can see a direction change clear them to 0.
        state.stanceSwitchLockTicks = 5;
        state.handSwitchCooldownTicks = 5;

        // The last argument picks which chance applies. With false the plain chance, 0.0 here,
        // applies, so nothing changes and the fresh state keeps RIGHT. With true the post-attack
        // chance, 1.0, applies and the direction must change.
        settings.cnpckingdom$setDirectionChangeChance(0.0);
        settings.cnpckingdom$setPostAttackDirectionChangeChance(1.0);
        assertFalse(HumanoidCombatAiTicker.maybeChangeDirection(npc, state, PROFILE, false));
        assertEquals(CombatDirection.RIGHT, state.direction);
        assertTrue(HumanoidCombatAiTicker.maybeChangeDirection(npc, state, PROFILE, true));
        assertNotEquals(CombatDirection.RIGHT, state.direction);
        assertEquals(0, state.stanceSwitchLockTicks);
        assertEquals(0, state.handSwitchCooldownTicks);

        settings.cnpckingdom$setDirectionChangeChance(1.0);
        CombatDirection before = state.direction;
        assertTrue(HumanoidCombatAiTicker.maybeChangeDirection(npc, state, PROFILE, false));
        assertNotEquals(before, state.direction);

        // For the NPC the choice moves away from UP and is stored as pendingPostAttackDirection,
        // with the pending hand-switch cooldown at -1. For the mob with a fresh state, the
        // follow-up after UP is expected to be DOWN.
        CombatDirection next = HumanoidCombatAiTicker.choosePostAttackDirection(npc, state, PROFILE, CombatDirection.UP);
        assertNotEquals(CombatDirection.UP, next);
        assertEquals(next, state.pendingPostAttackDirection);
        assertEquals(-1, state.pendingPostAttackHandSwitchCooldownTicks);
        assertEquals(CombatDirection.DOWN,
                HumanoidCombatAiTicker.choosePostAttackDirection(Npcs.mob(), new HumanoidCombatAiState(), PROFILE, CombatDirection.UP));
    }

    @Test
    void aPolearmOnlyTurnsSidewaysOrDownAndAFailedRollTakesTheNaturalFollowUp() {
        // A fresh class_1792 is registered with the true flag and no panel, so only this item
        // carries that entry.
        class_1792 spear = new class_1792();
        EquipmentCombatAttributesRegistry.registerWeapon(spear, new WeaponCombatAttributes(null, true, 1.0));
        EntityCustomNpc npc = Npcs.npc();
        npc.method_6122(class_1268.field_5808, new class_1799(spear));
        HumanoidCombatAiState state = new HumanoidCombatAiState();
        // Each of fifty draws after LEFT must be RIGHT or DOWN; repeating the draw makes a stray
        // direction likely to show up.
        for (int i = 0; i < 50; i++) {
            CombatDirection next = HumanoidCombatAiTicker.choosePostAttackDirection(npc, state, PROFILE, CombatDirection.LEFT);
            assertTrue(List.of(CombatDirection.RIGHT, CombatDirection.DOWN).contains(next), next.name());
        }

        // With the post-attack chance at 0 no roll succeeds, and the follow-up after DOWN is UP.
        Npcs.settings(npc).cnpckingdom$setPostAttackDirectionChangeChance(0.0);
        assertEquals(CombatDirection.UP,
                HumanoidCombatAiTicker.choosePostAttackDirection(npc, state, PROFILE, CombatDirection.DOWN));
    }

    @Test
    void aForwardStepChaseIsFollowedByTheNpcsOwnCooldown() {
        EntityCustomNpc npc = Npcs.npc();
        Npcs.settings(npc).cnpckingdom$setForwardStepCooldown(15);
        HumanoidCombatAiState own = new HumanoidCombatAiState();
        HumanoidCombatAiState host = new HumanoidCombatAiState();

        // Both chases succeed at distance 5.0. The NPC's cooldown comes from its setting of 15,
        // while the mob's is 40.
        assertTrue(HumanoidCombatAiTicker.tryForwardStepChase(npc, Npcs.mob(), PROFILE, own, 5.0));
        assertTrue(HumanoidCombatAiTicker.tryForwardStepChase(Npcs.mob(), Npcs.mob(), PROFILE, host, 5.0));
        assertEquals(15, own.forwardStepChaseCooldownTicks);
        assertEquals(40, host.forwardStepChaseCooldownTicks);
    }

    @Test
    void aTightenedRhythmClearsTheTimersAfterAnAttack() {
        EntityCustomNpc npc = Npcs.npc();
        EntityCustomNpc loose = Npcs.npc();
        Npcs.settings(loose).cnpckingdom$setTightenAttackRhythm(false);

        // With the tightened rhythm on, the decision, stance-lock and hand-switch timers are all 0
        // after an attack. With it off, and for the mob, they are 12, 8 and 8.
        assertEquals(List.of(0, 0, 0), afterAttack(npc));
        assertEquals(List.of(12, 8, 8), afterAttack(loose));
        assertEquals(List.of(12, 8, 8), afterAttack(Npcs.mob()));
    }

    private static List<Integer> afterAttack(class_1308 mob) {
        // The state is fetched before the call and read after it, so stateOf must return the same
        // object that onAttackFinished changes.
        HumanoidCombatAiState state = HumanoidCombatAiTicker.stateOf(mob);
        HumanoidCombatAiTicker.onAttackFinished(mob,
                new ActiveServerAttack(CombatWeaponUtil.resolveAttackMove(mob, CombatDirection.LEFT), null));
        return List.of(state.decisionTicks, state.stanceSwitchLockTicks, state.handSwitchCooldownTicks);
    }
}
