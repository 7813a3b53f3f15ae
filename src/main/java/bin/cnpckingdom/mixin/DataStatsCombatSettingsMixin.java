/*
 * Adds per-NPC combat tuning values to CustomNPCs' stats data and exposes them through
 * INpcCombatSettings. Each value is a unique field on the stats instance that starts from the
 * default below. The save hook writes them all into one nested CnpcKingdom compound after the
 * normal save, and the read hook copies them back after the normal load. Getters and setters are
 * plain field accesses with no clamping or checks, so any range a caller depends on must be
 * enforced wherever values are set.
 */
package bin.cnpckingdom.mixin;

import bin.cnpckingdom.api.INpcCombatSettings;

import net.minecraft.class_2487;

import noppes.npcs.entity.data.DataStats;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * With remap false here and on both injections, the target methods save and readToNBT are matched
 * by the names exactly as written.
 */
@Mixin(value = DataStats.class, remap = false)
public abstract class DataStatsCombatSettingsMixin implements INpcCombatSettings {

    /**
     * Master switch; NpcRangedFlow.isActive needs both this and realRangedFlow true before it
     * drives a bow or crossbow. Each default applies to new NPCs and survives any load whose data
     * lacks that key.
     */
    @Unique private boolean cnpckingdom$enabled = true;
    @Unique private int cnpckingdom$aiLevel = 3;

    /**
     * These chances are plain doubles; nothing in this class keeps them between 0 and 1, and
     * loaded values replace them as stored.
     */
    @Unique private double cnpckingdom$blockChance = 0.45;
    @Unique private double cnpckingdom$perfectBlockChance = 0.25;
    @Unique private double cnpckingdom$dodgeChance = 0.12;
    @Unique private double cnpckingdom$attackDesire = 1.0;

    /**
     * Counts and levels are ints, the chances beside them doubles; each field's type has to stay
     * matched with its put in save and its get in read.
     */
    @Unique private int cnpckingdom$comboLevel = 1;
    @Unique private double cnpckingdom$comboPlanChance = 0.3;
    @Unique private double cnpckingdom$followUpChance = 0.7;
    @Unique private int cnpckingdom$maxFollowUps = 3;

    /**
     * Toughness and stamina values are doubles, saved and loaded under Toughness, StaminaMax,
     * StaminaRegen and StartupSlowdown.
     */
    @Unique private double cnpckingdom$toughness = 5.0;
    @Unique private double cnpckingdom$staminaMax = 140.0;
    @Unique private double cnpckingdom$staminaRegen = 0.45;
    @Unique private double cnpckingdom$startupSlowdown = 0.4;

    /**
     * keepDistance starts on, with spacing 1.45 and a forward-step cooldown of 70; the cooldown is
     * an int and is saved as one.
     */
    @Unique private boolean cnpckingdom$keepDistance = true;
    @Unique private double cnpckingdom$combatSpacing = 1.45;
    @Unique private int cnpckingdom$forwardStepCooldown = 70;
    @Unique private double cnpckingdom$directionChangeChance = 0.5;
    @Unique private double cnpckingdom$postAttackDirectionChangeChance = 0.85;

    /**
     * referenceDelay is an int, while knockbackPerPoint and extraAttackReach are doubles saved
     * with the double put.
     */
    @Unique private int cnpckingdom$referenceDelay = 20;
    @Unique private double cnpckingdom$knockbackPerPoint = 0.12;
    @Unique private double cnpckingdom$extraAttackReach = 1.0;

    @Unique private boolean cnpckingdom$allowUnarmedBlocking = true;
    @Unique private boolean cnpckingdom$tightenAttackRhythm = true;
    @Unique private boolean cnpckingdom$protectEquipment = true;
    /**
     * Checked by NpcRangedFlow.isActive; when false, NpcRangedFlow.tickDraw returns at once
     * without touching the NPC's hand.
     */
    @Unique private boolean cnpckingdom$realRangedFlow = true;

    /**
     * Runs at TAIL of save, after the normal stats are written into compound, so the settings land
     * in that same compound; the returned value is left as the original method produced it.
     */
    @Inject(method = "save", at = @At("TAIL"), remap = false)
    private void cnpckingdom$save(class_2487 compound, CallbackInfoReturnable<class_2487> cir) {
        // A fresh child compound is built on each save. Every key written here must be spelled the
        // same in the read hook, or on load that field keeps its current value.
        class_2487 root = new class_2487();
        root.method_10556("Enabled", cnpckingdom$enabled);
        root.method_10569("AiLevel", cnpckingdom$aiLevel);
        root.method_10549("BlockChance", cnpckingdom$blockChance);
        root.method_10549("PerfectBlockChance", cnpckingdom$perfectBlockChance);
        root.method_10549("DodgeChance", cnpckingdom$dodgeChance);
        root.method_10549("AttackDesire", cnpckingdom$attackDesire);
        root.method_10569("ComboLevel", cnpckingdom$comboLevel);
        root.method_10549("ComboPlanChance", cnpckingdom$comboPlanChance);
        root.method_10549("FollowUpChance", cnpckingdom$followUpChance);
        root.method_10569("MaxFollowUps", cnpckingdom$maxFollowUps);
        root.method_10549("Toughness", cnpckingdom$toughness);
        root.method_10549("StaminaMax", cnpckingdom$staminaMax);
        root.method_10549("StaminaRegen", cnpckingdom$staminaRegen);
        root.method_10549("StartupSlowdown", cnpckingdom$startupSlowdown);
        root.method_10556("KeepDistance", cnpckingdom$keepDistance);
        root.method_10549("CombatSpacing", cnpckingdom$combatSpacing);
        root.method_10569("ForwardStepCooldown", cnpckingdom$forwardStepCooldown);
        root.method_10549("DirectionChangeChance", cnpckingdom$directionChangeChance);
        root.method_10549("PostAttackDirectionChangeChance", cnpckingdom$postAttackDirectionChangeChance);
        root.method_10569("ReferenceDelay", cnpckingdom$referenceDelay);
        root.method_10549("KnockbackPerPoint", cnpckingdom$knockbackPerPoint);
        root.method_10549("ExtraAttackReach", cnpckingdom$extraAttackReach);
        root.method_10556("AllowUnarmedBlocking", cnpckingdom$allowUnarmedBlocking);
        root.method_10556("TightenAttackRhythm", cnpckingdom$tightenAttackRhythm);
        root.method_10556("ProtectEquipment", cnpckingdom$protectEquipment);
        root.method_10556("RealRangedFlow", cnpckingdom$realRangedFlow);
        // Written last under the single key CnpcKingdom; storing under an existing key replaces
        // that entry, so earlier settings are not merged in.
        compound.method_10566("CnpcKingdom", root);
    }

    /**
     * Runs after the normal stats load. Fields are only overwritten, never reset, so a missing
     * section or key leaves a field holding whatever it held before this call, which on a new
     * instance is the default.
     */
    @Inject(method = "readToNBT", at = @At("TAIL"), remap = false)
    private void cnpckingdom$read(class_2487 compound, CallbackInfo ci) {
        // Data saved before these settings existed has no CnpcKingdom entry, so every setting
        // keeps its current value.
        if (!compound.method_10545("CnpcKingdom")) {
            return;
        }

        // Each key is checked before it is read, so data lacking a newer setting keeps that
        // field's current value instead of whatever the getter returns for an absent key.
        class_2487 root = compound.method_10562("CnpcKingdom");
        if (root.method_10545("Enabled")) {
            cnpckingdom$enabled = root.method_10577("Enabled");
        }
        // Int fields are read with the int getter and doubles with the double getter, matching the
        // puts in save; e.g. AiLevel saved as 3 loads back as 3.
        if (root.method_10545("AiLevel")) {
            cnpckingdom$aiLevel = root.method_10550("AiLevel");
        }
        if (root.method_10545("BlockChance")) {
            cnpckingdom$blockChance = root.method_10574("BlockChance");
        }
        if (root.method_10545("PerfectBlockChance")) {
            cnpckingdom$perfectBlockChance = root.method_10574("PerfectBlockChance");
        }
        if (root.method_10545("DodgeChance")) {
            cnpckingdom$dodgeChance = root.method_10574("DodgeChance");
        }
        if (root.method_10545("AttackDesire")) {
            cnpckingdom$attackDesire = root.method_10574("AttackDesire");
        }
        if (root.method_10545("ComboLevel")) {
            cnpckingdom$comboLevel = root.method_10550("ComboLevel");
        }
        if (root.method_10545("ComboPlanChance")) {
            cnpckingdom$comboPlanChance = root.method_10574("ComboPlanChance");
        }
        if (root.method_10545("FollowUpChance")) {
            cnpckingdom$followUpChance = root.method_10574("FollowUpChance");
        }
        if (root.method_10545("MaxFollowUps")) {
            cnpckingdom$maxFollowUps = root.method_10550("MaxFollowUps");
        }
        if (root.method_10545("Toughness")) {
            cnpckingdom$toughness = root.method_10574("Toughness");
        }
        if (root.method_10545("StaminaMax")) {
            cnpckingdom$staminaMax = root.method_10574("StaminaMax");
        }
        if (root.method_10545("StaminaRegen")) {
            cnpckingdom$staminaRegen = root.method_10574("StaminaRegen");
        }
        if (root.method_10545("StartupSlowdown")) {
            cnpckingdom$startupSlowdown = root.method_10574("StartupSlowdown");
        }
        if (root.method_10545("KeepDistance")) {
            cnpckingdom$keepDistance = root.method_10577("KeepDistance");
        }
        if (root.method_10545("CombatSpacing")) {
            cnpckingdom$combatSpacing = root.method_10574("CombatSpacing");
        }
        if (root.method_10545("ForwardStepCooldown")) {
            cnpckingdom$forwardStepCooldown = root.method_10550("ForwardStepCooldown");
        }
        if (root.method_10545("DirectionChangeChance")) {
            cnpckingdom$directionChangeChance = root.method_10574("DirectionChangeChance");
        }
        if (root.method_10545("PostAttackDirectionChangeChance")) {
            cnpckingdom$postAttackDirectionChangeChance = root.method_10574("PostAttackDirectionChangeChance");
        }
        // ReferenceDelay, like ForwardStepCooldown above, is read back as an int because it was
        // written as one.
        if (root.method_10545("ReferenceDelay")) {
            cnpckingdom$referenceDelay = root.method_10550("ReferenceDelay");
        }
        if (root.method_10545("KnockbackPerPoint")) {
            cnpckingdom$knockbackPerPoint = root.method_10574("KnockbackPerPoint");
        }
        if (root.method_10545("ExtraAttackReach")) {
            cnpckingdom$extraAttackReach = root.method_10574("ExtraAttackReach");
        }
        if (root.method_10545("AllowUnarmedBlocking")) {
            cnpckingdom$allowUnarmedBlocking = root.method_10577("AllowUnarmedBlocking");
        }
        if (root.method_10545("TightenAttackRhythm")) {
            cnpckingdom$tightenAttackRhythm = root.method_10577("TightenAttackRhythm");
        }
        if (root.method_10545("ProtectEquipment")) {
            cnpckingdom$protectEquipment = root.method_10577("ProtectEquipment");
        }
        // RealRangedFlow is the last key; a new setting needs its own field, a put in save, a
        // checked read here and an accessor pair below.
        if (root.method_10545("RealRangedFlow")) {
            cnpckingdom$realRangedFlow = root.method_10577("RealRangedFlow");
        }
    }

    /**
     * Read by NpcRangedFlow.isActive together with cnpckingdom$isRealRangedFlow; both must return
     * true.
     */
    @Override
    public boolean cnpckingdom$isEnabled() {
        return cnpckingdom$enabled;
    }

    /**
     * Setters only change the in-memory field; the new value reaches saved data on the next save
     * call.
     */
    @Override
    public void cnpckingdom$setEnabled(boolean value) {
        cnpckingdom$enabled = value;
    }

    @Override
    public int cnpckingdom$getAiLevel() {
        return cnpckingdom$aiLevel;
    }

    @Override
    public void cnpckingdom$setAiLevel(int value) {
        cnpckingdom$aiLevel = value;
    }

    /**
     * Returned exactly as stored or loaded, with no clamping, which holds for every getter here.
     */
    @Override
    public double cnpckingdom$getBlockChance() {
        return cnpckingdom$blockChance;
    }

    /**
     * Accepts any double, including values outside 0 to 1; the value is saved unchanged.
     */
    @Override
    public void cnpckingdom$setBlockChance(double value) {
        cnpckingdom$blockChance = value;
    }

    @Override
    public double cnpckingdom$getPerfectBlockChance() {
        return cnpckingdom$perfectBlockChance;
    }

    @Override
    public void cnpckingdom$setPerfectBlockChance(double value) {
        cnpckingdom$perfectBlockChance = value;
    }

    @Override
    public double cnpckingdom$getDodgeChance() {
        return cnpckingdom$dodgeChance;
    }

    @Override
    public void cnpckingdom$setDodgeChance(double value) {
        cnpckingdom$dodgeChance = value;
    }

    @Override
    public double cnpckingdom$getAttackDesire() {
        return cnpckingdom$attackDesire;
    }

    @Override
    public void cnpckingdom$setAttackDesire(double value) {
        cnpckingdom$attackDesire = value;
    }

    @Override
    public int cnpckingdom$getComboLevel() {
        return cnpckingdom$comboLevel;
    }

    @Override
    public void cnpckingdom$setComboLevel(int value) {
        cnpckingdom$comboLevel = value;
    }

    @Override
    public double cnpckingdom$getComboPlanChance() {
        return cnpckingdom$comboPlanChance;
    }

    @Override
    public void cnpckingdom$setComboPlanChance(double value) {
        cnpckingdom$comboPlanChance = value;
    }

    @Override
    public double cnpckingdom$getFollowUpChance() {
        return cnpckingdom$followUpChance;
    }

    @Override
    public void cnpckingdom$setFollowUpChance(double value) {
        cnpckingdom$followUpChance = value;
    }

    @Override
    public int cnpckingdom$getMaxFollowUps() {
        return cnpckingdom$maxFollowUps;
    }

    @Override
    public void cnpckingdom$setMaxFollowUps(int value) {
        cnpckingdom$maxFollowUps = value;
    }

    /**
     * Toughness has no lower or upper bound here; negatives are stored and saved as given.
     */
    @Override
    public double cnpckingdom$getToughness() {
        return cnpckingdom$toughness;
    }

    @Override
    public void cnpckingdom$setToughness(double value) {
        cnpckingdom$toughness = value;
    }

    @Override
    public double cnpckingdom$getStaminaMax() {
        return cnpckingdom$staminaMax;
    }

    @Override
    public void cnpckingdom$setStaminaMax(double value) {
        cnpckingdom$staminaMax = value;
    }

    @Override
    public double cnpckingdom$getStaminaRegen() {
        return cnpckingdom$staminaRegen;
    }

    @Override
    public void cnpckingdom$setStaminaRegen(double value) {
        cnpckingdom$staminaRegen = value;
    }

    @Override
    public double cnpckingdom$getStartupSlowdown() {
        return cnpckingdom$startupSlowdown;
    }

    @Override
    public void cnpckingdom$setStartupSlowdown(double value) {
        cnpckingdom$startupSlowdown = value;
    }

    @Override
    public boolean cnpckingdom$isKeepDistance() {
        return cnpckingdom$keepDistance;
    }

    @Override
    public void cnpckingdom$setKeepDistance(boolean value) {
        cnpckingdom$keepDistance = value;
    }

    @Override
    public double cnpckingdom$getCombatSpacing() {
        return cnpckingdom$combatSpacing;
    }

    @Override
    public void cnpckingdom$setCombatSpacing(double value) {
        cnpckingdom$combatSpacing = value;
    }

    /**
     * Returns the int cooldown, 70 unless a setter or loaded data changed it.
     */
    @Override
    public int cnpckingdom$getForwardStepCooldown() {
        return cnpckingdom$forwardStepCooldown;
    }

    @Override
    public void cnpckingdom$setForwardStepCooldown(int value) {
        cnpckingdom$forwardStepCooldown = value;
    }

    @Override
    public double cnpckingdom$getDirectionChangeChance() {
        return cnpckingdom$directionChangeChance;
    }

    @Override
    public void cnpckingdom$setDirectionChangeChance(double value) {
        cnpckingdom$directionChangeChance = value;
    }

    @Override
    public double cnpckingdom$getPostAttackDirectionChangeChance() {
        return cnpckingdom$postAttackDirectionChangeChance;
    }

    @Override
    public void cnpckingdom$setPostAttackDirectionChangeChance(double value) {
        cnpckingdom$postAttackDirectionChangeChance = value;
    }

    @Override
    public int cnpckingdom$getReferenceDelay() {
        return cnpckingdom$referenceDelay;
    }

    @Override
    public void cnpckingdom$setReferenceDelay(int value) {
        cnpckingdom$referenceDelay = value;
    }

    @Override
    public double cnpckingdom$getKnockbackPerPoint() {
        return cnpckingdom$knockbackPerPoint;
    }

    /**
     * Stores the value as given, with no scaling; readers of knockbackPerPoint see exactly this
     * double.
     */
    @Override
    public void cnpckingdom$setKnockbackPerPoint(double value) {
        cnpckingdom$knockbackPerPoint = value;
    }

    @Override
    public double cnpckingdom$getExtraAttackReach() {
        return cnpckingdom$extraAttackReach;
    }

    @Override
    public void cnpckingdom$setExtraAttackReach(double value) {
        cnpckingdom$extraAttackReach = value;
    }

    @Override
    public boolean cnpckingdom$isAllowUnarmedBlocking() {
        return cnpckingdom$allowUnarmedBlocking;
    }

    @Override
    public void cnpckingdom$setAllowUnarmedBlocking(boolean value) {
        cnpckingdom$allowUnarmedBlocking = value;
    }

    @Override
    public boolean cnpckingdom$isTightenAttackRhythm() {
        return cnpckingdom$tightenAttackRhythm;
    }

    @Override
    public void cnpckingdom$setTightenAttackRhythm(boolean value) {
        cnpckingdom$tightenAttackRhythm = value;
    }

    @Override
    public boolean cnpckingdom$isProtectEquipment() {
        return cnpckingdom$protectEquipment;
    }

    @Override
    public void cnpckingdom$setProtectEquipment(boolean value) {
        cnpckingdom$protectEquipment = value;
    }

    /**
     * The second condition in NpcRangedFlow.isActive, which has effect there only while
     * cnpckingdom$isEnabled is also true.
     */
    @Override
    public boolean cnpckingdom$isRealRangedFlow() {
        return cnpckingdom$realRangedFlow;
    }

    /**
     * Takes effect on the next NpcRangedFlow.tickDraw call, which rereads the flag each tick.
     */
    @Override
    public void cnpckingdom$setRealRangedFlow(boolean value) {
        cnpckingdom$realRangedFlow = value;
    }
}
