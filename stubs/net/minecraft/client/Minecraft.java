// Stand-in for Minecraft (host; not served here).
package net.minecraft.client;

import net.minecraft.client.renderer.ItemInHandRenderer;

public class Minecraft {
	/**
	 * Built at class load here; in Minecraft the running client sets it.
	 */
	private static final Minecraft INSTANCE = new Minecraft();
	private final ItemInHandRenderer itemInHandRenderer = new ItemInHandRenderer();

	public static Minecraft m_91087_() {
		return INSTANCE;
	}

	public ItemInHandRenderer m_91292_() {
		return itemInHandRenderer;
	}
}
