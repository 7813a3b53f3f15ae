// Stand-in for CustomNPCs' DataAI: what an NPC does when attacked (0 = fight back).
package noppes.npcs.entity.data;

public class DataAI {

    public int onAttack = 0;
}
