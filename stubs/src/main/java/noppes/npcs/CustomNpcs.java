// Stand-in for CustomNPCs' mod entrypoint: registers its humanoid NPC entity types.
package noppes.npcs;

import net.fabricmc.api.ModInitializer;

import net.minecraft.class_1299;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class CustomNpcs implements ModInitializer {

    @Override
    public void onInitialize() {
        register("customnpc", CustomEntities.entityCustomNpc);
        register("customnpc64x32", CustomEntities.entityNPC64x32);
        register("customnpcalex", CustomEntities.entityNpcAlex);
        register("customnpcclassic", CustomEntities.entityNpcClassicPlayer);
    }

    private static void register(String name, class_1299<?> type) {
        class_2378.method_10230(class_7923.field_41177, class_2960.method_12829("customnpcs:" + name),
                type);
    }
}
