// Stand-in for CustomNPCs' DataMelee: the NPC's melee stats.
package noppes.npcs.entity.data;

import net.minecraft.class_2487;

public class DataMelee {

    private float strength = 5;
    private int delay = 20;
    private int range = 2;
    private int knockback = 0;

    void readNBT(class_2487 compound) {
        strength = (float) compound.method_10574("Strength");
        delay = compound.method_10550("Delay");
        range = compound.method_10550("Range");
        knockback = compound.method_10550("KnockBack");
    }

    void writeNBT(class_2487 compound) {
        compound.method_10549("Strength", strength);
        compound.method_10569("Delay", delay);
        compound.method_10569("Range", range);
        compound.method_10569("KnockBack", knockback);
    }

    public float getStrength() {
        return strength;
    }

    public void setStrength(float strength) {
        this.strength = strength;
    }

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public int getRange() {
        return range;
    }

    public void setRange(int range) {
        this.range = range;
    }

    public int getKnockback() {
        return knockback;
    }

    public void setKnockback(int knockback) {
        this.knockback = knockback;
    }
}
