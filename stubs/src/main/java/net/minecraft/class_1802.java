// Stand-in for Minecraft's Items (intermediary net.minecraft.class_1802).
package net.minecraft;

public final class class_1802 {

    /** ARROW */
    public static final class_1792 field_8107 = new class_1792();

    /** BOW */
    public static final class_1792 field_8102 = new class_1811();

    /** CROSSBOW */
    public static final class_1792 field_8399 = new class_1764();

    private class_1802() {
    }
}
