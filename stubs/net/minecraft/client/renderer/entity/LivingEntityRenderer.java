// Stand-in for Minecraft (host; not served here).
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
	protected M model;
	public final List<RenderLayer<T, M>> layers = new ArrayList<>();

	protected LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
		super(context);
		this.model = model;
		this.shadowRadius = shadowRadius;
	}

	@Override
	public M getModel() {
		return model;
	}

	public final boolean m_115326_(RenderLayer<T, M> layer) {
		return layers.add(layer);
	}

	/** Turns the pose to the body's yaw; the stand-in's poses hold no rotation. */
	protected void m_7523_(T entity, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTicks) {
	}

	/**
	 * Unlike Minecraft, yaw and pitch are not interpolated by partial ticks, there is no flip,
	 * scale or model draw, and no name tag afterwards; only animation setup and layers run.
	 */
	@Override
	public void render(T entity, float yaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
		poseStack.m_85836_();
		float ageInTicks = entity.tickCount + partialTicks;
		float netHeadYaw = entity.yHeadRot - entity.f_20883_;
		float headPitch = entity.m_146909_();
		m_7523_(entity, poseStack, ageInTicks, entity.f_20883_, partialTicks);
		model.m_6973_(entity, entity.animationPosition, entity.animationSpeed, ageInTicks, netHeadYaw, headPitch);
		for (RenderLayer<T, M> layer : layers) {
			layer.m_6494_(poseStack, buffer, packedLight, entity, entity.animationPosition, entity.animationSpeed, partialTicks, ageInTicks, netHeadYaw, headPitch);
		}
		poseStack.m_85849_();
	}
}
