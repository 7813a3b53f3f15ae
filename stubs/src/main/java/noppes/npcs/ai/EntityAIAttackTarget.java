// Stand-in for CustomNPCs' native melee AI: runs while the NPC has a target and strikes every melee delay.
package noppes.npcs.ai;

import net.minecraft.class_1352;

import noppes.npcs.entity.EntityNPCInterface;

public class EntityAIAttackTarget extends class_1352 {

    private EntityNPCInterface npc;
    private int attackTick;

    public EntityAIAttackTarget(EntityNPCInterface npc) {
        this.npc = npc;
    }

    @Override
    public boolean method_6264() {
        return npc.method_5968() != null;
    }

    @Override
    public boolean method_6266() {
        return method_6264();
    }

    @Override
    public void method_6268() {
        // Only counts the delay down here and never hits the target.
        if (--attackTick <= 0) {
            attackTick = npc.stats.melee.getDelay();
        }
    }
}
