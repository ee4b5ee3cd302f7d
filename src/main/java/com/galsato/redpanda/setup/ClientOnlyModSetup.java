/*
 * Client-side registration of red panda rendering on the mod event bus: it binds a renderer to the
 * registered entity type and registers adult and baby model layers, the baby layer derived from
 * the adult one.
 */
package com.galsato.redpanda.setup;

import com.galsato.redpanda.mobs.redpanda.RedPandaModel;
import com.galsato.redpanda.mobs.redpanda.RedPandaRenderer;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Dist.CLIENT means Forge only subscribes this class on the client distribution.
 */
@Mod.EventBusSubscriber(modid = "ydms_redpanda", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientOnlyModSetup {

    @SubscribeEvent
    public static void registerEntityRenderer(EntityRenderersEvent.RegisterRenderers e) {
        e.registerEntityRenderer(Registrations.RED_PANDA.get(), RedPandaRenderer::new);
    }

    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions e) {
        e.registerLayerDefinition(RedPandaModel.LAYER_LOCATION, RedPandaModel::createBodyLayer);
        // Builds a fresh body layer and applies the baby transformer to it.
        e.registerLayerDefinition(RedPandaModel.BABY_LAYER_LOCATION, () -> RedPandaModel.createBodyLayer().apply(RedPandaModel.BABY_TRANSFORMER));
    }
}
