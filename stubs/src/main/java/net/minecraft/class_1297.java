// Stand-in for Minecraft's Entity (intermediary net.minecraft.class_1297).
package net.minecraft;

import java.util.UUID;

public class class_1297 {

    private final class_1299<?> type;
    private final class_1937 world;
    private final UUID uuid = UUID.randomUUID();
    private final class_5819 random = new class_5819();
    private boolean removed;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1299<?> method_5864() {
        return type;
    }

    public class_1937 method_37908() {
        return world;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_5819 method_59922() {
        return random;
    }

    public boolean method_31481() {
        return removed;
    }

    /** discard(): removes the entity from its world. */
    public void method_31472() {
        // Only sets this flag; Minecraft's discard also records a removal reason and notifies the
        // entity manager.
        removed = true;
    }

    /** tick() */
    public void method_5773() {
    }
}
