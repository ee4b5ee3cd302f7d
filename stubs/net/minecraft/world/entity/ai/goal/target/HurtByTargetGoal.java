// Stand-in for Minecraft (host; not served here).
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

public class HurtByTargetGoal extends Goal {
	protected final Mob mob;

	public HurtByTargetGoal(Mob mob, Class<?>... toIgnoreDamage) {
		this.mob = mob;
	}

	/** Alerting others is the host AI's start step, which the stand-in does not run. */
	public HurtByTargetGoal m_26044_(Class<?>... toIgnoreAlert) {
		return this;
	}

	@Override
	public boolean m_8036_() {
		// Minecraft also requires a fresh hit and a valid target.
		return mob.getLastHurtByMob() != null;
	}

	@Override
	public boolean m_8045_() {
		LivingEntity target = mob.m_5448_();
		return target != null && target.m_6084_();
	}

	protected void m_5766_(Mob mob, LivingEntity target) {
		mob.m_6710_(target);
	}
}
