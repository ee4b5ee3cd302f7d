// Stand-in for Minecraft (host; not served here).
package net.minecraft.world.entity.player;

public class Abilities {
	public boolean f_35937_;
}
