// Stand-in for CustomNPCs' entity types.
package noppes.npcs;

import net.minecraft.class_1299;

import noppes.npcs.entity.EntityCustomNpc;

public final class CustomEntities {

    public static final class_1299<EntityCustomNpc> entityCustomNpc = new class_1299<>();
    public static final class_1299<EntityCustomNpc> entityNPC64x32 = new class_1299<>();
    public static final class_1299<EntityCustomNpc> entityNpcAlex = new class_1299<>();
    public static final class_1299<EntityCustomNpc> entityNpcClassicPlayer = new class_1299<>();

    private CustomEntities() {
    }
}
