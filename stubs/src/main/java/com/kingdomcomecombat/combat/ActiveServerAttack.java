// Stand-in for Kingdom Come Combat's ActiveServerAttack: an attack under way, from a move config or a combo.
package com.kingdomcomecombat.combat;

public class ActiveServerAttack {

    public final ComboMove comboMove;
    private final AttackMoveConfig moveConfig;

    public ActiveServerAttack(AttackMoveConfig moveConfig, ComboMove comboMove) {
        this.moveConfig = moveConfig;
        this.comboMove = comboMove;
    }

    public AttackMoveConfig moveConfig() {
        return moveConfig;
    }
}
