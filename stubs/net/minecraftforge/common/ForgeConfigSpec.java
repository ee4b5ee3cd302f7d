// Stand-in for Forge (host; not served here).
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;

public class ForgeConfigSpec {
	public final List<ConfigValue<?>> values;

	ForgeConfigSpec(List<ConfigValue<?>> values) {
		this.values = values;
	}

	public static class Builder {
		private final List<ConfigValue<?>> values = new ArrayList<>();

		public <T> ConfigValue<T> define(String name, T defaultValue) {
			return add(new ConfigValue<>(name, defaultValue));
		}

		public IntValue defineInRange(String name, int defaultValue, int min, int max) {
			return add(new IntValue(name, defaultValue, min, max));
		}

		public ForgeConfigSpec build() {
			return new ForgeConfigSpec(List.copyOf(values));
		}

		private <V extends ConfigValue<?>> V add(V value) {
			values.add(value);
			return value;
		}
	}

	public static class ConfigValue<T> {
		public final String path;
		public final T defaultValue;
		private T value;

		ConfigValue(String path, T defaultValue) {
			this.path = path;
			this.defaultValue = defaultValue;
		}

		/**
		 * Gives null until set runs, whereas Forge's value never reads as null before its config
		 * loads.
		 */
		public T get() {
			return value;
		}

		/** Takes the value read from the file: the default when it is missing or not valid. */
		@SuppressWarnings("unchecked")
		public void set(Object read) {
			value = accepts(read) ? (T) read : defaultValue;
		}

		boolean accepts(Object read) {
			return defaultValue.getClass().isInstance(read);
		}
	}

	public static class IntValue extends ConfigValue<Integer> {
		private final int min;
		private final int max;

		IntValue(String path, int defaultValue, int min, int max) {
			super(path, defaultValue);
			this.min = min;
			this.max = max;
		}

		@Override
		boolean accepts(Object read) {
			return read instanceof Integer i && i >= min && i <= max;
		}
	}
}
