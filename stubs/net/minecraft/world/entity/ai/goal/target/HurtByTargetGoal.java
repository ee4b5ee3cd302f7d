// Stand-in for Minecraft (host; not served here).
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

public class HurtByTargetGoal extends Goal {
	protected final PathfinderMob mob;
	private boolean alertSameType;

	public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
		this.mob = mob;
	}

	public HurtByTargetGoal m_26044_(Class<?>... toIgnoreAlert) {
		alertSameType = true;
		return this;
	}

	@Override
	public boolean m_8036_() {
		return mob.getLastHurtByMob() != null;
	}

	/** Takes the attacker as target and hands it to each mob of the same kind within 10 blocks that has none. */
	@Override
	public void m_8056_() {
		LivingEntity attacker = mob.getLastHurtByMob();
		mob.m_6710_(attacker);
		if (alertSameType) {
			for (Mob other : mob.f_19853_.m_6443_(mob.getClass(), mob.m_142469_().m_82377_(10.0D, 10.0D, 10.0D), m -> m != mob && m.m_5448_() == null)) {
				m_5766_(other, attacker);
			}
		}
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
