// Stand-in for Minecraft (host; not served here).
package net.minecraft.client.model.geom.builders;

/** From a later version: turns one mesh into another, such as a baby's from an adult's. */
public interface MeshTransformer {
	MeshDefinition apply(MeshDefinition mesh);

	static MeshTransformer scaling(float factor) {
		return mesh -> new MeshDefinition(mesh.m_171576_().scaled(factor));
	}
}
