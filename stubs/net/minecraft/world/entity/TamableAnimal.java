// Stand-in for Minecraft (host; not served here).
package net.minecraft.world.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Tame, sitting and owner state are plain fields here, not synced entity data.
 */
public abstract class TamableAnimal extends Animal {
	private boolean tame;
	private boolean orderedToSit;
	private boolean inSittingPose;
	@Nullable
	private UUID owner;

	protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
		super(type, level);
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		if (owner != null) {
			tag.put("Owner", owner);
		}
		tag.put("Sitting", orderedToSit);
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		if (tag.contains("Owner")) {
			m_21816_(tag.getUUID("Owner"));
			m_7105_(true);
		}
		orderedToSit = tag.getBoolean("Sitting");
		inSittingPose = orderedToSit;
	}

	public boolean m_21824_() {
		return tame;
	}

	public void m_7105_(boolean tame) {
		this.tame = tame;
	}

	@Nullable
	public UUID m_142504_() {
		return owner;
	}

	public void m_21816_(@Nullable UUID owner) {
		this.owner = owner;
	}

	@Nullable
	public LivingEntity m_142480_() {
		// Finds any living entity with that UUID, where Minecraft looks up players only.
		return owner != null && f_19853_.getEntity(owner) instanceof LivingEntity living ? living : null;
	}

	public boolean m_21830_(LivingEntity entity) {
		return entity == m_142480_();
	}

	public void m_21828_(Player player) {
		m_7105_(true);
		m_21816_(player.getUUID());
	}

	public boolean m_21825_() {
		return inSittingPose;
	}

	public void m_21837_(boolean inSittingPose) {
		this.inSittingPose = inSittingPose;
	}

	public boolean m_21827_() {
		return orderedToSit;
	}

	public void m_21839_(boolean orderedToSit) {
		this.orderedToSit = orderedToSit;
	}

	public boolean m_7757_(LivingEntity target, LivingEntity owner) {
		return true;
	}
}
