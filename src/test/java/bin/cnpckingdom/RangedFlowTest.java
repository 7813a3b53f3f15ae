/*
 * Drives EntityAIRangedAttack tick by tick on NPCs that hold a ranged weapon and carry ammunition.
 * It checks method_6115 and method_6048 on the NPC and class_1764.method_7781 on its crossbow.
 * tick pairs one AI update with one entity tick, so counts such as 3, 25 and 26 are whole ticks.
 * The second test removes, one at a time, each condition drawing needs: the server side, the
 * setting, ammunition and a ranged weapon.
 */
package bin.cnpckingdom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1268;
import net.minecraft.class_1764;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_9334;

import noppes.npcs.CustomEntities;
import noppes.npcs.ai.EntityAIRangedAttack;
import noppes.npcs.api.wrapper.ItemStackWrapper;
import noppes.npcs.entity.EntityCustomNpc;

import org.junit.jupiter.api.Test;

class RangedFlowTest {

    @Test
    void aBowIsDrawnUntilItFiresAndACrossbowIsLoadedThenFiredAndReset() {
        // With no target the bow stays drawn, so after three ticks method_6115 is true and
        // method_6048 equals those three ticks. One AI update after a target is set releases it.
        EntityCustomNpc archer = npcWith(class_1802.field_8102, Npcs.SERVER);
        EntityAIRangedAttack bow = new EntityAIRangedAttack(archer);
        tick(bow, archer, 3);
        assertTrue(archer.method_6115());
        assertEquals(3, archer.method_6048());
        archer.method_5980(Npcs.mob());
        bow.method_6268();
        assertFalse(archer.method_6115());

        EntityCustomNpc npc = npcWith(class_1802.field_8399, Npcs.SERVER);
        class_1799 arrow = ItemStackWrapper.MCItem(npc.inventory.getProjectile());
        // crossbow and arrow are the stacks the NPC itself holds and carries. The later assertSame
        // therefore shows that the loaded projectile is that very ammunition stack.
        class_1799 crossbow = npc.method_6047();
        EntityAIRangedAttack ai = new EntityAIRangedAttack(npc);
        // Loading takes 26 ticks here: method_7781 is still false after 25 and true after one
        // more. method_6115 is already false once the crossbow is loaded.
        tick(ai, npc, 25);
        assertFalse(class_1764.method_7781(crossbow));
        tick(ai, npc, 1);
        assertTrue(class_1764.method_7781(crossbow));
        assertSame(arrow, crossbow.method_57824(class_9334.field_49649).projectiles().get(0));
        assertFalse(npc.method_6115());

        // Setting a target fires the loaded crossbow within a single AI update, leaving it
        // unloaded.
        npc.method_5980(Npcs.mob());
        ai.method_6268();
        assertFalse(class_1764.method_7781(crossbow));

        // Clearing the target starts a new draw. method_6270 stops it after 5 ticks, and after a
        // full 26-tick reload it also leaves the crossbow unloaded.
        npc.method_5980(null);
        tick(ai, npc, 5);
        assertTrue(npc.method_6115());
        ai.method_6270();
        assertFalse(npc.method_6115());
        tick(ai, npc, 26);
        ai.method_6270();
        assertFalse(class_1764.method_7781(crossbow));
    }

    @Test
    void theRangedFlowOnlyDrawsOnTheServerWithTheSettingOnAmmoAndARangedWeapon() {
        // Neither the NPC in a class_1937 built with true nor a server NPC with the
        // real-ranged-flow setting off starts drawing within two ticks.
        EntityCustomNpc client = npcWith(class_1802.field_8102, new class_1937(true));
        EntityCustomNpc off = npcWith(class_1802.field_8102, Npcs.SERVER);
        Npcs.settings(off).cnpckingdom$setRealRangedFlow(false);
        tick(new EntityAIRangedAttack(client), client, 2);
        tick(new EntityAIRangedAttack(off), off, 2);
        assertFalse(client.method_6115());
        assertFalse(off.method_6115());

        EntityCustomNpc npc = npcWith(class_1802.field_8102, Npcs.SERVER);
        EntityAIRangedAttack ai = new EntityAIRangedAttack(npc);
        tick(ai, npc, 2);
        // Taking the projectile away in the middle of a draw stops it within one tick. So does
        // swapping the main hand to the ammunition item.
        npc.inventory.setProjectile(null);
        tick(ai, npc, 1);
        assertFalse(npc.method_6115());

        npc.inventory.setProjectile(new ItemStackWrapper(new class_1799(class_1802.field_8107)));
        tick(ai, npc, 2);
        npc.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8107));
        tick(ai, npc, 1);
        assertFalse(npc.method_6115());
    }

    private static EntityCustomNpc npcWith(class_1792 weapon, class_1937 world) {
        EntityCustomNpc npc = new EntityCustomNpc(CustomEntities.entityCustomNpc, world);
        npc.method_6122(class_1268.field_5808, new class_1799(weapon));
        npc.inventory.setProjectile(new ItemStackWrapper(new class_1799(class_1802.field_8107)));
        return npc;
    }

    /**
     * Each tick runs the AI update before the entity tick, one pair per tick.
     */
    private static void tick(EntityAIRangedAttack ai, EntityCustomNpc npc, int ticks) {
        for (int i = 0; i < ticks; i++) {
            ai.method_6268();
            npc.method_5773();
        }
    }
}
