/*
 * Builds the HumanoidCombatAiProfile that drives a managed NPC's combat AI from its melee stats
 * and combat settings. profileFor rejects unmanaged NPCs, then reuses the profile cached on the
 * entity through NpcCombatState while the settings hash, melee delay and melee range stay
 * unchanged, and otherwise rebuilds and stores it. build derives the attack timing, animation
 * speed and a chain of engagement distances through NpcCombatBridge.
 */
package bin.cnpckingdom.bridge;

import bin.cnpckingdom.api.INpcCombatSettings;
import bin.cnpckingdom.api.NpcCombatSettings;

import com.kingdomcomecombat.ai.HumanoidCombatAiProfile;
import com.kingdomcomecombat.combat.CombatMovementConfig;

import net.minecraft.class_1309;

import noppes.npcs.entity.EntityNPCInterface;
import noppes.npcs.entity.data.DataMelee;

public final class NpcProfileFactory {

    private NpcProfileFactory() {
    }

    public static HumanoidCombatAiProfile profileFor(class_1309 entity) {
        EntityNPCInterface npc = NpcCombatBridge.asNpc(entity);
        if (npc == null || !NpcCombatBridge.isCombatManaged(npc)) {
            return null;
        }

        DataMelee melee = npc.stats.melee;
        INpcCombatSettings settings = NpcCombatSettings.of(npc);
        // The settings are fetched again here because isCombatManaged returns only a boolean.
        if (melee == null || settings == null) {
            return null;
        }

        NpcCombatState state = NpcCombatState.of(npc);
        if (state == null) {
            // Entities without the cache interface get a freshly built profile on every call.
            return build(melee, settings);
        }

        // Delay and range are the only melee stats build reads, so together with the settings hash
        // they cover every input to the profile.
        int delay = melee.getDelay();
        int range = melee.getRange();
        int revision = settingsRevision(settings);
        HumanoidCombatAiProfile cached = state.cnpckingdom$cachedProfile();
        // Reuse needs both a stored profile and a matching key; the first call always builds and
        // stores one.
        if (cached != null && state.cnpckingdom$profileMatches(revision, delay, range)) {
            return cached;
        }

        HumanoidCombatAiProfile profile = build(melee, settings);
        state.cnpckingdom$storeProfile(profile, revision, delay, range);
        return profile;
    }

    // Hash over all settings that feed the profile, used to detect when a cached profile is stale.
    private static int settingsRevision(INpcCombatSettings s) {
        // Uses the usual multiply-by-31 fold; doubles enter through Double.hashCode and booleans
        // as 1 or 0.
        int result = s.cnpckingdom$isEnabled() ? 1 : 0;
        result = 31 * result + s.cnpckingdom$getAiLevel();
        result = 31 * result + Double.hashCode(s.cnpckingdom$getBlockChance());
        result = 31 * result + Double.hashCode(s.cnpckingdom$getPerfectBlockChance());
        result = 31 * result + Double.hashCode(s.cnpckingdom$getDodgeChance());
        result = 31 * result + Double.hashCode(s.cnpckingdom$getAttackDesire());
        result = 31 * result + s.cnpckingdom$getComboLevel();
        result = 31 * result + Double.hashCode(s.cnpckingdom$getComboPlanChance());
        result = 31 * result + Double.hashCode(s.cnpckingdom$getFollowUpChance());
        result = 31 * result + s.cnpckingdom$getMaxFollowUps();
        result = 31 * result + Double.hashCode(s.cnpckingdom$getToughness());
        result = 31 * result + Double.hashCode(s.cnpckingdom$getStaminaMax());
        result = 31 * result + Double.hashCode(s.cnpckingdom$getStaminaRegen());
        result = 31 * result + Double.hashCode(s.cnpckingdom$getStartupSlowdown());
        result = 31 * result + (s.cnpckingdom$isKeepDistance() ? 1 : 0);
        result = 31 * result + Double.hashCode(s.cnpckingdom$getCombatSpacing());
        result = 31 * result + Double.hashCode(s.cnpckingdom$getExtraAttackReach());
        result = 31 * result + s.cnpckingdom$getReferenceDelay();
        return result;
    }

    private static HumanoidCombatAiProfile build(DataMelee melee, INpcCombatSettings settings) {
        int attackInterval = NpcCombatBridge.attackIntervalTicks(melee);
        double animationSpeed = NpcCombatBridge.animationSpeed(melee, settings);
        double attackDistance = NpcCombatBridge.attackDistance(melee, settings);
        // Spacing below 1 is raised to 1, so the spaced distance is never shorter than the attack
        // distance.
        double spacing = Math.max(1.0, settings.cnpckingdom$getCombatSpacing());
        // The approach distance is the attack distance times the spacing, but at least half a
        // block beyond the locked minimum target distance; e.g. attack distance 3.5 with spacing
        // 1.2 gives 4.2 when that clears the floor.
        double approachDistance = Math.max(CombatMovementConfig.LOCKED_MIN_TARGET_DISTANCE + 0.5, attackDistance * spacing);
        // Combat entry and exhausted retreat sit 3.5 and 2.0 blocks beyond the approach distance,
        // e.g. 7.7 and 6.2 for an approach of 4.2.
        double combatEnterDistance = approachDistance + 3.5;
        double exhaustedRetreatDistance = approachDistance + 2.0;
        double perfectBlock = settings.cnpckingdom$getPerfectBlockChance();
        // A nonzero perfect-block chance below 0.2 is raised to 0.2, e.g. 0.05 becomes 0.2; zero
        // and negative values stay as set.
        if (perfectBlock > 0.0 && perfectBlock < 0.2) {
            perfectBlock = 0.2;
        }

        return new HumanoidCombatAiProfile(
                attackInterval,
                settings.cnpckingdom$getAttackDesire(),
                settings.cnpckingdom$getBlockChance(),
                perfectBlock,
                settings.cnpckingdom$getComboLevel(),
                settings.cnpckingdom$getComboPlanChance(),
                settings.cnpckingdom$getDodgeChance(),
                settings.cnpckingdom$getAiLevel(),
                settings.cnpckingdom$getStaminaMax(),
                settings.cnpckingdom$getStaminaRegen(),
                animationSpeed,
                settings.cnpckingdom$getStartupSlowdown(),
                settings.cnpckingdom$getToughness(),
                1.0,
                settings.cnpckingdom$getFollowUpChance(),
                settings.cnpckingdom$getMaxFollowUps(),
                settings.cnpckingdom$isKeepDistance(),
                false,
                combatEnterDistance,
                attackDistance,
                CombatMovementConfig.LOCKED_MIN_TARGET_DISTANCE,
                approachDistance,
                exhaustedRetreatDistance);
    }
}
