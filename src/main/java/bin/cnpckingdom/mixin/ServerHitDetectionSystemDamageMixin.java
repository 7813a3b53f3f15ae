/*
 * Replaces two static damage calculations in ServerHitDetectionSystem for combat-managed NPCs that
 * have melee data; both read NpcCombatBridge.damage of the same DataMelee. The armor-penetration
 * base ignores the baseDamage it is given and uses that strength times
 * NpcDamagePanels.normalizationCompensation. Entities that are unmanaged or lack melee data keep
 * the original results.
 */
package bin.cnpckingdom.mixin;

import bin.cnpckingdom.bridge.NpcCombatBridge;
import bin.cnpckingdom.bridge.NpcDamagePanels;

import com.kingdomcomecombat.collision.ServerHitDetectionSystem;

import net.minecraft.class_1309;

import noppes.npcs.entity.data.DataMelee;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Makes the NPC's own melee data the source of its hit damage.
 *
 * calculateVanillaLikeAttackDamage returns the NPC's melee strength, and
 * armorPenetrationBaseDamage returns that strength scaled by the NPC's
 * damage panel normalization compensation.
 */
@Mixin(value = ServerHitDetectionSystem.class, remap = false)
public abstract class ServerHitDetectionSystemDamageMixin {

    @Inject(method = "calculateVanillaLikeAttackDamage", at = @At("HEAD"),
            cancellable = true, remap = false)
    private static void cnpckingdom$useNpcMeleeStrength(class_1309 attacker,
                                                        CallbackInfoReturnable<Float> cir) {
        if (!NpcCombatBridge.isCombatManaged(attacker)) {
            return;
        }
        DataMelee melee = NpcCombatBridge.melee(attacker);
        if (melee == null) {
            return;
        }
        // The bridge's damage value for this melee data becomes the attack damage directly, and
        // this hook adds nothing from held equipment on top of it.
        cir.setReturnValue(NpcCombatBridge.damage(melee));
    }

    @Inject(method = "armorPenetrationBaseDamage", at = @At("HEAD"),
            cancellable = true, remap = false)
    private static void cnpckingdom$restoreNpcArmorPenetration(class_1309 attacker,
                                                               double baseDamage,
                                                               CallbackInfoReturnable<Double> cir) {
        if (!NpcCombatBridge.isCombatManaged(attacker)) {
            return;
        }
        DataMelee melee = NpcCombatBridge.melee(attacker);
        if (melee == null) {
            return;
        }
        double strength = NpcCombatBridge.damage(melee);
        // Example: a strength of 6.0 with a compensation of 1.5 gives a penetration base of 9.0,
        // and a compensation of 1.0 leaves the strength unchanged.
        cir.setReturnValue(strength * NpcDamagePanels.normalizationCompensation(attacker));
    }
}
