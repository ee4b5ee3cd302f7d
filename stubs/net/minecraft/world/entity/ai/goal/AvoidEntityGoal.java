// Stand-in for Minecraft (host; not served here).
package net.minecraft.world.entity.ai.goal;

import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

/**
 * Starts whenever a matching entity is near, without Minecraft's need for a flee path away from
 * it.
 */
public class AvoidEntityGoal<T extends LivingEntity> extends Goal {
	protected final Mob mob;
	private final Class<T> avoidClass;
	private final float maxDist;
	private final Predicate<LivingEntity> predicate;

	public AvoidEntityGoal(Mob mob, Class<T> avoidClass, float maxDist, double walkSpeedModifier, double sprintSpeedModifier, Predicate<LivingEntity> predicate) {
		this.mob = mob;
		this.avoidClass = avoidClass;
		this.maxDist = maxDist;
		this.predicate = predicate;
	}

	@Override
	public boolean m_8036_() {
		return !mob.f_19853_.m_6443_(avoidClass, mob.m_142469_().m_82377_(maxDist, 3.0D, maxDist), predicate::test).isEmpty();
	}
}
