// Stand-in for Minecraft (host; not served here).
package net.minecraft.world.entity.player;

import javax.annotation.Nullable;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
	public static final EntityType<Player> TYPE = EntityType.Builder.<Player>m_20704_((type, level) -> new Player(level), MobCategory.MISC).m_20699_(0.6F, 1.8F).m_20712_("player");
	private final Abilities abilities = new Abilities();
	/** Players of one team may not harm each other. */
	@Nullable
	public String team;

	public Player(Level level) {
		super(TYPE, level);
	}

	public Abilities m_150110_() {
		return abilities;
	}

	public boolean m_7099_(Player other) {
		// Ignores the team's friendly-fire setting, which Minecraft honours.
		return team == null || !team.equals(other.team);
	}
}
