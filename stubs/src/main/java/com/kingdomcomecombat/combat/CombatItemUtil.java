// Stand-in for Kingdom Come Combat's CombatItemUtil.
package com.kingdomcomecombat.combat;

import com.kingdomcomecombat.equipment.EquipmentCombatAttributesRegistry;

import net.minecraft.class_1799;

public final class CombatItemUtil {

    private CombatItemUtil() {
    }

    public static boolean isPolearm(class_1799 stack) {
        return EquipmentCombatAttributesRegistry.getWeapon(stack).polearm();
    }
}
