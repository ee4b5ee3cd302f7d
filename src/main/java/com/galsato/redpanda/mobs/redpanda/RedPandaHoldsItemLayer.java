/*
 * Draws the red panda's EquipmentSlot.MAINHAND stack as an extra layer over RedPandaModel, using
 * the GROUND item transform, and only when m_21825_ is true and isScared is false;
 * RedPandaRenderer attaches it in its constructor.
 */
package com.galsato.redpanda.mobs.redpanda;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public class RedPandaHoldsItemLayer extends RenderLayer<RedPanda, RedPandaModel<RedPanda>> {
    public RedPandaHoldsItemLayer(RenderLayerParent<RedPanda, RedPandaModel<RedPanda>> renderer) {
        super(renderer);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int pPackedLight, RedPanda redPanda, float pLimbSwing, float pLimbSwingAmount, float pPartialTick, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
        // The stack is read on every call, even when the branch below is skipped, and is passed on
        // without an empty check.
        ItemStack itemStack = redPanda.m_6844_(EquipmentSlot.MAINHAND);

        // The held item is only shown while sitting and not scared
        if (redPanda.m_21825_() && !redPanda.isScared()) {
            // Fixed offsets, y 1.3 and z -0.6, handed to m_85837_; they do not follow the model's
            // head part or the entity's current pose.
            float zOffset = -0.6F;
            float yOffset = 1.3F;

            // Keep m_85836_ and the matching m_85849_ below paired around the offset and the item
            // call.
            poseStack.m_85836_();
            poseStack.m_85837_(0,yOffset, zOffset);

            Minecraft.m_91087_().m_91292_().m_109322_(redPanda, itemStack, ItemTransforms.TransformType.GROUND, false, poseStack, buffer, pPackedLight);
            poseStack.m_85849_();
        }
    }
}
