// Stand-in for Minecraft's Identifier (intermediary net.minecraft.class_2960): namespace:path.
package net.minecraft;

public record class_2960(String namespace, String path) {

    /** tryParse(id): the identifier, or null when the text is not one. */
    public static class_2960 method_12829(String id) {
        int colon = id.indexOf(':');
        String namespace = colon >= 0 ? id.substring(0, colon) : "minecraft";
        String path = id.substring(colon + 1);
        if (namespace.isEmpty() || !namespace.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9_./-]+")) {
            return null;
        }
        return new class_2960(namespace, path);
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
