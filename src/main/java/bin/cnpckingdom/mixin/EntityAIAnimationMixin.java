package bin.cnpckingdom.mixin;

import bin.cnpckingdom.bridge.NpcCombatBridge;

import noppes.npcs.ai.EntityAIAnimation;
import noppes.npcs.entity.EntityNPCInterface;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Prevents CustomNPCs' {@link EntityAIAnimation} from running its ranged aim animation.
 *
 * <p>Suppression applies only while the NPC has an aim animation configured, is attacking, and its
 * combat is managed by this mod, so the equipped weapon's own draw state stays visible.
 */
@Mixin(value = EntityAIAnimation.class, remap = false)
public abstract class EntityAIAnimationMixin {

    @Shadow private EntityNPCInterface npc;

    /**
     * Returning false here keeps the animation from starting while suppression applies.
     */
    @Inject(method = "method_6264", at = @At("HEAD"), cancellable = true, remap = false)
    private void cnpckingdom$skipAimAnimationCheck(CallbackInfoReturnable<Boolean> cir) {
        if (cnpckingdom$shouldSuppress()) {
            cir.setReturnValue(false);
        }
    }

    /**
     * The same test also cancels this method, so an animation already running stops too.
     */
    @Inject(method = "method_6268", at = @At("HEAD"), cancellable = true, remap = false)
    private void cnpckingdom$skipAimAnimation(CallbackInfo ci) {
        if (cnpckingdom$shouldSuppress()) {
            ci.cancel();
        }
    }

    private boolean cnpckingdom$shouldSuppress() {
        // Missing stats or ranged data means no suppression, so the original behaviour runs.
        if (npc == null || npc.stats == null || npc.stats.ranged == null) {
            return false;
        }
        // Only an NPC that is attacking and has an aim animation is suppressed; at all other times
        // the animation runs as usual.
        if (!npc.stats.ranged.getHasAimAnimation() || !npc.isAttacking()) {
            return false;
        }
        return NpcCombatBridge.isCombatManaged(npc);
    }
}
