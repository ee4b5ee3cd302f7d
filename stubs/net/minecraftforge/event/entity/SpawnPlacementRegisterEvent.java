// Stand-in for Forge (host; not served here).
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.eventbus.api.Event;

/** From a later Forge: lets mods set the spawn placement of a type. */
public class SpawnPlacementRegisterEvent extends Event {
	public <T extends Entity> void register(EntityType<T> type, SpawnPlacements.Type placement, Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
		SpawnPlacements.DATA.put(type, new SpawnPlacements.Data(placement, heightmap, predicate));
	}

	public enum Operation {
		REPLACE
	}
}
