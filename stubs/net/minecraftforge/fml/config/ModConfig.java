// Stand-in for Forge (host; not served here).
package net.minecraftforge.fml.config;

import com.electronwill.nightconfig.core.file.FileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

import net.minecraftforge.common.ForgeConfigSpec;

public record ModConfig(Type type, ForgeConfigSpec spec, String modId) {
	public ForgeConfigSpec getSpec() {
		return spec;
	}

	public String getFileName() {
		return modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml";
	}

	/** Reads the file; a key missing or not valid takes its default, which is written back. */
	public void load(Path configDir) throws IOException {
		Files.createDirectories(configDir);
		try (FileConfig file = FileConfig.of(configDir.resolve(getFileName()), TomlFormat.instance())) {
			file.load();
			for (ForgeConfigSpec.ConfigValue<?> value : spec.values) {
				value.set(file.get(value.path));
				file.set(value.path, value.get());
			}
			file.save();
		}
	}

	public enum Type {
		COMMON
	}
}
