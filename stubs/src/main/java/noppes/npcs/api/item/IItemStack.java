// Stand-in for CustomNPCs' scripting API item stack.
package noppes.npcs.api.item;

import net.minecraft.class_1799;

public interface IItemStack {

    boolean isEmpty();

    class_1799 getMCItemStack();
}
