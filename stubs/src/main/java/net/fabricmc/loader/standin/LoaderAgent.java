// Stand-in for Fabric Loader's own part, as a Java agent: it boots the real Mixin library, hands it the
// mixin configs named by every fabric.mod.json on the class path, and lets Mixin transform classes as they
// load. The side (CLIENT or SERVER) is the agent's argument, as a launch would choose it.
package net.fabricmc.loader.standin;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.List;
import java.util.Locale;

import net.fabricmc.api.EnvType;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class LoaderAgent {

    private static final String[] NOT_TRANSFORMED = {
            "java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/", "org/objectweb/", "com/google/",
            "org/slf4j/", "org/junit/", "org/apache/maven/", "net/fabricmc/loader/"};

    private static EnvType side;
    private static List<ModMetadata> mods;
    private static IMixinTransformer transformer;

    private LoaderAgent() {
    }

    public static void premain(String args, Instrumentation instrumentation) throws ReflectiveOperationException {
        side = args == null || args.isBlank() ? EnvType.CLIENT : EnvType.valueOf(args.trim().toUpperCase(Locale.ROOT));
        mods = ModMetadata.findAll(ClassLoader.getSystemClassLoader());
        // This Mixin release names JAVA_13 as its highest level; the JVM here runs Java 17 classes.
        MixinEnvironment.CompatibilityLevel.MAX_SUPPORTED = MixinEnvironment.CompatibilityLevel.JAVA_17;
        MixinBootstrap.init();
        for (ModMetadata mod : mods) {
            for (String config : mod.mixinConfigs()) {
                Mixins.addConfiguration(config);
            }
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        transformer = StandInMixinService.transformerFactory.createTransformer();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain,
                                    byte[] bytes) {
                return LoaderAgent.transform(loader, name, redefined, bytes);
            }
        });
    }

    private static byte[] transform(ClassLoader loader, String name, Class<?> redefined, byte[] bytes) {
        if (loader == null || name == null || redefined != null) {
            return null;
        }
        for (String prefix : NOT_TRANSFORMED) {
            if (name.startsWith(prefix)) {
                return null;
            }
        }
        try {
            String className = name.replace('/', '.');
            return transformer.transformClassBytes(className, className, bytes);
        } catch (Throwable error) {
            // The JVM would drop this silently and load the class untransformed.
            System.err.println("[Loader stand-in] Mixin failed to transform " + name);
            error.printStackTrace();
            return null;
        }
    }

    static EnvType side() {
        return side;
    }

    static List<ModMetadata> mods() {
        return mods;
    }

    /** Loads every class a selected mixin targets, so that each mixin is applied (or fails) now. */
    static void applyAllMixins() {
        transformer.audit(MixinEnvironment.getCurrentEnvironment());
    }
}
