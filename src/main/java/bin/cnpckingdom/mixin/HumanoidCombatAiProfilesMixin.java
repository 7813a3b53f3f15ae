/*
 * Short-circuits getProfile for any entity that NpcCombatBridge.asNpc recognises and returns the
 * profile NpcProfileFactory builds for it. The gate is asNpc rather than the isCombatManaged check
 * the other hooks use, so this replacement does not depend on that check.
 */
package bin.cnpckingdom.mixin;

import bin.cnpckingdom.bridge.NpcCombatBridge;
import bin.cnpckingdom.bridge.NpcProfileFactory;

import com.kingdomcomecombat.ai.HumanoidCombatAiProfile;
import com.kingdomcomecombat.ai.HumanoidCombatAiProfiles;

import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Replaces {@link HumanoidCombatAiProfiles#getProfile} for NPCs with the
 * profile built by {@link NpcProfileFactory}.
 */
@Mixin(value = HumanoidCombatAiProfiles.class, remap = false)
public abstract class HumanoidCombatAiProfilesMixin {

    @Inject(method = "getProfile", at = @At("HEAD"), cancellable = true, remap = false)
    private static void cnpckingdom$provideNpcProfile(class_1309 entity,
                                                       CallbackInfoReturnable<HumanoidCombatAiProfile> cir) {
        // Entities that are not NPCs return without touching cir, so the original profile lookup
        // runs.
        if (NpcCombatBridge.asNpc(entity) == null) {
            return;
        }
        // Setting the return value cancels the original, and whatever profileFor returns becomes
        // the result.
        cir.setReturnValue(NpcProfileFactory.profileFor(entity));
    }
}
