// Stand-in for Minecraft (host; not served here).
package net.minecraft.client.model.geom.builders;

import java.util.List;

import net.minecraft.client.model.geom.PartPose;

public class MeshDefinition {
	private final PartDefinition root;

	public MeshDefinition() {
		this(new PartDefinition(List.of(), PartPose.ZERO));
	}

	MeshDefinition(PartDefinition root) {
		this.root = root;
	}

	public PartDefinition m_171576_() {
		return root;
	}
}
