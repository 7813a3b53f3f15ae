// Stand-in for CustomNPCs' pounce AI: leaps at the NPC's target.
package noppes.npcs.ai;

import net.minecraft.class_1352;

import noppes.npcs.entity.EntityNPCInterface;

/**
 * Never moves the NPC here.
 */
public class EntityAIPounceTarget extends class_1352 {

    private EntityNPCInterface npc;

    public EntityAIPounceTarget(EntityNPCInterface npc) {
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
}
