// Stand-in for CustomNPCs' DataRanged.
package noppes.npcs.entity.data;

public class DataRanged {

    private boolean aimWhileShooting;

    public boolean getHasAimAnimation() {
        return aimWhileShooting;
    }

    public void setHasAimAnimation(boolean aim) {
        this.aimWhileShooting = aim;
    }
}
