// Stand-in for Fabric Loader's own part: the game's launch, which calls every mod's "main" entrypoints and
// then, on the client, its "client" ones, a mod's dependencies first. Needs the loader's Java agent.
package net.fabricmc.loader.standin;

import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;

public final class Launch {

    private static boolean launched;

    private Launch() {
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        launch();
    }

    public static synchronized void launch() throws ReflectiveOperationException {
        if (launched) {
            return;
        }
        EnvType side = LoaderAgent.side();
        if (side == null) {
            throw new IllegalStateException("Start the JVM with -javaagent:<stubs jar>=CLIENT or =SERVER.");
        }
        launched = true;
        List<ModMetadata> mods = LoaderAgent.mods();
        System.out.println("[Loader stand-in] Loading " + mods.size() + " mods on the " + side + " side: "
                + mods.stream().map(ModMetadata::id).toList());
        for (ModMetadata mod : mods) {
            for (String entrypoint : mod.entrypoints("main")) {
                ((ModInitializer) create(entrypoint)).onInitialize();
            }
        }
        if (side == EnvType.CLIENT) {
            for (ModMetadata mod : mods) {
                for (String entrypoint : mod.entrypoints("client")) {
                    ((ClientModInitializer) create(entrypoint)).onInitializeClient();
                }
            }
        }
        LoaderAgent.applyAllMixins();
    }

    private static Object create(String className) throws ReflectiveOperationException {
        // Each entrypoint is built with its no-argument constructor, while Fabric Loader also
        // accepts Class::member references to a static field or method.
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }
}
