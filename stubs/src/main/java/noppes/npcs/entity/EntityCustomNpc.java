// Stand-in for CustomNPCs' EntityCustomNpc, the humanoid NPC.
package noppes.npcs.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1937;

public class EntityCustomNpc extends EntityNPCInterface {

    public EntityCustomNpc(class_1299<? extends EntityNPCInterface> type, class_1937 world) {
        super(type, world);
    }
}
