/*
 * Checks what ModHost.load leaves registered and built for the mod: the entity type, both sounds,
 * the spawn egg, the single common config, the attribute defaults, the spawn placement and the
 * creative tab contents. The config tests use their own temporary game folder and call
 * ModHost.loadConfig directly, which re-reads the TOML file so RedPandaModConfig shows the edited
 * values. The biome tests then load biomes through ModHost.loadBiome and read the creature
 * spawners the mod added.
 */
package com.galsato.redpanda.setup;

import static org.junit.jupiter.api.Assertions.*;

import com.galsato.redpanda.setup.config.ConfigHolder;
import com.galsato.redpanda.setup.config.RedPandaModConfig;

import host.ModHost;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LoadingTest {
    @BeforeAll
    static void load(@TempDir Path game) throws IOException {
        ModHost.load(game);
    }

    @Test
    void registersTheTypeTheSoundsTheEggAndTheConfig() {
        EntityType<?> type = ForgeRegistries.ENTITIES.getValue(new ResourceLocation("ydms_redpanda:redpanda"));
        assertSame(Registrations.RED_PANDA.get(), type);
        // A creature, 0.8 wide and 0.65 high, tracked from 8.
        assertEquals(List.of(MobCategory.CREATURE, 0.8F, 0.65F, 8), List.of(type.category, type.width, type.height, type.clientTrackingRange));
        assertSame(Registrations.IDLE.get(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ydms_redpanda:entity.ydms_redpanda.idle")));
        assertSame(Registrations.DEATH.get(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ydms_redpanda:entity.ydms_redpanda.death")));
        ForgeSpawnEggItem egg = (ForgeSpawnEggItem) ForgeRegistries.ITEMS.getValue(new ResourceLocation("ydms_redpanda:redpanda_spawn_egg"));
        // The egg's own tab field is f_40753_, though the tab event adds nothing to that tab.
        assertEquals(List.of(type, 0x814721, 0x0e1116, CreativeModeTab.f_40753_), List.of(egg.type.get(), egg.backgroundColor, egg.highlightColor, egg.tab));
        // Exactly one config is registered, and it holds COMMON_SPEC.
        assertEquals(List.of(ConfigHolder.COMMON_SPEC), ModLoadingContext.get().configs.stream().map(ModConfig::getSpec).toList());
    }

    @Test
    void writesTheDefaultsThenBakesTheEditedValues(@TempDir Path game) throws IOException {
        // The folder is new and empty, so loading writes the file with the defaults.
        ModHost.loadConfig(game);
        assertEquals(List.of(20, 1, 3, "minecraft:bamboo_jungle"), baked());
        Path file = game.resolve("config/ydms_redpanda-common.toml");
        assertTrue(Files.readString(file).contains("weight = 20"));
        // Weight 0 is allowed; a missing key and one out of range take their defaults.
        Files.writeString(file, "weight = 0\nmin = 0\nbiomes = \"\"\n");
        ModHost.loadConfig(game);
        // min 0 lies below its lower bound 1 and falls back to 1; max is absent and stays 3; an
        // empty biomes string is kept.
        assertEquals(List.of(0, 1, 3, ""), baked());
    }

    @Test
    void spawnsOnlyInTheListedBiomesOrEveryBiomeAndNoneAtWeightZero(@TempDir Path game) throws IOException {
        // Weight 20 and two biome names separated by a comma with no spaces.
        configure(game, 20, "minecraft:bamboo_jungle,minecraft:forest");
        MobSpawnSettings.SpawnerData spawner = spawners("minecraft:forest").get(0);
        assertEquals(List.of(Registrations.RED_PANDA.get(), 20, 1, 3), List.of(spawner.type(), spawner.weight(), spawner.minCount(), spawner.maxCount()));
        assertEquals(1, spawners("minecraft:bamboo_jungle").size());
        assertEquals(List.of(), spawners("minecraft:plains"));
        // A null biome name matches no listed biome, so nothing is added.
        assertEquals(List.of(), ModHost.loadBiome(null).getSpawner(MobCategory.CREATURE));
        configure(game, 7, "");
        // An empty list means every biome, so plains now gets the weight 7.
        assertEquals(7, spawners("minecraft:plains").get(0).weight());
        configure(game, 0, "");
        // Weight 0 adds no spawner even when every biome is allowed.
        assertEquals(List.of(), spawners("minecraft:plains"));
    }

    @Test
    void setsTheAttributesAndTheSpawnPlacement() {
        EntityType<?> type = Registrations.RED_PANDA.get();
        // The defaults for the type hold exactly these three attributes and no more.
        assertEquals(Map.of(Attributes.f_22279_, 0.25D, Attributes.f_22276_, 8.0D, Attributes.f_22281_, 2.0D), AttributeSupplier.DEFAULTS.get(type).values);
        SpawnPlacements.Data placement = SpawnPlacements.DATA.get(type);
        assertEquals(List.of(SpawnPlacements.Type.NO_RESTRICTIONS, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES), List.of(placement.placement(), placement.heightmap()));
    }

    @Test
    void putsTheEggInTheSpawnEggsTabOnly() {
        assertEquals(List.of(Registrations.RED_PANDA_EGG.get()), ModHost.TAB_CONTENTS.get(CreativeModeTabs.SPAWN_EGGS));
        // The event adds nothing to f_40753_, so the egg appears in the spawn egg tab only.
        assertEquals(List.of(), ModHost.TAB_CONTENTS.get(CreativeModeTab.f_40753_));
    }

    private static List<Object> baked() {
        return List.of(RedPandaModConfig.RED_PANDA[0].get(), RedPandaModConfig.RED_PANDA[1].get(), RedPandaModConfig.RED_PANDA[2].get(), RedPandaModConfig.RED_PANDA_BIOME.get());
    }

    private static void configure(Path game, int weight, String biomes) throws IOException {
        Files.createDirectories(game.resolve("config"));
        // Only weight and biomes are written, so min and max take their defaults 1 and 3, as the
        // forest spawner's counts show.
        Files.writeString(game.resolve("config/ydms_redpanda-common.toml"), "weight = " + weight + "\nbiomes = \"" + biomes + "\"\n");
        // The config is reloaded at once, so the next biome load sees the new values.
        ModHost.loadConfig(game);
    }

    private static List<MobSpawnSettings.SpawnerData> spawners(String biome) {
        return ModHost.loadBiome(new ResourceLocation(biome)).getSpawner(MobCategory.CREATURE);
    }
}
