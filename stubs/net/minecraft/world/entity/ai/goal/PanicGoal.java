// Stand-in for Minecraft (host; not served here).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

/**
 * Starts on the panic cause alone, without Minecraft's search for a spot to flee to.
 */
public class PanicGoal extends Goal {
	protected final Mob f_25684_;

	public PanicGoal(Mob mob, double speedModifier) {
		this.f_25684_ = mob;
	}

	protected boolean m_202729_() {
		return f_25684_.getLastHurtByMob() != null || f_25684_.m_203117_() || f_25684_.m_6060_();
	}

	@Override
	public boolean m_8036_() {
		return m_202729_();
	}

	@Override
	public boolean m_8045_() {
		return !f_25684_.m_21573_().isDone();
	}
}
