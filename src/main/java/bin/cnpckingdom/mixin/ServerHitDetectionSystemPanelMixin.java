/*
 * Rescales the damage type profile that getAttackDamageProfile returns for combat-managed
 * attackers, so that thrust, strike and slash add up to one. Injecting at RETURN lets the original
 * method build the profile first. The hook then returns a new scaled DamageTypeProfile rather than
 * changing the one it received.
 */
package bin.cnpckingdom.mixin;

import bin.cnpckingdom.bridge.NpcCombatBridge;

import com.kingdomcomecombat.collision.ServerHitDetectionSystem;
import com.kingdomcomecombat.combat.ActiveServerAttack;
import com.kingdomcomecombat.equipment.DamageTypeProfile;

import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Normalizes a combat-managed NPC's attack damage type profile so its
 * thrust/strike/slash shares sum to 1. Profiles that already sum to 1, or
 * whose total is (near) zero, are left unchanged.
 */
@Mixin(value = ServerHitDetectionSystem.class, remap = false)
public abstract class ServerHitDetectionSystemPanelMixin {

    @Inject(method = "getAttackDamageProfile(Lnet/minecraft/class_1309;" +
                    "Lcom/kingdomcomecombat/combat/ActiveServerAttack;" +
                    "Lcom/kingdomcomecombat/equipment/DamageTypeProfile;)" +
                    "Lcom/kingdomcomecombat/equipment/DamageTypeProfile;",
            at = @At("RETURN"), cancellable = true, remap = false)
    private static void cnpckingdom$normalizeNpcDamagePanel(class_1309 attacker,
                                                            ActiveServerAttack attack,
                                                            DamageTypeProfile overrideDamageModifiers,
                                                            CallbackInfoReturnable<DamageTypeProfile> cir) {
        if (!NpcCombatBridge.isCombatManaged(attacker)) {
            return;
        }
        DamageTypeProfile profile = cir.getReturnValue();
        if (profile == null) {
            return;
        }
        double total = profile.total();
        // The 1e-6 tolerance skips profiles that already sum to one and avoids dividing by a total
        // at or near zero; negative totals are skipped as well.
        if (total <= 1.0e-6 || Math.abs(total - 1.0) < 1.0e-6) {
            return;
        }
        // Example: with total() at 2.0, the scale is 0.5, so shares of 0.5, 0.5 and 1.0 become
        // 0.25, 0.25 and 0.5.
        double scale = 1.0 / total;
        cir.setReturnValue(new DamageTypeProfile(profile.thrust() * scale,
                profile.strike() * scale,
                profile.slash() * scale));
    }
}
