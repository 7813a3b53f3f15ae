// Stand-in for Minecraft's NbtCompound (intermediary net.minecraft.class_2487): named values, booleans kept
// as bytes; a missing or mistyped key reads as false, 0 or an empty compound.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2487 {

    private final Map<String, Object> values = new HashMap<>();

    public void method_10556(String key, boolean value) {
        values.put(key, (byte) (value ? 1 : 0));
    }

    public void method_10569(String key, int value) {
        values.put(key, value);
    }

    public void method_10549(String key, double value) {
        values.put(key, value);
    }

    public void method_10566(String key, class_2487 compound) {
        values.put(key, compound);
    }

    public boolean method_10545(String key) {
        return values.containsKey(key);
    }

    public class_2487 method_10562(String key) {
        return values.get(key) instanceof class_2487 compound ? compound : new class_2487();
    }

    public boolean method_10577(String key) {
        return number(key).byteValue() != 0;
    }

    public int method_10550(String key) {
        return number(key).intValue();
    }

    public double method_10574(String key) {
        return number(key).doubleValue();
    }

    private Number number(String key) {
        return values.get(key) instanceof Number number ? number : 0;
    }
}
