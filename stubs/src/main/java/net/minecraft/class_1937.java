// Stand-in for Minecraft's World (intermediary net.minecraft.class_1937): a client or a server world.
package net.minecraft;

public class class_1937 {

    private final boolean client;

    public class_1937(boolean client) {
        this.client = client;
    }

    public boolean method_8608() {
        return client;
    }
}
