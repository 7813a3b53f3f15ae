// Stand-in for Minecraft's RangedWeaponItem (intermediary net.minecraft.class_1811), the base of bows and
// crossbows.
package net.minecraft;

public class class_1811 extends class_1792 {
}
