/*
 * Keeps combat-managed NPCs from pouncing by forcing method_6264 and method_6266 of the pounce
 * task to return false at their heads. No tick method is hooked here. The managed check is the
 * same null-guarded one the melee task mixin uses.
 */
package bin.cnpckingdom.mixin;

import bin.cnpckingdom.bridge.NpcCombatBridge;

import noppes.npcs.ai.EntityAIPounceTarget;
import noppes.npcs.entity.EntityNPCInterface;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = EntityAIPounceTarget.class, remap = false)
public abstract class EntityAIPounceTargetMixin {

    @Shadow
    private EntityNPCInterface npc;

    @Inject(method = "method_6264", at = @At("HEAD"), cancellable = true, remap = false)
    private void cnpckingdom$blockPounce(CallbackInfoReturnable<Boolean> cir) {
        if (cnpckingdom$shouldDisable()) {
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "method_6266", at = @At("HEAD"), cancellable = true, remap = false)
    private void cnpckingdom$blockPounceContinue(CallbackInfoReturnable<Boolean> cir) {
        if (cnpckingdom$shouldDisable()) {
            cir.setReturnValue(false);
        }
    }

    /**
     * Reads the shadowed npc field on every call, so the result follows the NPC's managed state at
     * that moment rather than a cached answer.
     */
    private boolean cnpckingdom$shouldDisable() {
        return npc != null && NpcCombatBridge.isCombatManaged(npc);
    }
}
