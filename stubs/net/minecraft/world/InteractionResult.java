// Stand-in for Minecraft (host; not served here).
package net.minecraft.world;

public enum InteractionResult {
	SUCCESS, CONSUME, PASS;

	public boolean m_19077_() {
		return this != PASS;
	}
}
