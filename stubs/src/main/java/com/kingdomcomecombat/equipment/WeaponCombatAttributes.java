// Stand-in for Kingdom Come Combat's weapon attributes.
package com.kingdomcomecombat.equipment;

/** damagePanel is null for a weapon without a damage panel of its own. */
public record WeaponCombatAttributes(DamageTypeProfile damagePanel, boolean polearm, double attackSpeedMultiplier) {
}
