// Stand-in for CustomNPCs' ranged AI: shoots at the NPC's target on each tick it has one.
package noppes.npcs.ai;

import net.minecraft.class_1309;
import net.minecraft.class_1352;

import noppes.npcs.entity.EntityNPCInterface;

public class EntityAIRangedAttack extends class_1352 {

    private EntityNPCInterface npc;

    public EntityAIRangedAttack(EntityNPCInterface npc) {
        this.npc = npc;
    }

    @Override
    public boolean method_6264() {
        return npc.method_5968() != null;
    }

    @Override
    public void method_6268() {
        class_1309 target = npc.method_5968();
        if (target != null) {
            // Fires on every tick here, with no fire delay or range check.
            npc.method_7105(target, 1.0F);
        }
    }

    @Override
    public void method_6270() {
        npc.method_5980(null);
    }
}
