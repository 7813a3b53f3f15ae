// Stand-in for Minecraft's ComponentType (intermediary net.minecraft.class_9331): the key of a data
// component on an item stack.
package net.minecraft;

public class class_9331<T> {
}
