package bin.cnpckingdom;

import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.kingdomcomecombat.ai.HumanoidCombatAiProfile;
import com.kingdomcomecombat.ai.HumanoidCombatAiProfiles;

import noppes.npcs.entity.EntityCustomNpc;

import org.junit.jupiter.api.Test;

class ProfileTest {

    @Test
    void aManagedNpcKeepsItsProfileUntilItsMeleeStatsOrSettingsChange() {
        EntityCustomNpc npc = Npcs.npc();
        HumanoidCombatAiProfile first = HumanoidCombatAiProfiles.getProfile(npc);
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
}
