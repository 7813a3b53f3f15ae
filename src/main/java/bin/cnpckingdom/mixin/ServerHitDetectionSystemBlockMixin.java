/*
 * Forces canBlockWithMainHandOrOffhandShield to return true for combat-managed NPCs whose settings
 * allow unarmed blocking. The hook only ever sets true. A managed NPC without that setting, or
 * without settings at all, gets the original equipment check and is never forced to false.
 */
package bin.cnpckingdom.mixin;

import bin.cnpckingdom.api.INpcCombatSettings;
import bin.cnpckingdom.bridge.NpcCombatBridge;

import com.kingdomcomecombat.collision.ServerHitDetectionSystem;

import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Lets combat-managed NPCs block without a weapon or shield when their
 * "Allow Unarmed Blocking" setting is on; otherwise the original check runs.
 */
@Mixin(value = ServerHitDetectionSystem.class, remap = false)
public abstract class ServerHitDetectionSystemBlockMixin {

    @Inject(method = "canBlockWithMainHandOrOffhandShield", at = @At("HEAD"),
            cancellable = true, remap = false)
    private static void cnpckingdom$allowNpcUnarmedBlock(class_1309 entity,
                                                         CallbackInfoReturnable<Boolean> cir) {
        if (!NpcCombatBridge.isCombatManaged(entity)) {
            return;
        }
        INpcCombatSettings settings = NpcCombatBridge.settings(entity);
        // Null settings count as the setting being off, so the original result stands.
        if (settings != null && settings.cnpckingdom$isAllowUnarmedBlocking()) {
            cir.setReturnValue(true);
        }
    }
}
