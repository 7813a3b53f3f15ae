/*
 * Fabric entry point that, on mod initialization, logs a startup line and then registers the
 * default humanoid combat profiles for the CustomNPCs entity types.
 */
package bin.cnpckingdom;

import bin.cnpckingdom.bridge.NpcProfileRegistrar;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class CnpcKingdom implements ModInitializer {

    public static final String MOD_ID = "cnpckingdom";

    public static final String NAME = "CNPC Kingdom Come Combat";

    public static final String VERSION = "1.0.0";

    /**
     * Shared logger named by MOD_ID, which the bridge classes also log through.
     */
    public static final Logger LOG = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOG.info("[{}] Initializing Fabric integration.", NAME);
        NpcProfileRegistrar.registerAll();
    }
}
