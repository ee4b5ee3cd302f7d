// Stand-in for Minecraft (host; not served here).
package net.minecraft.world.entity.ai.goal;

/** Goals that need the engine never start here; those the mod builds on have their plain rule. */
public abstract class Goal {
	public boolean m_8036_() {
		return false;
	}

	public boolean m_8045_() {
		return m_8036_();
	}

	public void m_8037_() {
	}
}
