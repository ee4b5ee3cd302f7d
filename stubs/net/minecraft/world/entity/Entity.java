// Stand-in for Minecraft (host; not served here).
package net.minecraft.world.entity;

import java.util.Random;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;

public abstract class Entity {
	public Level f_19853_;
	public final Random f_19796_ = new Random();
	protected final SynchedEntityData f_19804_ = new SynchedEntityData();
	private final EntityType<?> type;
	private final UUID uuid = UUID.randomUUID();
	private double x, y, z;
	private float yRot, xRot;
	public int tickCount;
	public int remainingFireTicks;
	public boolean isInPowderSnow;
	private boolean removed;

	protected Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.f_19853_ = level;
		this.m_8097_();
	}

	/** Defines the synched data; these three are filled in by each kind of entity that has any. */
	protected void m_8097_() {
	}

	protected void m_7378_(CompoundTag tag) {
	}

	protected void m_7380_(CompoundTag tag) {
	}

	public UUID getUUID() {
		return uuid;
	}

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double m_20185_() {
		return x;
	}

	public double m_20186_() {
		return y;
	}

	public double m_20189_() {
		return z;
	}

	public float m_146908_() {
		return yRot;
	}

	public float m_146909_() {
		return xRot;
	}

	public float m_20205_() {
		return type.width;
	}

	public float m_20192_() {
		return type.height * 0.85F;
	}

	public double m_20188_() {
		return y + m_20192_();
	}

	public BlockPos m_146901_() {
		// Floors the eye height here; Minecraft's block position uses the feet.
		return new BlockPos((int) Math.floor(x), (int) Math.floor(m_20188_()), (int) Math.floor(z));
	}

	public AABB m_142469_() {
		double half = type.width / 2.0D;
		return new AABB(x - half, y, z - half, x + half, y + type.height, z + half);
	}

	public double distanceToSqr(double x, double y, double z) {
		return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
	}

	/**
	 * Only counts ticks here; Minecraft's base tick also handles fire, water and other state.
	 */
	public void m_8119_() {
		tickCount++;
	}

	public boolean m_6084_() {
		return !removed;
	}

	public void m_146870_() {
		removed = true;
		f_19853_.entities.remove(this);
	}

	public boolean m_6469_(DamageSource source, float amount) {
		return false;
	}

	public boolean m_6060_() {
		return remainingFireTicks > 0;
	}

	public boolean m_203117_() {
		return isInPowderSnow;
	}

	public void m_5496_(SoundEvent sound, float volume, float pitch) {
		f_19853_.sounds.add(new Level.Sound(this, sound, volume, pitch));
	}

	public void m_146859_(GameEvent event, BlockPos pos) {
		f_19853_.gameEvents.add(new Level.GameEventAt(this, event, pos));
	}

	/**
	 * Unlike Minecraft, an empty stack still spawns here, with no pickup delay, and client levels
	 * are not skipped.
	 */
	public ItemEntity m_19983_(ItemStack stack) {
		ItemEntity item = new ItemEntity(f_19853_, x, y, z, stack);
		f_19853_.addFreshEntity(item);
		return item;
	}
}
