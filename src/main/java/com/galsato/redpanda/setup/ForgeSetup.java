/*
 * Adds red panda spawn entries to each biome as Forge loads it, using the spawn weight, group
 * sizes and biome list held in RedPandaModConfig. ConfigHelper.bakeCommon must have filled those
 * config fields before any biome loads.
 */
package com.galsato.redpanda.setup;

import com.galsato.redpanda.setup.config.RedPandaModConfig;

import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraftforge.common.world.MobSpawnSettingsBuilder;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "ydms_redpanda", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ForgeSetup {
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onBiomeLoadingEvent(final BiomeLoadingEvent event) {
        // A biome with no name can't be matched against the configured list, so it gets no spawn
        // entry at all, not even from the all-biomes branch.
        if (event.getName() == null) {
            return;
        }
        // This is the namespaced id, such as minecraft:plains. Config entries must use the same
        // form with no spaces around the commas, because split keeps any whitespace.
        final String biomename = event.getName().toString();

        // region Registration for Panda mobs
        final String[] spawnInBiomesList = RedPandaModConfig.RED_PANDA_BIOME.get().split(",");

        // Index 0 is the spawn weight, and indexes 1 and 2 are the minimum and maximum group size,
        // passed in the order SpawnerData takes them.
        int weight = RedPandaModConfig.RED_PANDA[0].get();
        int min = RedPandaModConfig.RED_PANDA[1].get();
        int max = RedPandaModConfig.RED_PANDA[2].get();

        // A weight of zero or less turns spawning off everywhere, listed biomes included.
        if (weight > 0) {
            // Add red pandas to all biomes if the user didn't provide explicit biomes to spawn in.
            final MobSpawnSettingsBuilder spawns = event.getSpawns();
            if ("".equals(RedPandaModConfig.RED_PANDA_BIOME.get())) {
                spawns.getSpawner(MobCategory.CREATURE).add(new MobSpawnSettings.SpawnerData(
                        Registrations.RED_PANDA.get(), weight, min, max));
            }

            // Also add them if the biome is in the configured list of biomes.
            for (final String biome : spawnInBiomesList) {
                // The match is exact and case-sensitive, and a biome listed twice gets two
                // entries. An empty setting splits into one empty entry, which never equals a
                // namespaced id, so the all-biomes case is not added a second time here.
                if (biomename.equals(biome)) {
                    spawns.getSpawner(MobCategory.CREATURE).add(new MobSpawnSettings.SpawnerData(
                            Registrations.RED_PANDA.get(), weight, min, max));
                }
            }
        }
    }
}
