// Stand-in for Minecraft (host; not served here).
package net.minecraft.world.phys;

public class Vec3 {
	public final double f_82479_;
	public final double f_82480_;
	public final double f_82481_;

	public Vec3(double x, double y, double z) {
		this.f_82479_ = x;
		this.f_82480_ = y;
		this.f_82481_ = z;
	}

	public Vec3 m_82496_(float radians) {
		// Exact Math trig here; Minecraft's Mth uses table-approximated sine and cosine.
		double cos = Math.cos(radians), sin = Math.sin(radians);
		return new Vec3(f_82479_, f_82480_ * cos + f_82481_ * sin, f_82481_ * cos - f_82480_ * sin);
	}

	public Vec3 m_82524_(float radians) {
		double cos = Math.cos(radians), sin = Math.sin(radians);
		return new Vec3(f_82479_ * cos + f_82481_ * sin, f_82480_, f_82481_ * cos - f_82479_ * sin);
	}

	public Vec3 m_82520_(double x, double y, double z) {
		return new Vec3(f_82479_ + x, f_82480_ + y, f_82481_ + z);
	}
}
