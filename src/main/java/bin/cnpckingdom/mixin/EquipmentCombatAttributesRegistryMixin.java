/*
 * Makes the static weaponAttackSpeedMultiplier return 1.0 at its head for any entity that
 * NpcCombatBridge marks as combat-managed, while every other entity reaches the original
 * computation. Because the value is a multiplier, 1.0 leaves whatever it scales unchanged.
 */
package bin.cnpckingdom.mixin;

import bin.cnpckingdom.bridge.NpcCombatBridge;

import com.kingdomcomecombat.equipment.EquipmentCombatAttributesRegistry;

import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Neutralizes the equipment-driven weapon attack speed multiplier for
 * combat-managed NPCs, so their pacing comes from the NPC settings instead.
 */
@Mixin(value = EquipmentCombatAttributesRegistry.class, remap = false)
public abstract class EquipmentCombatAttributesRegistryMixin {

    @Inject(method = "weaponAttackSpeedMultiplier(Lnet/minecraft/class_1309;)D",
            at = @At("HEAD"), cancellable = true, remap = false)
    private static void cnpckingdom$neutralizeWeaponAttackSpeed(class_1309 entity,
                                                                 CallbackInfoReturnable<Double> cir) {
        // The check runs before any equipment lookup, so a managed NPC's held item has no
        // influence on this result.
        if (NpcCombatBridge.isCombatManaged(entity)) {
            cir.setReturnValue(1.0D);
        }
    }
}
