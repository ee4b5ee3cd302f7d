/*
 * Declares the mod entry class that the loader constructs, whose constructor sets up
 * registrations, the common config spec and event-bus subscription.
 */
package com.galsato.redpanda;

import com.galsato.redpanda.setup.Registrations;
import com.galsato.redpanda.setup.config.ConfigHolder;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod(RedPandaMod.MODID)
public class RedPandaMod {

    public static final String MODID = "ydms_redpanda";

    public RedPandaMod() {
        Registrations.init();
        // A COMMON config is loaded on both the client and the server.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ConfigHolder.COMMON_SPEC);
        MinecraftForge.EVENT_BUS.register(this);
    }

}
