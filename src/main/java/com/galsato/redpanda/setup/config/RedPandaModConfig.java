/*
 * Static config handles read by the spawn code. The array holds three null slots until
 * ConfigHelper.bakeCommon assigns it.
 */
package com.galsato.redpanda.setup.config;

import net.minecraftforge.common.ForgeConfigSpec;

public final class RedPandaModConfig {
    public static ForgeConfigSpec.IntValue[] RED_PANDA = new ForgeConfigSpec.IntValue[3];
    public static ForgeConfigSpec.ConfigValue<String> RED_PANDA_BIOME;
}
