package bin.cnpckingdom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bin.cnpckingdom.api.INpcCombatSettings;

import net.fabricmc.loader.standin.Launch;

import noppes.npcs.entity.data.DataStats;

import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void startGivesEveryNpcStatsTheDefaultCombatSettings() throws Exception {
        Launch.launch();

        INpcCombatSettings s = assertInstanceOf(INpcCombatSettings.class, new DataStats());
        assertTrue(s.cnpckingdom$isEnabled());
        assertEquals(3, s.cnpckingdom$getAiLevel());
        assertEquals(0.45, s.cnpckingdom$getBlockChance());
        assertEquals(0.25, s.cnpckingdom$getPerfectBlockChance());
        assertEquals(0.12, s.cnpckingdom$getDodgeChance());
        assertEquals(1.0, s.cnpckingdom$getAttackDesire());
        assertEquals(1, s.cnpckingdom$getComboLevel());
        assertEquals(0.3, s.cnpckingdom$getComboPlanChance());
        assertEquals(0.7, s.cnpckingdom$getFollowUpChance());
        assertEquals(3, s.cnpckingdom$getMaxFollowUps());
        assertEquals(5.0, s.cnpckingdom$getToughness());
        assertEquals(140.0, s.cnpckingdom$getStaminaMax());
        assertEquals(0.45, s.cnpckingdom$getStaminaRegen());
        assertEquals(0.4, s.cnpckingdom$getStartupSlowdown());
        assertTrue(s.cnpckingdom$isKeepDistance());
        assertEquals(1.45, s.cnpckingdom$getCombatSpacing());
        assertEquals(70, s.cnpckingdom$getForwardStepCooldown());
        assertEquals(0.5, s.cnpckingdom$getDirectionChangeChance());
        assertEquals(0.85, s.cnpckingdom$getPostAttackDirectionChangeChance());
        assertEquals(20, s.cnpckingdom$getReferenceDelay());
        assertEquals(0.12, s.cnpckingdom$getKnockbackPerPoint());
        assertEquals(1.0, s.cnpckingdom$getExtraAttackReach());
        assertTrue(s.cnpckingdom$isAllowUnarmedBlocking());
        assertTrue(s.cnpckingdom$isTightenAttackRhythm());
        assertTrue(s.cnpckingdom$isProtectEquipment());
        assertTrue(s.cnpckingdom$isRealRangedFlow());
    }
}
