package bin.cnpckingdom.mixin;

import bin.cnpckingdom.combat.NpcRangedFlow;

import noppes.npcs.ai.EntityAIRangedAttack;
import noppes.npcs.entity.EntityNPCInterface;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Hooks the NPC ranged attack task so {@link NpcRangedFlow} can track the
 * draw state across ticks, resets and fired shots.
 */
@Mixin(value = EntityAIRangedAttack.class, remap = false)
public abstract class EntityAIRangedAttackMixin {

    @Shadow(remap = false)
    private EntityNPCInterface npc;

    /**
     * Drive the draw logic each ranged tick, before the original tick runs.
     */
    @Inject(method = "method_6268", at = @At("HEAD"), remap = false)
    private void cnpckingdom$driveDraw(CallbackInfo ci) {
        // This is not cancellable, so the original tick always runs afterwards. It also runs on
        // ticks where no shot is fired.
        NpcRangedFlow.tickDraw(npc);
    }

    /**
     * Reset the draw state when the task is reset.
     */
    @Inject(method = "method_6270", at = @At("HEAD"), remap = false)
    private void cnpckingdom$resetDraw(CallbackInfo ci) {
        NpcRangedFlow.reset(npc);
    }

    /**
     * Notify the flow right after the NPC performed its ranged attack
     * (method_7105).
     */
    @Inject(method = "method_6268",
            at = @At(value = "INVOKE",
                     target = "Lnoppes/npcs/entity/EntityNPCInterface;method_7105(Lnet/minecraft/class_1309;F)V",
                     shift = At.Shift.AFTER),
            remap = false)
    private void cnpckingdom$afterFire(CallbackInfo ci) {
        // Shift AFTER places this call after method_7105 returns. So onFired runs only on ticks
        // whose original body reached that invoke.
        NpcRangedFlow.onFired(npc);
    }
}
