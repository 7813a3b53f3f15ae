/*
 * Swaps in an NPC's own horizontal knockback on attack moves resolved by the combat library. After
 * resolveAttackMove builds its result, the hook uses NpcCombatBridge to fetch the NPC's melee data
 * and settings and compute a knockback, then returns a copy with only that value changed.
 */
package bin.cnpckingdom.mixin;

import bin.cnpckingdom.api.INpcCombatSettings;
import bin.cnpckingdom.bridge.NpcCombatBridge;

import com.kingdomcomecombat.combat.AttackMoveConfig;
import com.kingdomcomecombat.combat.CombatDirection;
import com.kingdomcomecombat.combat.CombatWeaponUtil;

import net.minecraft.class_1309;

import noppes.npcs.entity.data.DataMelee;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = CombatWeaponUtil.class, remap = false)
public abstract class CombatWeaponUtilKnockbackMixin {

    /**
     * Injected at RETURN so the library's own move choice is kept; cancellable must be true for
     * setReturnValue to replace the result.
     */
    @Inject(method = "resolveAttackMove", at = @At("RETURN"), cancellable = true, remap = false)
    private static void cnpckingdom$applyNpcKnockback(class_1309 entity, CombatDirection direction,
            CallbackInfoReturnable<AttackMoveConfig> cir) {
        if (!NpcCombatBridge.isCombatManaged(entity)) {
            return;
        }

        AttackMoveConfig base = cir.getReturnValue();
        if (base == null) {
            return;
        }

        DataMelee melee = NpcCombatBridge.melee(entity);
        INpcCombatSettings settings = NpcCombatBridge.settings(entity);
        if (melee == null || settings == null) {
            return;
        }

        double knockback = NpcCombatBridge.knockback(melee, settings);
        // Values within 1e-6 count as equal and the original is kept; e.g. base 0.4 and computed
        // 0.4000000001 build no copy.
        if (Math.abs(knockback - base.horizontalKnockback()) < 0.000001D) {
            return;
        }

        cir.setReturnValue(withKnockback(base, knockback));
    }

    /**
     * The constructor is called positionally, so adding or reordering AttackMoveConfig components
     * needs a matching change here.
     */
    private static AttackMoveConfig withKnockback(AttackMoveConfig base, double horizontalKnockback) {
        return new AttackMoveConfig(base.id(), base.strikeModifier(), base.slashModifier(), base.thrustModifier(),
                base.hitZoneRules(), base.impact(), base.staminaCost(), base.useRealHitbox(), base.animationName(),
                base.transitionTicks(), base.directHitTick(), base.weaponClashTick(), base.weaponClashSound(),
                base.masterCounterSpacing(), horizontalKnockback, base.hitReaction(), base.directHitHeightParts(),
                base.defenseDirection(), base.classicDirectionalBlock(), base.blockable(), base.dodgeable(),
                base.jumpDodgeLegs());
    }
}
