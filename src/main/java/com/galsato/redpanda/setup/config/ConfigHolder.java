package com.galsato.redpanda.setup.config;

import net.minecraftforge.common.ForgeConfigSpec;

public final class ConfigHolder {
    public static final Common COMMON;
    public static final ForgeConfigSpec COMMON_SPEC;

    static {
        // A single builder collects every value. Common must be constructed before build(), or the
        // spec would hold none of them.
        final ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        COMMON = new Common(builder);
        COMMON_SPEC = builder.build();
    }

    public static final class Common {
        /**
         * Three slots, in the order ForgeSetup reads them: spawn weight (0 turns spawning off),
         * minimum group size, maximum group size.
         */
        public final ForgeConfigSpec.IntValue[] RED_PANDA = new ForgeConfigSpec.IntValue[3];
        /**
         * Comma-separated biome registry names; the empty string means every biome.
         */
        public final ForgeConfigSpec.ConfigValue<String> RED_PANDA_BIOME;

        Common(final ForgeConfigSpec.Builder builder) {
            // Weight may be 0, but min and max may not fall below 1. Nothing here makes min no
            // greater than max.
            RED_PANDA[0] = builder.defineInRange("weight", 20, 0, Integer.MAX_VALUE);
            RED_PANDA[1] = builder.defineInRange("min", 1, 1, Integer.MAX_VALUE);
            RED_PANDA[2] = builder.defineInRange("max", 3, 1, Integer.MAX_VALUE);
            RED_PANDA_BIOME = builder.define("biomes", "minecraft:bamboo_jungle");
        }
    }
}
