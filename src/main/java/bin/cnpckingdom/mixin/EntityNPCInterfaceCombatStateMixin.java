/*
 * Gives each CustomNPCs NPC entity, through Mixin, room for one built combat profile and the
 * revision, delay and range it was built from. A caller can test with profileMatches whether the
 * cached profile still fits the current values, and can replace all four at once with
 * storeProfile.
 */
package bin.cnpckingdom.mixin;

import bin.cnpckingdom.bridge.NpcCombatState;

import com.kingdomcomecombat.ai.HumanoidCombatAiProfile;

import noppes.npcs.entity.EntityNPCInterface;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/**
 * Caches the NPC's Kingdom Come Combat profile with the settings revision, melee delay and range it was
 * built for.
 */
@Mixin(value = EntityNPCInterface.class, remap = false)
public abstract class EntityNPCInterfaceCombatStateMixin implements NpcCombatState {

    @Unique private HumanoidCombatAiProfile cnpckingdom$profile;
    /**
     * The three keys default to zero and the profile to null. Before the first store,
     * profileMatches(0, 0, 0) is therefore true while cachedProfile still returns null.
     */
    @Unique private int cnpckingdom$profileRevision;
    @Unique private int cnpckingdom$profileDelay;
    @Unique private int cnpckingdom$profileRange;

    @Override
    public HumanoidCombatAiProfile cnpckingdom$cachedProfile() {
        return cnpckingdom$profile;
    }

    @Override
    public boolean cnpckingdom$profileMatches(int revision, int delay, int range) {
        return cnpckingdom$profileRevision == revision && cnpckingdom$profileDelay == delay
                && cnpckingdom$profileRange == range;
    }

    @Override
    public void cnpckingdom$storeProfile(HumanoidCombatAiProfile profile, int revision, int delay, int range) {
        cnpckingdom$profile = profile;
        cnpckingdom$profileRevision = revision;
        cnpckingdom$profileDelay = delay;
        cnpckingdom$profileRange = range;
    }
}
