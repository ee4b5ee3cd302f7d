// Stand-in for Minecraft (host; not served here).
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class MoveControl {
	protected final Mob mob;
	private Vec3 wanted;

	public MoveControl(Mob mob) {
		this.mob = mob;
	}

	public void setWantedPosition(double x, double y, double z, double speed) {
		wanted = new Vec3(x, y, z);
	}

	/**
	 * Teleports at once and ignores speed; Minecraft steers gradually.
	 */
	public void m_8126_() {
		if (wanted != null) {
			mob.setPos(wanted.f_82479_, wanted.f_82480_, wanted.f_82481_);
			wanted = null;
		}
	}
}
