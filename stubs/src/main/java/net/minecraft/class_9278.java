// Stand-in for Minecraft's ChargedProjectilesComponent (intermediary net.minecraft.class_9278): the
// projectiles loaded into a crossbow.
package net.minecraft;

import java.util.List;

public record class_9278(List<class_1799> projectiles) {

    /** of(projectile) */
    public static class_9278 method_57439(class_1799 projectile) {
        return new class_9278(List.of(projectile));
    }

    /** isEmpty() */
    public boolean method_57442() {
        return projectiles.isEmpty();
    }
}
