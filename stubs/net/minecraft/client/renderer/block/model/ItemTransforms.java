// Stand-in for Minecraft (host; not served here).
package net.minecraft.client.renderer.block.model;

public class ItemTransforms {
	public enum TransformType {
		GROUND
	}
}
