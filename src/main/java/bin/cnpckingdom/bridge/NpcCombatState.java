/*
 * Per-entity cache for a built combat profile, keyed by settings revision, melee delay and melee
 * range; of returns the entity itself when it implements this interface, otherwise null.
 */
package bin.cnpckingdom.bridge;

import com.kingdomcomecombat.ai.HumanoidCombatAiProfile;

import net.minecraft.class_1297;

public interface NpcCombatState {

    HumanoidCombatAiProfile cnpckingdom$cachedProfile();

    boolean cnpckingdom$profileMatches(int revision, int delay, int range);

    void cnpckingdom$storeProfile(HumanoidCombatAiProfile profile, int revision, int delay, int range);

    static NpcCombatState of(class_1297 entity) {
        if (entity instanceof NpcCombatState state) {
            return state;
        }
        return null;
    }
}
