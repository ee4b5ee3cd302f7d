// Stand-in for Minecraft (host; not served here).
package net.minecraft.world.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public interface NeutralMob {
	int m_6784_();

	void m_7870_(int time);

	@Nullable
	UUID m_6120_();

	void m_6925_(@Nullable UUID target);

	void m_6825_();

	@Nullable
	LivingEntity m_5448_();

	void m_6710_(@Nullable LivingEntity target);

	default boolean m_21660_() {
		return m_6784_() > 0;
	}

	/** A new target restarts the anger; otherwise it runs down a tick, and the target is dropped when it ends. */
	default void m_21666_(ServerLevel level, boolean updateAnger) {
		LivingEntity target = m_5448_();
		if (target != null && !target.getUUID().equals(m_6120_())) {
			m_6925_(target.getUUID());
			m_6825_();
		} else if (m_21660_()) {
			m_7870_(m_6784_() - 1);
			if (!m_21660_()) {
				m_6925_(null);
				m_6710_(null);
			}
		}
	}

	default void m_21678_(CompoundTag tag) {
		tag.put("AngerTime", m_6784_());
		if (m_6120_() != null) {
			tag.put("AngryAt", m_6120_());
		}
	}

	default void m_147285_(Level level, CompoundTag tag) {
		m_7870_(tag.getInt("AngerTime"));
		m_6925_(tag.contains("AngryAt") ? tag.getUUID("AngryAt") : null);
	}
}
