// Stand-in for Minecraft (host; not served here).
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

public class CubeListBuilder {
	final List<float[]> boxes = new ArrayList<>();
	private int u;
	private int v;

	public static CubeListBuilder m_171558_() {
		return new CubeListBuilder();
	}

	public CubeListBuilder m_171514_(int u, int v) {
		this.u = u;
		this.v = v;
		return this;
	}

	/**
	 * The deformation is ignored here; Minecraft's builder inflates the cube by it.
	 */
	public CubeListBuilder m_171488_(float x, float y, float z, float width, float height, float depth, CubeDeformation grow) {
		boxes.add(new float[] { u, v, x, y, z, width, height, depth });
		return this;
	}
}
