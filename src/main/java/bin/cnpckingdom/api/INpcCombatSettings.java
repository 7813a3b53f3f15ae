/*
 * Declares the combat tuning an NPC carries as getter and setter pairs, one pair per setting.
 * There are no default methods, checks or links between settings, so an implementing class must
 * hold every value itself. Callers read and write each setting on its own, in any order.
 */
package bin.cnpckingdom.api;

/**
 * The NPC's Kingdom Come Combat settings, held on its CustomNPCs stats.
 */
public interface INpcCombatSettings {

    /**
     * Each accessor carries the same prefix. Boolean settings use is and set, and all others use
     * get and set, so each pair reads and writes one value.
     */
    boolean cnpckingdom$isEnabled();

    void cnpckingdom$setEnabled(boolean value);

    int cnpckingdom$getAiLevel();

    void cnpckingdom$setAiLevel(int value);

    /**
     * Chance and other fractional settings are doubles, while levels, counts and delays are ints.
     * The interface bounds none of them, so any range is enforced, if at all, by whatever
     * implements or calls it.
     */
    double cnpckingdom$getBlockChance();

    void cnpckingdom$setBlockChance(double value);

    double cnpckingdom$getPerfectBlockChance();

    void cnpckingdom$setPerfectBlockChance(double value);

    double cnpckingdom$getDodgeChance();

    void cnpckingdom$setDodgeChance(double value);

    double cnpckingdom$getAttackDesire();

    void cnpckingdom$setAttackDesire(double value);

    int cnpckingdom$getComboLevel();

    void cnpckingdom$setComboLevel(int value);

    double cnpckingdom$getComboPlanChance();

    void cnpckingdom$setComboPlanChance(double value);

    double cnpckingdom$getFollowUpChance();

    void cnpckingdom$setFollowUpChance(double value);

    int cnpckingdom$getMaxFollowUps();

    void cnpckingdom$setMaxFollowUps(int value);

    double cnpckingdom$getToughness();

    void cnpckingdom$setToughness(double value);

    /**
     * Stamina maximum and regeneration are separate settings, and nothing here relates one to the
     * other.
     */
    double cnpckingdom$getStaminaMax();

    void cnpckingdom$setStaminaMax(double value);

    double cnpckingdom$getStaminaRegen();

    void cnpckingdom$setStaminaRegen(double value);

    double cnpckingdom$getStartupSlowdown();

    void cnpckingdom$setStartupSlowdown(double value);

    boolean cnpckingdom$isKeepDistance();

    void cnpckingdom$setKeepDistance(boolean value);

    double cnpckingdom$getCombatSpacing();

    void cnpckingdom$setCombatSpacing(double value);

    int cnpckingdom$getForwardStepCooldown();

    void cnpckingdom$setForwardStepCooldown(int value);

    double cnpckingdom$getDirectionChangeChance();

    void cnpckingdom$setDirectionChangeChance(double value);

    double cnpckingdom$getPostAttackDirectionChangeChance();

    void cnpckingdom$setPostAttackDirectionChangeChance(double value);

    int cnpckingdom$getReferenceDelay();

    void cnpckingdom$setReferenceDelay(int value);

    double cnpckingdom$getKnockbackPerPoint();

    void cnpckingdom$setKnockbackPerPoint(double value);

    double cnpckingdom$getExtraAttackReach();

    void cnpckingdom$setExtraAttackReach(double value);

    /**
     * The closing boolean settings are independent switches; setting one never changes another
     * through this interface.
     */
    boolean cnpckingdom$isAllowUnarmedBlocking();

    void cnpckingdom$setAllowUnarmedBlocking(boolean value);

    boolean cnpckingdom$isTightenAttackRhythm();

    void cnpckingdom$setTightenAttackRhythm(boolean value);

    boolean cnpckingdom$isProtectEquipment();

    void cnpckingdom$setProtectEquipment(boolean value);

    boolean cnpckingdom$isRealRangedFlow();

    void cnpckingdom$setRealRangedFlow(boolean value);
}
