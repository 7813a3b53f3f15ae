/*
 * Checks how HumanoidCombatAiProfiles.getProfile builds a profile for a managed NPC from its melee
 * delay and range plus its combat settings. It also covers when a cached profile is reused, which
 * NPCs get none, and the limits the derived values are held to. Expectations use the defaults
 * pinned in StartTest unless a test overrides them.
 */
package bin.cnpckingdom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import bin.cnpckingdom.api.INpcCombatSettings;

import com.kingdomcomecombat.ai.HumanoidCombatAiProfile;
import com.kingdomcomecombat.ai.HumanoidCombatAiProfiles;

import net.minecraft.class_1799;
import net.minecraft.class_1802;

import noppes.npcs.CustomEntities;
import noppes.npcs.api.wrapper.ItemStackWrapper;
import noppes.npcs.entity.EntityCustomNpc;
import noppes.npcs.entity.EntityNPCInterface;

import org.junit.jupiter.api.Test;

class ProfileTest {

    @Test
    void aManagedNpcsProfileComesFromItsMeleeStatsAndSettings() {
        EntityCustomNpc npc = Npcs.npc();
        npc.stats.melee.setDelay(10);
        npc.stats.melee.setRange(3);

        // With the default reference delay of 20 and delay 10, animation speed is 20 / 10 = 2.0.
        // Range 3 plus the default extra reach of 1.0 gives an attack distance of 4.0.
        HumanoidCombatAiProfile profile = HumanoidCombatAiProfiles.getProfile(npc);

        assertEquals(10, profile.attackIntervalTicks());
        assertEquals(2.0, profile.animationSpeed(), 1e-9);
        assertEquals(4.0, profile.attackDistance(), 1e-9);
        // Approach distance is attack distance times the default combat spacing of 1.45, giving
        // 5.8. Combat-enter adds 3.5 to that (9.3) and exhausted-retreat adds 2.0 (7.8).
        assertEquals(4.0 * 1.45, profile.approachDistance(), 1e-9);
        assertEquals(4.0 * 1.45 + 3.5, profile.combatEnterDistance(), 1e-9);
        assertEquals(4.0 * 1.45 + 2.0, profile.exhaustedRetreatDistance(), 1e-9);
        assertEquals(0.45, profile.blockChance());
        assertEquals(3, profile.aiLevel());
    }

    @Test
    void aManagedNpcKeepsItsProfileUntilItsMeleeStatsOrSettingsChange() {
        EntityCustomNpc npc = Npcs.npc();
        HumanoidCombatAiProfile first = HumanoidCombatAiProfiles.getProfile(npc);
        // assertSame proves that a repeat call with nothing changed returns the cached object, not
        // an equal new one. Each later change to delay, range or a setting must yield a new
        // instance.
        assertSame(first, HumanoidCombatAiProfiles.getProfile(npc));

        npc.stats.melee.setDelay(30);
        HumanoidCombatAiProfile afterDelay = HumanoidCombatAiProfiles.getProfile(npc);
        assertNotSame(first, afterDelay);

        npc.stats.melee.setRange(4);
        HumanoidCombatAiProfile afterRange = HumanoidCombatAiProfiles.getProfile(npc);
        assertNotSame(afterDelay, afterRange);

        Npcs.settings(npc).cnpckingdom$setBlockChance(0.9);
        assertNotSame(afterRange, HumanoidCombatAiProfiles.getProfile(npc));
    }

    /**
     * Each rejected NPC differs from a plain managed one in a single way: the enabled setting off,
     * ais.onAttack set to 1, a projectile in the inventory, the base EntityNPCInterface type, or
     * method_5768 or method_31472 called. Each of them must get null.
     */
    @Test
    void onlyAFightingHumanoidNpcInPlayIsCombatManaged() {
        assertNotNull(HumanoidCombatAiProfiles.getProfile(Npcs.npc()));

        EntityCustomNpc disabled = Npcs.npc();
        Npcs.settings(disabled).cnpckingdom$setEnabled(false);
        EntityCustomNpc fleeing = Npcs.npc();
        fleeing.ais.onAttack = 1;
        EntityCustomNpc ranged = Npcs.npc();
        ranged.inventory.setProjectile(new ItemStackWrapper(new class_1799(class_1802.field_8107)));
        EntityNPCInterface notHumanoid = new EntityNPCInterface(CustomEntities.entityCustomNpc, Npcs.SERVER);
        EntityCustomNpc killed = Npcs.npc();
        killed.method_5768();
        EntityCustomNpc removed = Npcs.npc();
        removed.method_31472();

        for (EntityNPCInterface npc : new EntityNPCInterface[]{disabled, fleeing, ranged, notHumanoid, killed, removed}) {
            assertNull(HumanoidCombatAiProfiles.getProfile(npc));
        }
    }

    @Test
    void profileValuesAreClampedAndFloored() {
        EntityCustomNpc npc = Npcs.npc();
        INpcCombatSettings settings = Npcs.settings(npc);
        // Delay 400 would give 20 / 400 = 0.05, which is expected to be raised to 0.2. Range 1
        // with no extra reach is raised to an attack distance of 2.0. Approach comes out at 2.5
        // rather than 2.0 × 0.5 = 1.0, and a perfect-block chance of 0.05 is raised to 0.2.
        npc.stats.melee.setDelay(400);
        npc.stats.melee.setRange(1);
        settings.cnpckingdom$setExtraAttackReach(0.0);
        settings.cnpckingdom$setCombatSpacing(0.5);
        settings.cnpckingdom$setPerfectBlockChance(0.05);
        HumanoidCombatAiProfile slow = HumanoidCombatAiProfiles.getProfile(npc);
        assertEquals(0.2, slow.animationSpeed(), 1e-9);
        assertEquals(2.0, slow.attackDistance(), 1e-9);
        assertEquals(2.5, slow.approachDistance(), 1e-9);
        assertEquals(0.2, slow.perfectBlockChance(), 1e-9);

        // Delay 1 would give 20, which is capped at 3.0. Range 60 plus 1.0 reach is capped at 24.0
        // for both distances. A perfect-block chance of exactly 0.0 stays 0.0, unlike 0.05.
        npc.stats.melee.setDelay(1);
        npc.stats.melee.setRange(60);
        settings.cnpckingdom$setPerfectBlockChance(0.0);
        HumanoidCombatAiProfile fast = HumanoidCombatAiProfiles.getProfile(npc);
        assertEquals(3.0, fast.animationSpeed(), 1e-9);
        assertEquals(24.0, fast.attackDistance(), 1e-9);
        assertEquals(24.0, fast.approachDistance(), 1e-9);
        assertEquals(0.0, fast.perfectBlockChance());
    }
}
