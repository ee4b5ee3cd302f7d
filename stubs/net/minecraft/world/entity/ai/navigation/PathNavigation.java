// Stand-in for Minecraft (host; not served here).
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.phys.Vec3;

/**
 * Keeps only the last goal point and never paths or moves.
 */
public class PathNavigation {
	private Vec3 target;

	public void moveTo(double x, double y, double z, double speed) {
		target = new Vec3(x, y, z);
	}

	public boolean isDone() {
		return target == null;
	}

	public void m_26573_() {
		target = null;
	}
}
