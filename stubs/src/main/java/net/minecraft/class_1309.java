// Stand-in for Minecraft's LivingEntity (intermediary net.minecraft.class_1309): two hands, and an item in
// use whose use time counts up each tick.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public class class_1309 extends class_1297 {

    private final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);
    private class_1268 activeHand;
    private int itemUseTime;

    public class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (activeHand != null) {
            // Use ends only through method_6021 here. Minecraft also stops it once the held stack
            // changes or the item's use time runs out.
            itemUseTime++;
        }
    }

    /** getStackInHand(hand) */
    public class_1799 method_5998(class_1268 hand) {
        return hands.getOrDefault(hand, class_1799.field_8037);
    }

    /** setStackInHand(hand, stack) */
    public void method_6122(class_1268 hand, class_1799 stack) {
        hands.put(hand, stack);
    }

    public class_1799 method_6047() {
        return method_5998(class_1268.field_5808);
    }

    /** getOffHandStack() */
    public class_1799 method_6079() {
        return method_5998(class_1268.field_5810);
    }

    public boolean method_6115() {
        return activeHand != null;
    }

    public void method_6019(class_1268 hand) {
        if (!method_5998(hand).method_7960() && activeHand == null) {
            activeHand = hand;
            itemUseTime = 0;
        }
    }

    public int method_6048() {
        return itemUseTime;
    }

    public void method_6021() {
        activeHand = null;
        itemUseTime = 0;
    }
}
