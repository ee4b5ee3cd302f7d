// Stand-in for Minecraft (host; not served here).
package net.minecraft.util;

public class Mth {
	/**
	 * Exact here; Minecraft's sine and cosine read a lookup table.
	 */
	public static float m_14031_(float radians) {
		return (float) Math.sin(radians);
	}

	public static float m_14089_(float radians) {
		return (float) Math.cos(radians);
	}

	public static float m_14179_(float delta, float start, float end) {
		return start + delta * (end - start);
	}

	public static float m_14189_(float delta, float start, float end) {
		float difference = (end - start) % 360.0F;
		difference = difference >= 180.0F ? difference - 360.0F : difference < -180.0F ? difference + 360.0F : difference;
		return start + delta * difference;
	}
}
