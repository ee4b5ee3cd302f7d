// Stand-in for Minecraft (host; not served here).
package net.minecraft.world.entity;

/** From a later version: the placement types by name. */
public class SpawnPlacementTypes {
	public static final SpawnPlacements.Type NO_RESTRICTIONS = SpawnPlacements.Type.NO_RESTRICTIONS;
}
