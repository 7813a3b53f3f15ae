// Stand-in for Minecraft's Registries (intermediary net.minecraft.class_7923).
package net.minecraft;

public final class class_7923 {

    /** ENTITY_TYPE */
    public static final class_2378<class_1299<?>> field_41177 = new class_2378<>();

    private class_7923() {
    }
}
