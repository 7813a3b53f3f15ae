/*
 * Looks up an NPC's combat settings, which exist only when the NPC's stats object itself
 * implements INpcCombatSettings; otherwise every lookup returns null.
 */
package bin.cnpckingdom.api;

import net.minecraft.class_1309;

import noppes.npcs.entity.EntityNPCInterface;

public final class NpcCombatSettings {

    private NpcCombatSettings() {
    }

    public static INpcCombatSettings of(class_1309 entity) {
        if (entity instanceof EntityNPCInterface npc) {
            return of(npc);
        }
        return null;
    }

    /**
     * A null npc, null stats, or stats that don't implement the interface all give null, so
     * callers must check.
     */
    public static INpcCombatSettings of(EntityNPCInterface npc) {
        if (npc == null || npc.stats == null) {
            return null;
        }
        if (npc.stats instanceof INpcCombatSettings settings) {
            return settings;
        }
        return null;
    }

    /**
     * Reads as false whenever no settings exist, so unmanaged entities count as disabled.
     */
    public static boolean isEnabled(class_1309 entity) {
        INpcCombatSettings settings = of(entity);
        return settings != null && settings.cnpckingdom$isEnabled();
    }
}
