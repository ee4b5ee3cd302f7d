package com.galsato.redpanda;

import com.galsato.redpanda.setup.Registrations;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;

@Mod(RedPandaMod.MODID)
public class RedPandaMod {

    public static final String MODID = "ydms_redpanda";

    public RedPandaMod() {
        // Registrations runs before the bus registration so the registered objects exist before
        // any event handler can use them.
        Registrations.init();
        MinecraftForge.EVENT_BUS.register(this);
    }

}
