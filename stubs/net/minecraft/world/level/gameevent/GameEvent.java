// Stand-in for Minecraft (host; not served here).
package net.minecraft.world.level.gameevent;

public record GameEvent(String name) {
	public static final GameEvent f_157806_ = new GameEvent("eat");
	public static final GameEvent f_157771_ = new GameEvent("mob_interact");
}
