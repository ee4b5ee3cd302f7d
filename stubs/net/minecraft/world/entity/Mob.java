// Stand-in for Minecraft (host; not served here).
package net.minecraft.world.entity;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/**
 * Sets only max health; Minecraft's builder also adds follow range and the other living
 * attributes.
 */
public abstract class Mob extends LivingEntity {
	protected MoveControl f_21342_ = new MoveControl(this);
	protected final PathNavigation f_21344_ = new PathNavigation();
	public final GoalSelector f_21345_ = new GoalSelector();
	public final GoalSelector f_21346_ = new GoalSelector();
	public final float[] f_21347_ = new float[2];
	@Nullable
	private LivingEntity target;
	private boolean aggressive;
	private boolean canPickUpLoot;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		if (level != null && !level.f_46443_) {
			this.m_8099_();
		}
	}

	protected void m_8099_() {
	}

	public static AttributeSupplier.Builder m_21552_() {
		// Sets only max health; Minecraft's builder also adds follow range and the other living
		// attributes.
		return new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20.0D);
	}

	public static boolean checkMobSpawnRules(EntityType<? extends Mob> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, Random random) {
		throw new UnsupportedOperationException("no world of blocks to test a spawn on");
	}

	public MoveControl getMoveControl() {
		return f_21342_;
	}

	public PathNavigation m_21573_() {
		return f_21344_;
	}

	@Nullable
	public LivingEntity m_5448_() {
		return target;
	}

	public void m_6710_(@Nullable LivingEntity target) {
		this.target = target;
	}

	public boolean m_5912_() {
		return aggressive;
	}

	public void setAggressive(boolean aggressive) {
		this.aggressive = aggressive;
	}

	public boolean canPickUpLoot() {
		return canPickUpLoot;
	}

	public void m_21553_(boolean canPickUpLoot) {
		this.canPickUpLoot = canPickUpLoot;
	}

	/** The stand-in has no armour or shields, so every item goes in the main hand. */
	public static EquipmentSlot m_147233_(ItemStack stack) {
		return EquipmentSlot.MAINHAND;
	}

	public boolean m_7066_(ItemStack stack) {
		return m_6844_(m_147233_(stack)).m_41619_() && canPickUpLoot;
	}

	protected void m_7581_(ItemEntity item) {
		ItemStack stack = item.m_32055_();
		if (m_7066_(stack)) {
			m_8061_(m_147233_(stack), stack);
			item.m_146870_();
		}
	}

	/** On the server, hands each live item entity touching the mob to m_7581_ while it may pick up loot. */
	@Override
	public void m_8107_() {
		super.m_8107_();
		if (!f_19853_.f_46443_ && canPickUpLoot && m_6084_()) {
			// Ignores pickupDelay and searches the bare box, while Minecraft skips delayed items
			// and grows the box one block sideways.
			f_19853_.m_6443_(ItemEntity.class, m_142469_(), ItemEntity::m_6084_).forEach(this::m_7581_);
		}
	}

	public boolean m_7327_(Entity target) {
		// Deals the bare base damage, without the knockback and enchantment bonuses of Minecraft's
		// attack.
		return target.m_6469_(new DamageSource("mob", this), (float) m_21051_(Attributes.f_22281_).getBaseValue());
	}

	public boolean m_6573_(Player player) {
		// Refuses only Monster subclasses; Minecraft refuses any Enemy and any mob already
		// leashed.
		return !(this instanceof Monster);
	}

	public InteractionResult m_6071_(Player player, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	@Nullable
	public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
		return spawnData;
	}
}
