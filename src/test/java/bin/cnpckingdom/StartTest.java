/*
 * Checks what the game start wires in. Every new DataStats implements INpcCombatSettings with
 * pinned default values, and four NPC entity types map to the shared default humanoid profile.
 * Translation keys in the main sources must also match the English language file exactly, in both
 * directions.
 */
package bin.cnpckingdom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bin.cnpckingdom.api.INpcCombatSettings;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.kingdomcomecombat.ai.HumanoidCombatAiProfiles;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.fabricmc.loader.standin.Launch;

import net.minecraft.class_1299;
import net.minecraft.class_1308;

import noppes.npcs.CustomEntities;
import noppes.npcs.entity.data.DataStats;

import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void startGivesEveryNpcStatsTheDefaultCombatSettings() throws Exception {
        // Called directly because this test touches nothing in Npcs, whose static block would
        // otherwise do the start.
        Launch.launch();

        // assertInstanceOf both checks and casts, so a plain new DataStats must already carry the
        // settings interface after start.
        INpcCombatSettings s = assertInstanceOf(INpcCombatSettings.class, new DataStats());
        // These defaults are the numbers other tests derive from, for example 0.12 knockback per
        // point, 1.45 combat spacing and reference delay 20.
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

    @Test
    void startGivesTheFourHumanoidNpcTypesTheDefaultHumanoidProfile() {
        class_1299<?>[] types = {CustomEntities.entityCustomNpc, CustomEntities.entityNPC64x32,
                CustomEntities.entityNpcAlex, CustomEntities.entityNpcClassicPlayer};
        for (class_1299<?> type : types) {
            // Any class_1308 built with one of these types gets the same default object, not a
            // copy, while a class_1308 of a fresh class_1299 gets null.
            assertSame(HumanoidCombatAiProfiles.defaultHumanoid(),
                    HumanoidCombatAiProfiles.getProfile(new class_1308(type, Npcs.SERVER)));
        }
        assertNull(HumanoidCombatAiProfiles.getProfile(Npcs.mob()));
    }

    @Test
    void everyTranslationKeyInTheCodeIsInTheLanguageFileAndNoOther() throws IOException {
        Set<String> used = new TreeSet<>();
        // Only string literals starting with cnpckingdom. and followed by letters and dots are
        // collected, so a key containing a digit or underscore would not be seen.
        Pattern key = Pattern.compile("\"(cnpckingdom\\.[A-Za-z.]+)\"");
        // The paths are relative, so the test must run with the project root as its working
        // directory.
        try (Stream<Path> files = Files.walk(Path.of("src/main/java"))) {
            for (Path file : files.filter(Files::isRegularFile).toList()) {
                Matcher matcher = key.matcher(Files.readString(file));
                while (matcher.find()) {
                    used.add(matcher.group(1));
                }
            }
        }
        Set<String> translated = new TreeSet<>();
        try (Reader reader = Files.newBufferedReader(Path.of("src/main/resources/assets/cnpckingdom/lang/en_us.json"))) {
            for (Map.Entry<String, JsonElement> entry : new JsonParser().parse(reader).getAsJsonObject().entrySet()) {
                translated.add(entry.getKey());
            }
        }
        // Equality fails both for a key used in code but missing from en_us.json and for a
        // translation that no code uses. TreeSet keeps both sets sorted, so a failure message
        // lists them in order.
        assertEquals(used, translated);
    }
}
