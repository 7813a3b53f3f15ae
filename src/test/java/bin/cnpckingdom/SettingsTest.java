/*
 * Checks that the combat settings carried by DataStats are written by save and restored by
 * readToNBT. It also checks that a compound holding only some settings, or none, leaves the rest
 * at their defaults.
 */
package bin.cnpckingdom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bin.cnpckingdom.api.INpcCombatSettings;

import net.minecraft.class_2487;

import noppes.npcs.entity.data.DataStats;

import org.junit.jupiter.api.Test;

class SettingsTest {

    @Test
    void settingsSurviveSavingAndReading() {
        // Every value set here differs from its default, so reading it back proves the key was
        // saved and read rather than just defaulted.
        INpcCombatSettings saved = Npcs.settings(Npcs.npc());
        saved.cnpckingdom$setEnabled(false);
        saved.cnpckingdom$setAiLevel(1);
        saved.cnpckingdom$setDodgeChance(0.33);
        saved.cnpckingdom$setForwardStepCooldown(15);
        saved.cnpckingdom$setRealRangedFlow(false);
        // Saves into a fresh compound and reads it into a separate DataStats, so nothing can carry
        // over through the original object.
        class_2487 compound = ((DataStats) saved).save(new class_2487());

        DataStats read = new DataStats();
        read.readToNBT(compound);

        INpcCombatSettings settings = (INpcCombatSettings) read;
        assertFalse(settings.cnpckingdom$isEnabled());
        assertEquals(1, settings.cnpckingdom$getAiLevel());
        assertEquals(0.33, settings.cnpckingdom$getDodgeChance());
        assertEquals(15, settings.cnpckingdom$getForwardStepCooldown());
        assertFalse(settings.cnpckingdom$isRealRangedFlow());
    }

    @Test
    void readingKeepsTheDefaultsOfSettingsTheCompoundLacks() {
        class_2487 some = new class_2487();
        class_2487 root = new class_2487();
        // AiLevel 0 sits inside a nested compound named CnpcKingdom. Because 0 differs from the
        // default 3, the result proves the nested key is read, while every missing key keeps its
        // default.
        root.method_10569("AiLevel", 0);
        some.method_10566("CnpcKingdom", root);
        DataStats partial = new DataStats();
        partial.readToNBT(some);
        DataStats none = new DataStats();
        // An empty compound with no CnpcKingdom entry at all must leave defaults such as AI level
        // 3 and forward-step cooldown 70.
        none.readToNBT(new class_2487());

        INpcCombatSettings settings = (INpcCombatSettings) partial;
        assertEquals(0, settings.cnpckingdom$getAiLevel());
        assertTrue(settings.cnpckingdom$isEnabled());
        assertEquals(0.45, settings.cnpckingdom$getBlockChance());
        assertEquals(3, ((INpcCombatSettings) none).cnpckingdom$getAiLevel());
        assertEquals(70, ((INpcCombatSettings) none).cnpckingdom$getForwardStepCooldown());
    }
}
