/*
 * Declares the mod's deferred registers for entity types, sounds and items in the ydms_redpanda
 * namespace, along with the red panda entity, its two sounds and its spawn egg. The static fields
 * only queue suppliers. init must be called during mod construction to attach the registers to the
 * mod event bus, after which Forge builds each object and fills its RegistryObject.
 */
package com.galsato.redpanda.setup;

import com.galsato.redpanda.mobs.redpanda.RedPanda;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class Registrations {
    /**
     * These registers are declared above the entries that use them because static fields are
     * initialised in textual order. An entry placed before them would find them null.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITIES, "ydms_redpanda");
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "ydms_redpanda");
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "ydms_redpanda");

    public static void init() {
        ENTITIES.register(FMLJavaModLoadingContext.get().getModEventBus());
        SOUNDS.register(FMLJavaModLoadingContext.get().getModEventBus());
        ITEMS.register(FMLJavaModLoadingContext.get().getModEventBus());
    }

    /**
     * The registry name and the sound's own id are the same string in the same namespace.
     */
    public static final RegistryObject<SoundEvent> DEATH = SOUNDS.register("entity.ydms_redpanda.death",
            () -> new SoundEvent(new ResourceLocation("ydms_redpanda", "entity.ydms_redpanda.death")));

    public static final RegistryObject<SoundEvent> IDLE = SOUNDS.register("entity.ydms_redpanda.idle",
            () -> new SoundEvent(new ResourceLocation("ydms_redpanda", "entity.ydms_redpanda.idle")));

    public static final RegistryObject<EntityType<RedPanda>> RED_PANDA = ENTITIES.register("redpanda",
            () -> EntityType.Builder.m_20704_(RedPanda::new, MobCategory.CREATURE).m_20699_(0.8f, 0.65f)
                    .m_20702_(8).m_20712_("redpanda"));

    /**
     * The egg receives the RegistryObject itself rather than its value, so the entity type is
     * looked up only when the egg needs it.
     */
    public static final RegistryObject<Item> RED_PANDA_EGG = ITEMS.register("redpanda_spawn_egg",
            () -> new ForgeSpawnEggItem(Registrations.RED_PANDA, 0x814721, 0x0e1116, new Item.Properties()
                    .m_41491_(CreativeModeTab.f_40753_)));
}
