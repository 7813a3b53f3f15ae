// Stand-in for Minecraft's EntityType (intermediary net.minecraft.class_1299); a type is known by its
// registry id.
package net.minecraft;

public class class_1299<T extends class_1297> {
}
