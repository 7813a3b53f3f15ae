// Stand-in for Minecraft's Screen (intermediary net.minecraft.class_437); nothing draws.
package net.minecraft;

public abstract class class_437 {

    /** init() */
    protected void method_25426() {
    }
}
