// Stand-in for Minecraft (host; not served here).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/** Records each item it is asked to draw, with the translation it would be drawn at. */
public class ItemInHandRenderer {
	public final List<Drawn> drawn = new ArrayList<>();

	public void m_109322_(LivingEntity entity, ItemStack stack, ItemTransforms.TransformType transform, boolean leftHand, PoseStack poseStack, MultiBufferSource buffer, int light) {
		drawn.add(new Drawn(entity, stack, transform, leftHand, poseStack.last()));
	}

	public record Drawn(LivingEntity entity, ItemStack stack, ItemTransforms.TransformType transform, boolean leftHand, double[] translation) {}
}
