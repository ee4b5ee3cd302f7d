// Stand-in for Minecraft (host; not served here).
package net.minecraft.world.entity;

import java.util.function.Predicate;

public class EntitySelector {
	/** Not a spectator: the stand-in has no spectators. */
	public static final Predicate<Entity> f_20408_ = entity -> true;
}
