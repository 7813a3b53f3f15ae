// Stand-in for CustomNPCs' DataStats: the NPC's stats, saved to and read from its NBT.
package noppes.npcs.entity.data;

import net.minecraft.class_2487;

public class DataStats {

    public DataMelee melee = new DataMelee();
    public DataRanged ranged = new DataRanged();
    /**
     * Saves only the melee stats here.
     */
    public class_2487 save(class_2487 compound) {
        class_2487 melee = new class_2487();
        this.melee.writeNBT(melee);
        compound.method_10566("MeleeStats", melee);
        return compound;
    }

    public void readToNBT(class_2487 compound) {
        melee.readNBT(compound.method_10562("MeleeStats"));
    }
}
