// Stand-in for Minecraft's DataComponentTypes (intermediary net.minecraft.class_9334).
package net.minecraft;

public final class class_9334 {

    /** CHARGED_PROJECTILES */
    public static final class_9331<class_9278> field_49649 = new class_9331<>();

    private class_9334() {
    }
}
