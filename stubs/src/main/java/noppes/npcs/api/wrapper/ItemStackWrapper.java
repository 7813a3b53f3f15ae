// Stand-in for CustomNPCs' ItemStackWrapper: an API item stack around a Minecraft one.
package noppes.npcs.api.wrapper;

import net.minecraft.class_1799;

import noppes.npcs.api.item.IItemStack;

public class ItemStackWrapper implements IItemStack {

    private final class_1799 item;

    public ItemStackWrapper(class_1799 item) {
        this.item = item;
    }

    public static class_1799 MCItem(IItemStack item) {
        return item == null ? class_1799.field_8037 : item.getMCItemStack();
    }

    @Override
    public boolean isEmpty() {
        return item.method_7960();
    }

    @Override
    public class_1799 getMCItemStack() {
        return item;
    }
}
