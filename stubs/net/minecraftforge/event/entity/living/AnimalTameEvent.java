// Stand-in for Forge (host; not served here).
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class AnimalTameEvent extends Event {
	public final Animal animal;
	public final Player tamer;

	public AnimalTameEvent(Animal animal, Player tamer) {
		this.animal = animal;
		this.tamer = tamer;
	}
}
