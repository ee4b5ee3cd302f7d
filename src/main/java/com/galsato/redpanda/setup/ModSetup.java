/*
 * Hooks the red panda into mod-bus setup events: a spawn placement rule during entity
 * registration, its model layer on the client, its attribute set, and a re-read of the common
 * config whenever it loads. Each handler is static. The placement and attribute handlers fetch the
 * entity type from Registrations.RED_PANDA, so that registry object must already be filled when
 * they fire.
 */
package com.galsato.redpanda.setup;

import com.galsato.redpanda.mobs.redpanda.RedPanda;
import com.galsato.redpanda.mobs.redpanda.RedPandaModel;
import com.galsato.redpanda.setup.config.ConfigHelper;
import com.galsato.redpanda.setup.config.ConfigHolder;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

@Mod.EventBusSubscriber(modid = "ydms_redpanda", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModSetup {
    @SubscribeEvent
    public static void registerEntities(RegistryEvent.Register<EntityType<?>> event) {
        // Placement uses NO_RESTRICTIONS with heights taken from MOTION_BLOCKING_NO_LEAVES, and
        // the extra spawn check comes from Animal.
        SpawnPlacements.m_21754_(
                Registrations.RED_PANDA.get(),
                SpawnPlacements.Type.NO_RESTRICTIONS,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                Animal::m_27577_);
    }

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // The model's layer must be registered here before any renderer for the entity tries to
        // bake it. OnlyIn strips this method on a dedicated server, which lacks its client types.
        event.registerLayerDefinition(RedPandaModel.LAYER_LOCATION, RedPandaModel::createBodyLayer);
    }

    @SubscribeEvent
    public static void entityAttributeCreationEvent(EntityAttributeCreationEvent event) {
        // Forge uses the attribute set supplied here whenever it builds a living entity of this
        // type. RedPanda.createAttributes provides the values.
        event.put(Registrations.RED_PANDA.get(), RedPanda.createAttributes().m_22265_());
    }

    @SubscribeEvent
    public static void onModConfigEvent(final ModConfigEvent configEvent) {
        // The identity comparison picks out the common spec, so events for any other config of
        // this mod are ignored.
        if (configEvent.getConfig().getSpec() == ConfigHolder.COMMON_SPEC) {
            ConfigHelper.bakeCommon(configEvent.getConfig());
        }
    }
}
