// Stand-in for Kingdom Come Combat's attack and guard directions.
package com.kingdomcomecombat.combat;

public enum CombatDirection {
    LEFT,
    RIGHT,
    UP,
    DOWN,
    STAB;

    /** The natural follow-up after a hit: a swing returns the other way, a stab stabs again. */
    public static CombatDirection afterSuccessfulAttack(CombatDirection direction) {
        return switch (direction) {
            case LEFT -> RIGHT;
            case RIGHT -> LEFT;
            case UP -> DOWN;
            case DOWN -> UP;
            case STAB -> STAB;
        };
    }
}
