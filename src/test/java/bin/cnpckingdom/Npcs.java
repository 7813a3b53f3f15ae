package bin.cnpckingdom;

import bin.cnpckingdom.api.INpcCombatSettings;

import net.fabricmc.loader.standin.Launch;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1937;

import noppes.npcs.CustomEntities;
import noppes.npcs.entity.EntityCustomNpc;
import noppes.npcs.entity.EntityNPCInterface;

/** Starts the game once through the loader stand-in, and makes entities in a server world. */
final class Npcs {

    /**
     * A single shared world built with false. RangedFlowTest builds one with true for its client
     * case.
     */
    static final class_1937 SERVER = new class_1937(false);

    static {
        try {
            // Launches once per JVM, on first use of this class. A static initializer cannot throw
            // checked exceptions, so the failure is wrapped.
            Launch.launch();
        } catch (ReflectiveOperationException error) {
            throw new ExceptionInInitializerError(error);
        }
    }

    private Npcs() {
    }

    static EntityCustomNpc npc() {
        return new EntityCustomNpc(CustomEntities.entityCustomNpc, SERVER);
    }

    static INpcCombatSettings settings(EntityNPCInterface npc) {
        // The cast only works after launch has made DataStats implement INpcCombatSettings, as
        // StartTest checks.
        return (INpcCombatSettings) npc.stats;
    }

    /** A mob the mod leaves alone. */
    static class_1308 mob() {
        return new class_1308(new class_1299<>(), SERVER);
    }
}
