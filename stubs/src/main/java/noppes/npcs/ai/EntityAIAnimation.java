// Stand-in for CustomNPCs' animation AI: plays the ranged aim animation while an aiming NPC attacks.
package noppes.npcs.ai;

import net.minecraft.class_1352;

import noppes.npcs.entity.EntityNPCInterface;

public class EntityAIAnimation extends class_1352 {

    private EntityNPCInterface npc;

    public EntityAIAnimation(EntityNPCInterface npc) {
        this.npc = npc;
    }

    @Override
    public boolean method_6264() {
        return npc.stats.ranged.getHasAimAnimation() && npc.isAttacking();
    }

    @Override
    public void method_6268() {
        // Sets the aiming pose, which only the client draws.
    }
}
