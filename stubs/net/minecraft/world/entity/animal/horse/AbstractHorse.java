// Stand-in for Minecraft (host; not served here).
package net.minecraft.world.entity.animal.horse;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

/**
 * Tamed state is a plain public field here.
 */
public class AbstractHorse extends Animal {
	public boolean tamed;

	public AbstractHorse(EntityType<? extends AbstractHorse> type, Level level) {
		super(type, level);
	}

	public boolean m_30614_() {
		return tamed;
	}
}
