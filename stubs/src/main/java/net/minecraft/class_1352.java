// Stand-in for Minecraft's Goal (intermediary net.minecraft.class_1352), an entity AI task.
package net.minecraft;

public abstract class class_1352 {

    /** canStart() */
    public abstract boolean method_6264();

    /** shouldContinue() */
    public boolean method_6266() {
        return method_6264();
    }

    /** tick() */
    public void method_6268() {
    }

    /** stop() */
    public void method_6270() {
    }
}
