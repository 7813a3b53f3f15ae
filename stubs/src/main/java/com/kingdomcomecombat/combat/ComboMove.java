// Stand-in for Kingdom Come Combat's combo move, with damage modifiers of its own.
package com.kingdomcomecombat.combat;

import com.kingdomcomecombat.equipment.DamageTypeProfile;

public record ComboMove(DamageTypeProfile damageModifiers) {
}
