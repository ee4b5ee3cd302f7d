/*
 * Wires the red panda into Forge's mod-bus setup events: it registers spawn placement rules,
 * supplies the entity's attribute map and lists its spawn egg in the spawn-eggs creative tab. Each
 * handler runs when Forge posts its event and reads the entity or egg through Registrations.
 */
package com.galsato.redpanda.setup;

import com.galsato.redpanda.mobs.redpanda.RedPanda;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "ydms_redpanda", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEvents {

    @SubscribeEvent
    public static void registerEntities(SpawnPlacementRegisterEvent event) {
        // REPLACE overrides any placement already registered for this type; spawns use the highest
        // non-leaf motion-blocking block and the standard mob spawn check.
        event.register(Registrations.RED_PANDA.get(), SpawnPlacementTypes.NO_RESTRICTIONS, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mob::checkMobSpawnRules, SpawnPlacementRegisterEvent.Operation.REPLACE);
    }

    @SubscribeEvent
    public static void entityAttributeCreationEvent(EntityAttributeCreationEvent event) {
        // A living entity type needs this attribute map before it can be created.
        event.put(Registrations.RED_PANDA.get(), RedPanda.createAttributes().build());
    }
    @SubscribeEvent
    public static void registerCreativeModeTab(BuildCreativeModeTabContentsEvent event) {
        // Other tabs are left as they are.
        if (event.getTabKey() == CreativeModeTabs.SPAWN_EGGS) {
            event.accept(Registrations.RED_PANDA_EGG.get());
        }
    }

}
