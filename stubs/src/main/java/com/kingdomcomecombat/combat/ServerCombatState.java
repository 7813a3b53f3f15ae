// Stand-in for Kingdom Come Combat's ServerCombatState: the attack each fighter has under way.
package com.kingdomcomecombat.combat;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class ServerCombatState {

    private static final Map<UUID, ActiveServerAttack> ATTACKS = new HashMap<>();

    private ServerCombatState() {
    }

    public static ActiveServerAttack getAttack(UUID fighter) {
        return ATTACKS.get(fighter);
    }

    public static void setAttack(UUID fighter, ActiveServerAttack attack) {
        ATTACKS.put(fighter, attack);
    }
}
