// Stand-in for Minecraft (host; not served here).
package net.minecraft.core.particles;

public interface ParticleOptions {}
