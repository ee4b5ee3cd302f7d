// Stand-in for Minecraft (host; not served here).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

/**
 * Never starts, since m_8036_ stays Goal's false; m_8045_ checks only life and distance, without
 * Minecraft's look timer.
 */
public class LookAtPlayerGoal extends Goal {
	protected final Mob f_25512_;
	protected Entity f_25513_;
	protected final float f_25514_;
	protected final float f_25515_;
	protected final Class<? extends LivingEntity> f_25516_;
	protected final TargetingConditions f_25517_;

	public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
		this.f_25512_ = mob;
		this.f_25516_ = lookAtType;
		this.f_25514_ = lookDistance;
		this.f_25515_ = 0.02F;
		this.f_25517_ = TargetingConditions.m_148353_().m_26883_(lookDistance);
	}

	@Override
	public boolean m_8045_() {
		return f_25513_.m_6084_() && f_25512_.distanceToSqr(f_25513_.m_20185_(), f_25513_.m_20186_(), f_25513_.m_20189_()) <= (double) (f_25514_ * f_25514_);
	}
}
