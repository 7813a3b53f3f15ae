/*
 * Cancels four durability paths in ServerHitDetectionSystem whenever the entity being worn down is
 * a managed NPC with Protect Equipment on: the attacker's weapon, the blocker's weapon, the
 * blocker's shield and the target's armor. The three void methods are cancelled at their head. The
 * armor path instead returns 0.0 from its multiplier method. All four decisions go through
 * cnpckingdom$protects.
 */
package bin.cnpckingdom.mixin;

import bin.cnpckingdom.api.INpcCombatSettings;
import bin.cnpckingdom.bridge.NpcCombatBridge;

import com.kingdomcomecombat.collision.ServerHitDetectionSystem;

import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Coerce;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Skips all durability wear -- attacking weapon, blocking weapon, shield and
 * armor -- for managed NPCs whose "Protect Equipment" setting is on.
 *
 * The penetration parameter of damageShieldDurability is taken as Object
 * (@Coerce) so its declared type never needs to be referenced here.
 */
@Mixin(value = ServerHitDetectionSystem.class, remap = false)
public abstract class ServerHitDetectionSystemNpcDurabilityMixin {

    @Inject(method = "damageHeldWeaponDurability", at = @At("HEAD"),
            cancellable = true, remap = false)
    private static void cnpckingdom$preserveAttackingWeapon(class_1309 attacker, int amount,
                                                            CallbackInfo ci) {
        if (cnpckingdom$protects(attacker)) {
            ci.cancel();
        }
    }

    @Inject(method = "damageBlockingWeaponDurability", at = @At("HEAD"),
            cancellable = true, remap = false)
    private static void cnpckingdom$preserveBlockingWeapon(class_1309 blocker,
                                                           CallbackInfo ci) {
        if (cnpckingdom$protects(blocker)) {
            ci.cancel();
        }
    }

    /**
     * The penetration and perfect parameters are accepted only so the injector signature matches;
     * neither affects the decision.
     */
    @Inject(method = "damageShieldDurability", at = @At("HEAD"),
            cancellable = true, remap = false)
    private static void cnpckingdom$preserveShield(class_1309 blocker,
                                                   @Coerce Object penetration,
                                                   boolean perfect,
                                                   CallbackInfo ci) {
        if (cnpckingdom$protects(blocker)) {
            ci.cancel();
        }
    }

    @Inject(method = "armorDurabilityDamageMultiplier", at = @At("HEAD"),
            cancellable = true, remap = false)
    private static void cnpckingdom$preserveArmor(class_1309 attacker, class_1309 target,
                                                  CallbackInfoReturnable<Double> cir) {
        // Protection keys on the target wearing the armor, not the attacker, so a protected NPC's
        // armor is spared even when an unmanaged entity hits it.
        if (cnpckingdom$protects(target)) {
            cir.setReturnValue(0.0D);
        }
    }

    /**
     * Unlike the other hooks, the gate here is isManagedNpc rather than isCombatManaged. Null
     * settings mean no protection, so the original wear happens.
     */
    private static boolean cnpckingdom$protects(class_1309 entity) {
        if (!NpcCombatBridge.isManagedNpc(entity)) {
            return false;
        }
        INpcCombatSettings settings = NpcCombatBridge.settings(entity);
        return settings != null && settings.cnpckingdom$isProtectEquipment();
    }
}
