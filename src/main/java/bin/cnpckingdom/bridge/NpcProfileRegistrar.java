/*
 * At startup, gives the default humanoid combat AI profile to each listed CustomNPCs entity type
 * found in the entity registry, skipping ids that fail to parse or are not registered.
 */
package bin.cnpckingdom.bridge;

import bin.cnpckingdom.CnpcKingdom;

import com.kingdomcomecombat.ai.HumanoidCombatAiProfiles;

import net.minecraft.class_1299;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class NpcProfileRegistrar {

    private static final String[] HUMANOID_NPC_IDS = {
            "customnpcs:customnpc",
            "customnpcs:customnpc64x32",
            "customnpcs:customnpcalex",
            "customnpcs:customnpcclassic",
    };

    private NpcProfileRegistrar() {
    }

    public static void registerAll() {
        int registered = 0;
        for (String id : HUMANOID_NPC_IDS) {
            class_2960 key = class_2960.method_12829(id);
            if (key == null) {
                continue;
            }
            // The lookup returns an Optional, so an absent type becomes null and is skipped.
            class_1299<?> type = class_7923.field_41177.method_17966(key).orElse(null);
            if (type == null) {
                continue;
            }
            HumanoidCombatAiProfiles.setProfile(type, HumanoidCombatAiProfiles.defaultHumanoid());
            registered++;
        }

        // Logs an error only when none of the ids resolved; a partial registration stays silent.
        if (registered == 0) {
            CnpcKingdom.LOG.error("[{}] 未能注册任何 CustomNPCs 人形实体类型，NPC 战斗动画将不生效。", CnpcKingdom.NAME);
        }
    }
}
