// Stand-in for Minecraft (host; not served here).
package net.minecraft.world.item;

public class Items {
	public static final Item f_41911_ = new Item(new Item.Properties());
	public static final Item f_42780_ = new Item(new Item.Properties());
}
