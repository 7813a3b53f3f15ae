// Stand-in for Kingdom Come Combat's CombatMovementConfig.
package com.kingdomcomecombat.combat;

public final class CombatMovementConfig {

    /** The closest a locked-on fighter comes to its target. */
    public static final double LOCKED_MIN_TARGET_DISTANCE = 2.0;

    private CombatMovementConfig() {
    }
}
