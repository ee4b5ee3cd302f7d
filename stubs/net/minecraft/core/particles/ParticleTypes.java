// Stand-in for Minecraft (host; not served here).
package net.minecraft.core.particles;

public class ParticleTypes {
	public static final ParticleType<ItemParticleOption> f_123752_ = new ParticleType<>();
}
