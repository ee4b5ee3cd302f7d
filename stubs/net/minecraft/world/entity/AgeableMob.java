// Stand-in for Minecraft (host; not served here).
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class AgeableMob extends Mob {
	private int age;

	protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) {
		super(type, level);
	}

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	@Override
	public boolean m_6162_() {
		return age < 0;
	}

	@Override
	@Nullable
	public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
		// Null group data stays null here, while Minecraft makes one with a baby chance and passes
		// it on.
		if (spawnData instanceof AgeableMobGroupData group) {
			if (group.groupSize > 0 && f_19796_.nextFloat() <= group.babyChance) {
				setAge(-24000);
			}
			group.groupSize++;
		}
		return super.m_6518_(level, difficulty, spawnType, spawnData, dataTag);
	}

	public static class AgeableMobGroupData implements SpawnGroupData {
		public final float babyChance;
		public int groupSize;

		public AgeableMobGroupData(float babyChance) {
			this.babyChance = babyChance;
		}
	}
}
