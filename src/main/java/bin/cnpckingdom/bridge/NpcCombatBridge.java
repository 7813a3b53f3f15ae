/*
 * Decides which CustomNPCs entities get the humanoid combat AI and turns their melee stats and
 * settings into the numbers that AI uses. isCombatManaged requires a live NPC, melee data, enabled
 * settings, an onAttack mode of 0, no projectile and an EntityCustomNpc instance. isManagedNpc
 * checks only that the NPC exists, passes method_31481 and has its settings enabled. The
 * conversion methods clamp each result to a fixed range.
 */
package bin.cnpckingdom.bridge;

import bin.cnpckingdom.api.INpcCombatSettings;
import bin.cnpckingdom.api.NpcCombatSettings;

import net.minecraft.class_1297;
import net.minecraft.class_1309;

import noppes.npcs.entity.EntityCustomNpc;
import noppes.npcs.entity.EntityNPCInterface;
import noppes.npcs.entity.data.DataMelee;

public final class NpcCombatBridge {

    /**
     * Bounds for animationSpeed: at most three times faster, and five times slower, than the
     * reference pace.
     */
    private static final double MIN_ANIMATION_SPEED = 0.2;
    private static final double MAX_ANIMATION_SPEED = 3.0;
    /**
     * Knockback that applies even when the melee knockback stat is zero or negative.
     */
    private static final double BASE_KNOCKBACK = 0.08;

    private NpcCombatBridge() {
    }

    public static EntityNPCInterface asNpc(class_1297 entity) {
        if (entity instanceof EntityNPCInterface npc) {
            return npc;
        }
        return null;
    }

    public static boolean isCombatManaged(class_1309 entity) {
        EntityNPCInterface npc = asNpc(entity);
        return npc != null && isCombatManaged(npc);
    }

    /**
     * Looser than isCombatManaged, so killed, ranged or non-custom NPCs can still pass.
     */
    public static boolean isManagedNpc(class_1309 entity) {
        EntityNPCInterface npc = asNpc(entity);
        if (npc == null || npc.method_31481()) {
            return false;
        }
        INpcCombatSettings settings = NpcCombatSettings.of(npc);
        return settings != null && settings.cnpckingdom$isEnabled();
    }

    public static boolean isCombatManaged(EntityNPCInterface npc) {
        if (npc == null || npc.method_31481() || npc.isKilled()) {
            return false;
        }
        if (npc.stats == null || npc.stats.melee == null) {
            return false;
        }
        INpcCombatSettings settings = NpcCombatSettings.of(npc);
        if (settings == null || !settings.cnpckingdom$isEnabled()) {
            return false;
        }
        // Only onAttack value 0 is managed; missing AI data or any other value opts out.
        if (npc.ais == null || npc.ais.onAttack != 0) {
            return false;
        }
        if (isRanged(npc)) {
            return false;
        }
        return hasHumanoidShape(npc);
    }

    public static boolean isRanged(EntityNPCInterface npc) {
        return npc.inventory != null && npc.inventory.getProjectile() != null;
    }

    public static boolean hasHumanoidShape(EntityNPCInterface npc) {
        return npc instanceof EntityCustomNpc;
    }

    public static DataMelee melee(class_1309 entity) {
        EntityNPCInterface npc = asNpc(entity);
        if (npc == null || npc.stats == null) {
            return null;
        }
        return npc.stats.melee;
    }

    public static INpcCombatSettings settings(class_1309 entity) {
        return NpcCombatSettings.of(entity);
    }

    public static int attackIntervalTicks(DataMelee melee) {
        // Negative delays become 0.
        return Math.max(0, melee.getDelay());
    }

    public static double animationSpeed(DataMelee melee, INpcCombatSettings settings) {
        // Speed is the reference delay divided by the melee delay, both floored at 1 so there is
        // no division by zero; e.g. reference 20 with delay 10 gives 2.0, while delay 200 gives
        // 0.1, clamped up to 0.2.
        int delay = Math.max(1, melee.getDelay());
        int reference = Math.max(1, settings.cnpckingdom$getReferenceDelay());
        double speed = (double) reference / delay;
        return clamp(speed, MIN_ANIMATION_SPEED, MAX_ANIMATION_SPEED);
    }

    public static double knockback(DataMelee melee, INpcCombatSettings settings) {
        int knockback = Math.max(0, melee.getKnockback());
        // A zero or negative stat returns the base value unclamped; otherwise each point adds
        // knockbackPerPoint, e.g. 2 points at 0.1 give 0.28, capped at 1.0.
        if (knockback <= 0) {
            return BASE_KNOCKBACK;
        }
        double mapped = BASE_KNOCKBACK + knockback * settings.cnpckingdom$getKnockbackPerPoint();
        return clamp(mapped, 0.0, 1.0);
    }

    public static double attackDistance(DataMelee melee, INpcCombatSettings settings) {
        // Range floored at 1 plus the extra reach, then kept within 2 to 24; e.g. range 3 with
        // reach 0.5 gives 3.5, and range 0 with no reach gives 2.0.
        double range = Math.max(1.0, melee.getRange()) + settings.cnpckingdom$getExtraAttackReach();
        return clamp(range, 2.0, 24.0);
    }

    public static float damage(DataMelee melee) {
        return Math.max(0.0F, melee.getStrength());
    }

    private static double clamp(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }
}
