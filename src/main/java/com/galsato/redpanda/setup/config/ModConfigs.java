/*
 * Holds the red panda spawn settings as static fields backed by a properties config.
 * registerConfigs fills a provider with four default key-value pairs, builds the SimpleConfig
 * named ydms_redpandaconfig from it, and copies the values into WEIGHT, MIN, MAX and BIOMES.
 * changeConfig works in the other direction: it writes the current static values into a properties
 * file in the loader's config directory.
 */
package com.galsato.redpanda.setup.config;

import com.mojang.datafixers.util.Pair;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class ModConfigs {
    public static SimpleConfig CONFIG;
    private static ModConfigProvider configs;
    public static int WEIGHT, MIN, MAX, SEARCH_RANGE;
    public static String BIOMES = "bamboo_jungle";
    public static void changeConfig() throws IOException {

        try
        {

            Path path = FabricLoader.getInstance().getConfigDir(); //get file path

            String filename = "ydms_redpanda.properties"; //file name

            FileWriter fw = new FileWriter(String.valueOf(path.resolve(filename)), StandardCharsets.UTF_8, false); //false overwrites the existing file
            PrintWriter pw = new PrintWriter(fw);

            // Each line is key=value followed by a # note with its type and default, using the
            // same keys registered in createConfigs.
            pw.println("ydms_redpanda.weight="+WEIGHT+" #int | default: 20");//appends the string to the file
            pw.println("ydms_redpanda.min="+MIN+" #int | default: 1");//appends the string to the file
            pw.println("ydms_redpanda.max="+MAX+" #int | default: 3");//appends the string to the file
            pw.println("ydms_redpanda.biomes="+BIOMES+" #String | default: bamboo_jungle");//appends the string to the file

            pw.close();
        }
        catch(IOException e)
        {
            e.printStackTrace();
        }

    }


    public static void registerConfigs() {


        configs = new ModConfigProvider();
        // Defaults are added before request() so the provider holds them when the config is built;
        // assignConfigs must run after CONFIG is set, or it would dereference null.
        createConfigs();

        CONFIG = SimpleConfig.of("ydms_redpandaconfig").provider(configs).request();


        assignConfigs();
    }

    private static void createConfigs() {
        configs.addKeyValuePair(new Pair<>("ydms_redpanda.weight", 20), "int");
        configs.addKeyValuePair(new Pair<>("ydms_redpanda.min", 1), "int");
        configs.addKeyValuePair(new Pair<>("ydms_redpanda.max", 3), "int");
        configs.addKeyValuePair(new Pair<>("ydms_redpanda.biomes", "bamboo_jungle"), "String");
    }

    private static void assignConfigs() {
        // The fallbacks repeat the defaults given in createConfigs, so a key without a value still
        // gets the same setting.
        WEIGHT = CONFIG.getOrDefault("ydms_redpanda.weight", 20);
        MIN = CONFIG.getOrDefault("ydms_redpanda.min", 1);
        MAX = CONFIG.getOrDefault("ydms_redpanda.max", 3);
        BIOMES = CONFIG.getOrDefault("ydms_redpanda.biomes", "bamboo_jungle");


        System.out.println("All " + configs.getConfigsList().size() + " have been set properly");
    }
}
