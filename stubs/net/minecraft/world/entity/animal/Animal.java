// Stand-in for Minecraft (host; not served here).
package net.minecraft.world.entity.animal;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Animal extends AgeableMob {
	private int inLove;

	protected Animal(EntityType<? extends Animal> type, Level level) {
		super(type, level);
	}

	/**
	 * Always throws here; Minecraft checks the block below and the light.
	 */
	public static boolean m_27577_(EntityType<? extends Animal> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, Random random) {
		throw new UnsupportedOperationException("no world of blocks to test a spawn on");
	}

	/** The breeding food; the stand-in has no food items of its own animals. */
	public boolean m_6898_(ItemStack stack) {
		// Minecraft's default accepts wheat.
		return false;
	}

	public boolean m_27593_() {
		return inLove > 0;
	}

	public void setInLove(Player player) {
		inLove = 600;
	}

	protected void m_142075_(Player player, InteractionHand hand, ItemStack stack) {
		if (!player.m_150110_().f_35937_) {
			stack.m_41774_(1);
		}
	}

	@Override
	public InteractionResult m_6071_(Player player, InteractionHand hand) {
		ItemStack stack = player.m_21120_(hand);
		// Only breeding is handled; Minecraft's food also ages up a baby.
		if (m_6898_(stack) && getAge() == 0 && !m_27593_()) {
			m_142075_(player, hand, stack);
			setInLove(player);
			return InteractionResult.SUCCESS;
		}
		return super.m_6071_(player, hand);
	}
}
