// Stand-in for Minecraft (host; not served here).
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag {
	private final Map<String, Object> tags = new HashMap<>();

	public void put(String key, Object value) {
		tags.put(key, value);
	}

	public boolean contains(String key) {
		return tags.containsKey(key);
	}

	/**
	 * A value of another type throws here; Minecraft gives 0.
	 */
	public int getInt(String key) {
		return (int) tags.getOrDefault(key, 0);
	}

	public boolean getBoolean(String key) {
		return (boolean) tags.getOrDefault(key, false);
	}

	public UUID getUUID(String key) {
		return (UUID) tags.get(key);
	}
}
