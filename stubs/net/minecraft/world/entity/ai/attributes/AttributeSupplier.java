// Stand-in for Minecraft (host; not served here).
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;

public class AttributeSupplier {
	/** The host's default-attribute table, which a living entity's constructor reads. */
	public static final Map<EntityType<?>, AttributeSupplier> DEFAULTS = new HashMap<>();
	public final Map<Attribute, Double> values;

	private AttributeSupplier(Map<Attribute, Double> values) {
		this.values = values;
	}

	public static class Builder {
		private final Map<Attribute, Double> values = new HashMap<>();

		public Builder m_22268_(Attribute attribute, double baseValue) {
			values.put(attribute, baseValue);
			return this;
		}

		public AttributeSupplier m_22265_() {
			return new AttributeSupplier(Map.copyOf(values));
		}

		public AttributeSupplier build() {
			return m_22265_();
		}
	}
}
