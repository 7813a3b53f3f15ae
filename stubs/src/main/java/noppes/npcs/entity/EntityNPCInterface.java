// Stand-in for CustomNPCs' EntityNPCInterface, the base of every NPC.
package noppes.npcs.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1937;

import noppes.npcs.entity.data.DataAI;
import noppes.npcs.entity.data.DataInventory;
import noppes.npcs.entity.data.DataStats;

public class EntityNPCInterface extends class_1308 {

    public DataStats stats = new DataStats();
    public DataAI ais = new DataAI();
    public DataInventory inventory = new DataInventory();
    private boolean killed;

    public EntityNPCInterface(class_1299<? extends EntityNPCInterface> type, class_1937 world) {
        super(type, world);
    }

    /** kill(): the NPC dies and stays killed until it respawns. */
    public void method_5768() {
        killed = true;
    }

    public boolean isKilled() {
        return killed;
    }

    public boolean isAttacking() {
        return method_5968() != null;
    }

    /** shootAt(target, pullProgress): fires a ranged shot; there is no world to spawn the projectile in. */
    public void method_7105(class_1309 target, float pullProgress) {
    }
}
