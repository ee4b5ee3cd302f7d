/*
 * Registers, for the client side only, the renderer that draws the red panda entity type and the
 * model layer its body mesh comes from, so that the game has both the drawing logic and the
 * geometry for the entity.
 */
package com.galsato.redpanda.setup;

import com.galsato.redpanda.mobs.redpanda.RedPandaModel;
import com.galsato.redpanda.mobs.redpanda.RedPandaRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

@Environment(EnvType.CLIENT)
public class ClientInit implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        EntityRendererRegistry.register(Registrations.RED_PANDA.get(), (context) -> new RedPandaRenderer(context));
        EntityModelLayerRegistry.registerModelLayer(RedPandaModel.LAYER_LOCATION, RedPandaModel::createBodyLayer);
    }
}
