// The host's part of starting the mod, on the stand-in in stubs/; not packed into the mod jar.
package host;

import com.galsato.redpanda.RedPandaMod;

import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.world.MobSpawnSettingsBuilder;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

/**
 * Loads RedPandaMod as a client does, then the biomes named on the command line, and prints what
 * the mod registered and added. The game folder is the property gameDir, by default run/.
 */
public final class ModHost {
	/**
	 * Filled by load from the providers posted in EntityRenderersEvent.RegisterRenderers; tests
	 * look up the mod's renderer here by entity type.
	 */
	public static final Map<EntityType<?>, EntityRenderer<?>> RENDERERS = new HashMap<>();
	/**
	 * A LinkedHashMap keeps tabs in the order of CreativeModeTabs.TABS; each value is the list the
	 * tab's contents event held after posting, and main searches it to name each item's creative
	 * tabs.
	 */
	public static final Map<CreativeModeTab, List<ItemLike>> TAB_CONTENTS = new LinkedHashMap<>();
	/**
	 * Load registers MOD-bus subscribers here and posts every loading event on this bus; biome
	 * loading goes to MinecraftForge.EVENT_BUS instead.
	 */
	private static final IEventBus MOD_BUS = FMLJavaModLoadingContext.get().getModEventBus();
	private static boolean loaded;

	public static void main(String[] args) throws IOException {
		// Without the gameDir property the relative path run is used, resolved against the working
		// directory.
		load(Path.of(System.getProperty("gameDir", "run")));
		for (ResourceLocation name : ForgeRegistries.ENTITIES.getKeys()) {
			EntityType<?> type = ForgeRegistries.ENTITIES.getValue(name);
			System.out.printf("entity type %s: %s, %s x %s, tracking range %d%n", name, type.category, type.width, type.height, type.clientTrackingRange);
		}
		ForgeRegistries.SOUND_EVENTS.getKeys().forEach(name -> System.out.println("sound event " + name));
		for (ResourceLocation name : ForgeRegistries.ITEMS.getKeys()) {
			Item item = ForgeRegistries.ITEMS.getValue(name);
			// A tab is listed for an item when the list recorded for that tab contains the item;
			// an item in no tab gets an empty list.
			List<String> tabs = TAB_CONTENTS.entrySet().stream().filter(e -> e.getValue().contains(item)).map(e -> e.getKey().name).toList();
			System.out.println("item " + name + ": tab " + item.tab.name + ", creative tabs " + tabs);
		}
		// Only the first registered config is printed, and get(0) throws if load registered none.
		for (ForgeConfigSpec.ConfigValue<?> value : ModLoadingContext.get().configs.get(0).getSpec().values) {
			System.out.println("config " + value.path + " = " + value.get());
		}
		// With no arguments two default biomes are loaded; each argument must parse as a resource
		// location.
		for (String biome : args.length > 0 ? args : new String[] { "minecraft:bamboo_jungle", "minecraft:plains" }) {
			// Each biome gets a fresh builder from loadBiome, so no spawner carries over from one
			// biome to the next.
			System.out.println("biome " + biome + ": creature spawners " + loadBiome(new ResourceLocation(biome)).getSpawner(MobCategory.CREATURE).stream()
					.map(s -> ForgeRegistries.ENTITIES.getKey(s.type()) + " weight " + s.weight() + ", " + s.minCount() + " to " + s.maxCount()).toList());
		}
	}

	/** Loads the mod once in this JVM: constructs it, registers its subscribers and posts its loading events in Forge's order. */
	public static synchronized void load(Path gameDir) throws IOException {
		if (loaded) {
			return;
		}
		// The flag is set before any step runs, so if a later step throws, further calls return at
		// once and never retry.
		loaded = true;
		// The mod id comes from RedPandaMod's @Mod value and is set before the constructor runs.
		ModLoadingContext.get().modId = RedPandaMod.class.getAnnotation(Mod.class).value();
		new RedPandaMod();
		for (Class<?> type : modClasses()) {
			Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
			// Only subscribers whose dists include CLIENT are registered, as on a client; MOD-bus
			// ones go to the mod bus, all others to the Forge bus.
			if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
				(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUS : MinecraftForge.EVENT_BUS).register(type);
			}
		}
		// Registry events go out first, in the order items, sound events, entity types.
		for (ForgeRegistry<?> registry : List.of(ForgeRegistries.ITEMS, ForgeRegistries.SOUND_EVENTS, ForgeRegistries.ENTITIES)) {
			MOD_BUS.post(new RegistryEvent.Register<>(registry));
		}
		// Configs are read after registration and before the attribute, spawn, tab and renderer
		// events.
		loadConfig(gameDir);
		MOD_BUS.post(new EntityAttributeCreationEvent());
		MOD_BUS.post(new SpawnPlacementRegisterEvent());
		for (CreativeModeTab tab : CreativeModeTabs.TABS) {
			BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
			MOD_BUS.post(event);
			TAB_CONTENTS.put(tab, event.items);
		}
		EntityRenderersEvent.RegisterLayerDefinitions layers = new EntityRenderersEvent.RegisterLayerDefinitions();
		MOD_BUS.post(layers);
		Map<ModelLayerLocation, LayerDefinition> definitions = new HashMap<>();
		// Each layer supplier is called exactly once here, and the resulting definitions are
		// shared through the renderer context.
		layers.layers.forEach((location, definition) -> definitions.put(location, definition.get()));
		EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
		MOD_BUS.post(renderers);
		EntityRendererProvider.Context context = new EntityRendererProvider.Context(definitions);
		// One renderer is built per registered type, at load rather than on first use.
		renderers.renderers.forEach((type, provider) -> RENDERERS.put(type, provider.create(context)));
	}

	/** Reads each config the mod registered from config/ under the game folder and announces it. */
	public static void loadConfig(Path gameDir) throws IOException {
		for (ModConfig config : ModLoadingContext.get().configs) {
			// Calling loadConfig again reads the files again and posts Loading again, which is how
			// tests apply edited values.
			config.load(gameDir.resolve("config"));
			MOD_BUS.post(new ModConfigEvent.Loading(config));
		}
	}

	/**
	 * Posts a BiomeLoadingEvent with an empty builder on the Forge bus and returns what handlers
	 * added; the name may be null.
	 */
	public static MobSpawnSettingsBuilder loadBiome(@Nullable ResourceLocation name) {
		MobSpawnSettingsBuilder spawns = new MobSpawnSettingsBuilder();
		MinecraftForge.EVENT_BUS.post(new BiomeLoadingEvent(name, spawns));
		return spawns;
	}

	/**
	 * Lists every class file under com/galsato/ found by walking the location RedPandaMod was
	 * loaded from.
	 */
	private static List<Class<?>> modClasses() throws IOException {
		List<Class<?>> classes = new ArrayList<>();
		try (Stream<Path> files = Files.walk(Path.of(RedPandaMod.class.getProtectionDomain().getCodeSource().getLocation().toURI()))) {
			// Backslashes become slashes first, so the package match and the name cutting also
			// work on Windows paths.
			for (String file : files.map(f -> f.toString().replace('\\', '/')).filter(f -> f.contains("com/galsato/") && f.endsWith(".class")).toList()) {
				// For example, …/classes/com/galsato/redpanda/RedPandaMod.class becomes
				// com.galsato.redpanda.RedPandaMod.
				String name = file.substring(file.indexOf("com/galsato/"), file.length() - ".class".length()).replace('/', '.');
				// false loads the class without running its static initializers, which reading its
				// annotation does not need.
				classes.add(Class.forName(name, false, ModHost.class.getClassLoader()));
			}
		} catch (URISyntaxException | ClassNotFoundException e) {
			// Bad URIs and missing classes are rethrown as IOException, the only checked exception
			// callers handle.
			throw new IOException(e);
		}
		return classes;
	}
}
