// Stand-in for Minecraft (host; not served here).
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
	/** Used for the types with no entry in the default-attribute table, which are the game's own. */
	private static final AttributeSupplier PLAIN = new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20.0D).m_22265_();
	private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private float health;
	@Nullable
	private LivingEntity lastHurtByMob;
	public float f_20883_;
	public float yHeadRot;
	public float animationPosition;
	public float animationSpeed;
	public boolean f_20899_;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		AttributeSupplier.DEFAULTS.getOrDefault(type, PLAIN).values.forEach((attribute, value) -> attributes.put(attribute, new AttributeInstance(value)));
		this.health = getMaxHealth();
	}

	@Nullable
	public AttributeInstance m_21051_(Attribute attribute) {
		return attributes.get(attribute);
	}

	/**
	 * Reads the base value and ignores modifiers, unlike Minecraft's attribute value.
	 */
	public float getMaxHealth() {
		return (float) m_21051_(Attributes.f_22276_).getBaseValue();
	}

	public float getHealth() {
		return health;
	}

	public void m_21153_(float health) {
		this.health = Math.max(0.0F, Math.min(health, getMaxHealth()));
	}

	public void m_5634_(float amount) {
		if (health > 0.0F) {
			m_21153_(health + amount);
		}
	}

	@Override
	public boolean m_6084_() {
		return super.m_6084_() && health > 0.0F;
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (!m_6084_()) {
			return false;
		}
		if (source.entity() instanceof LivingEntity attacker) {
			lastHurtByMob = attacker;
		}
		// Unlike Minecraft, damage here skips invulnerability frames, armour and death handling
		// and is taken in full.
		m_21153_(health - amount);
		return true;
	}

	@Nullable
	public LivingEntity getLastHurtByMob() {
		return lastHurtByMob;
	}

	public boolean m_6162_() {
		return false;
	}

	public Random m_21187_() {
		return f_19796_;
	}

	public ItemStack m_6844_(EquipmentSlot slot) {
		return equipment.getOrDefault(slot, ItemStack.f_41583_);
	}

	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		equipment.put(slot, stack);
	}

	public ItemStack m_21120_(InteractionHand hand) {
		return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
	}

	/** The pickup animation and the thrown-item trigger: nothing here shows or listens. */
	public void m_7938_(Entity item, int count) {
	}

	public void m_21053_(ItemEntity item) {
	}

	/**
	 * Only counts ticks and runs the AI step here; Minecraft's living tick also updates body
	 * rotation, equipment and more.
	 */
	@Override
	public void m_8119_() {
		super.m_8119_();
		m_8107_();
	}

	/** Movement is the engine's. */
	public void m_8107_() {
	}
}
