// Stand-in for Kingdom Come Combat's EquipmentCombatAttributesRegistry: combat attributes by item.
package com.kingdomcomecombat.equipment;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

public final class EquipmentCombatAttributesRegistry {

    private static final WeaponCombatAttributes UNLISTED = new WeaponCombatAttributes(null, false, 1.0);
    private static final Map<class_1792, WeaponCombatAttributes> WEAPONS = new HashMap<>();

    private EquipmentCombatAttributesRegistry() {
    }

    public static void registerWeapon(class_1792 item, WeaponCombatAttributes attributes) {
        WEAPONS.put(item, attributes);
    }

    public static WeaponCombatAttributes getWeapon(class_1799 stack) {
        return WEAPONS.getOrDefault(stack.method_7909(), UNLISTED);
    }

    public static double weaponAttackSpeedMultiplier(class_1309 entity) {
        return getWeapon(entity.method_6047()).attackSpeedMultiplier();
    }
}
