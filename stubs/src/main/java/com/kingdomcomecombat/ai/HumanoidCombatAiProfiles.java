// Stand-in for Kingdom Come Combat's HumanoidCombatAiProfiles: the combat profile of each humanoid
// entity type.
package com.kingdomcomecombat.ai;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1299;
import net.minecraft.class_1309;

public final class HumanoidCombatAiProfiles {

    private static final HumanoidCombatAiProfile DEFAULT_HUMANOID = new HumanoidCombatAiProfile(
            20, 1.0, 0.4, 0.2, 1, 0.3, 0.1, 2, 100.0, 0.5, 1.0, 0.3, 4.0, 1.0, 0.5, 2,
            true, false, 8.0, 3.0, 2.0, 3.5, 5.5);

    private static final Map<class_1299<?>, HumanoidCombatAiProfile> PROFILES = new HashMap<>();

    private HumanoidCombatAiProfiles() {
    }

    /** The profile of the entity's type, or null when it is no humanoid combatant. */
    public static HumanoidCombatAiProfile getProfile(class_1309 entity) {
        return PROFILES.get(entity.method_5864());
    }

    public static void setProfile(class_1299<?> type, HumanoidCombatAiProfile profile) {
        PROFILES.put(type, profile);
    }

    public static HumanoidCombatAiProfile defaultHumanoid() {
        return DEFAULT_HUMANOID;
    }
}
