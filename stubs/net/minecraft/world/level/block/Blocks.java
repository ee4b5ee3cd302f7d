// Stand-in for Minecraft (host; not served here).
package net.minecraft.world.level.block;

import net.minecraft.world.item.Items;

public class Blocks {
	public static final Block f_50571_ = new Block(Items.f_41911_);
}
