// Stand-in for CustomNPCs' DataInventory: the NPC's ranged ammo.
package noppes.npcs.entity.data;

import noppes.npcs.api.item.IItemStack;

public class DataInventory {

    private IItemStack projectile;

    /** The ammo, or null when none is set. */
    public IItemStack getProjectile() {
        return projectile;
    }

    public void setProjectile(IItemStack projectile) {
        this.projectile = projectile;
    }
}
