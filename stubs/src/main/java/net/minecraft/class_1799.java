// Stand-in for Minecraft's ItemStack (intermediary net.minecraft.class_1799): an item, its damage and its
// data components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {

    /** EMPTY */
    public static final class_1799 field_8037 = new class_1799(null);

    private final class_1792 item;
    private final Map<class_9331<?>, Object> components = new HashMap<>();
    private int damage;

    public class_1799(class_1792 item) {
        this.item = item;
    }

    public boolean method_7960() {
        // Only a null item counts as empty here, whereas Minecraft's isEmpty also treats air and a
        // zero count as empty.
        return item == null;
    }

    public class_1792 method_7909() {
        return item;
    }

    /** getDamage() */
    public int method_7919() {
        return damage;
    }

    /** setDamage(damage) */
    public void method_7974(int damage) {
        this.damage = damage;
    }

    /** get(component) */
    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<T> component) {
        return (T) components.get(component);
    }

    public <T> void method_57379(class_9331<T> component, T value) {
        components.put(component, value);
    }

    public <T> void method_57381(class_9331<T> component) {
        components.remove(component);
    }
}
