/*
 * Switches off the NPC melee attack task for NPCs that NpcCombatBridge reports as combat-managed.
 * All three injections run at the head of their target method and use the same null-guarded check:
 * method_6264 and method_6266 are forced to return false, and the tick method_6268 is cancelled
 * before its body runs. NPCs that are not managed fall through to the original task code
 * unchanged.
 */
package bin.cnpckingdom.mixin;

import bin.cnpckingdom.bridge.NpcCombatBridge;

import noppes.npcs.ai.EntityAIAttackTarget;
import noppes.npcs.entity.EntityNPCInterface;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = EntityAIAttackTarget.class, remap = false)
public abstract class EntityAIAttackTargetMixin {

    /**
     * The task's own NPC field, read through the shadow; it can be null, which
     * cnpckingdom$shouldDisable guards against.
     */
    @Shadow
    private EntityNPCInterface npc;

    @Inject(method = "method_6264", at = @At("HEAD"), cancellable = true, remap = false)
    private void cnpckingdom$blockNativeMeleeStart(CallbackInfoReturnable<Boolean> cir) {
        if (cnpckingdom$shouldDisable()) {
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "method_6266", at = @At("HEAD"), cancellable = true, remap = false)
    private void cnpckingdom$blockNativeMeleeContinue(CallbackInfoReturnable<Boolean> cir) {
        if (cnpckingdom$shouldDisable()) {
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "method_6268", at = @At("HEAD"), cancellable = true, remap = false)
    private void cnpckingdom$blockNativeMeleeTick(CallbackInfo ci) {
        if (cnpckingdom$shouldDisable()) {
            ci.cancel();
        }
    }

    /**
     * Returns false while the task has no NPC, so the bridge is never asked about a null entity.
     */
    private boolean cnpckingdom$shouldDisable() {
        return npc != null && NpcCombatBridge.isCombatManaged(npc);
    }
}
