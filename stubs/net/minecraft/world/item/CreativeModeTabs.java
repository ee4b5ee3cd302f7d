// Stand-in for Minecraft (host; not served here).
package net.minecraft.world.item;

import java.util.List;

/** From a later version: the creative tabs by key. */
public class CreativeModeTabs {
	public static final CreativeModeTab SPAWN_EGGS = new CreativeModeTab("spawn_eggs");
	public static final List<CreativeModeTab> TABS = List.of(CreativeModeTab.f_40753_, SPAWN_EGGS);
}
