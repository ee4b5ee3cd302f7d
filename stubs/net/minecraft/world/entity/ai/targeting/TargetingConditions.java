// Stand-in for Minecraft (host; not served here).
package net.minecraft.world.entity.ai.targeting;

import net.minecraft.world.entity.LivingEntity;

/**
 * Tests only self, aliveness and range, with no sight or selector checks.
 */
public class TargetingConditions {
	private double range = -1.0D;

	public static TargetingConditions m_148353_() {
		return new TargetingConditions();
	}

	public TargetingConditions m_26883_(double range) {
		this.range = range;
		return this;
	}

	public boolean test(LivingEntity looker, LivingEntity target) {
		return target != looker && target.m_6084_() && (range < 0 || target.distanceToSqr(looker.m_20185_(), looker.m_20186_(), looker.m_20189_()) <= range * range);
	}
}
