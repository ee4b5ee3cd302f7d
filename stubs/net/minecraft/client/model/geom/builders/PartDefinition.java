// Stand-in for Minecraft (host; not served here).
package net.minecraft.client.model.geom.builders;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;

public class PartDefinition {
	public final List<float[]> boxes;
	public final PartPose pose;
	public final Map<String, PartDefinition> children = new LinkedHashMap<>();

	PartDefinition(List<float[]> boxes, PartPose pose) {
		this.boxes = boxes;
		this.pose = pose;
	}

	public PartDefinition m_171599_(String name, CubeListBuilder cubes, PartPose pose) {
		PartDefinition child = new PartDefinition(List.copyOf(cubes.boxes), pose);
		children.put(name, child);
		return child;
	}

	ModelPart bake() {
		// Baked children lose insertion order in this HashMap and boxes are not baked, unlike
		// Minecraft, which keeps the order and bakes the cubes.
		Map<String, ModelPart> baked = new HashMap<>();
		children.forEach((name, child) -> baked.put(name, child.bake()));
		ModelPart part = new ModelPart(baked);
		part.m_104227_(pose.x(), pose.y(), pose.z());
		part.m_171327_(pose.xRot(), pose.yRot(), pose.zRot());
		return part;
	}

	PartDefinition scaled(float factor) {
		List<float[]> scaledBoxes = boxes.stream().map(box -> new float[] { box[0], box[1], box[2] * factor, box[3] * factor, box[4] * factor, box[5] * factor, box[6] * factor, box[7] * factor }).toList();
		PartDefinition copy = new PartDefinition(scaledBoxes, new PartPose(pose.x() * factor, pose.y() * factor, pose.z() * factor, pose.xRot(), pose.yRot(), pose.zRot()));
		children.forEach((name, child) -> copy.children.put(name, child.scaled(factor)));
		return copy;
	}
}
