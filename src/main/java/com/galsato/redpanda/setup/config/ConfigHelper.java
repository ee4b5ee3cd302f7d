/*
 * Copies the common config value handles from ConfigHolder.COMMON into RedPandaModConfig's static
 * fields; the passed config is never read.
 */
package com.galsato.redpanda.setup.config;

import net.minecraftforge.fml.config.ModConfig;

public final class ConfigHelper {
    public static void bakeCommon(final ModConfig config) {
        RedPandaModConfig.RED_PANDA = ConfigHolder.COMMON.RED_PANDA;
        RedPandaModConfig.RED_PANDA_BIOME = ConfigHolder.COMMON.RED_PANDA_BIOME;
    }
}
