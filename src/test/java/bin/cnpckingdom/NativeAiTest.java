/*
 * Checks that a managed NPC's own melee, pounce and animation goals refuse to start, and the first
 * two also refuse to continue. The same goals on an NPC with the combat setting turned off still
 * start. Both NPCs are built identically by aimingNpcWithTarget, so the enabled setting is the
 * only difference between them.
 */
package bin.cnpckingdom;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import noppes.npcs.ai.EntityAIAnimation;
import noppes.npcs.ai.EntityAIAttackTarget;
import noppes.npcs.ai.EntityAIPounceTarget;
import noppes.npcs.entity.EntityCustomNpc;

import org.junit.jupiter.api.Test;

class NativeAiTest {

    @Test
    void nativeMeleePounceAndAimAnimationStandDownOnlyForAManagedNpc() {
        EntityCustomNpc managed = aimingNpcWithTarget();
        EntityCustomNpc disabled = aimingNpcWithTarget();
        Npcs.settings(disabled).cnpckingdom$setEnabled(false);

        assertFalse(new EntityAIAttackTarget(managed).method_6264());
        assertFalse(new EntityAIAttackTarget(managed).method_6266());
        assertFalse(new EntityAIPounceTarget(managed).method_6264());
        assertFalse(new EntityAIPounceTarget(managed).method_6266());
        assertFalse(new EntityAIAnimation(managed).method_6264());

        assertTrue(new EntityAIAttackTarget(disabled).method_6264());
        assertTrue(new EntityAIPounceTarget(disabled).method_6264());
        assertTrue(new EntityAIAnimation(disabled).method_6264());
    }

    /**
     * Turns the aim animation on and sets a mob through method_5980, so a true result from the
     * disabled NPC's goals is not down to missing input.
     */
    private static EntityCustomNpc aimingNpcWithTarget() {
        EntityCustomNpc npc = Npcs.npc();
        npc.stats.ranged.setHasAimAnimation(true);
        npc.method_5980(Npcs.mob());
        return npc;
    }
}
