/*
 * Client-only initializer whose client initialization hook does no work, so this side adds no
 * setup of its own.
 */
package bin.cnpckingdom.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class CnpcKingdomClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
    }
}
