// Stand-in for Minecraft's CrossbowItem (intermediary net.minecraft.class_1764): loaded when its stack
// holds charged projectiles; pulled in 25 ticks.
package net.minecraft;

public class class_1764 extends class_1811 {

    private static final int PULL_TIME = 25;

    /** isCharged(stack) */
    public static boolean method_7781(class_1799 stack) {
        class_9278 projectiles = stack.method_57824(class_9334.field_49649);
        return projectiles != null && !projectiles.method_57442();
    }

    /** getPullTime(stack, user) */
    public static int method_7775(class_1799 stack, class_1309 user) {
        return PULL_TIME;
    }
}
