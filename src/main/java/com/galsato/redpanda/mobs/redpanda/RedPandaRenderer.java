/*
 * Builds client-side drawing for the RedPanda entity. The constructor gets a RedPandaModel from
 * the root part that context.m_174023_ returns for RedPandaModel.LAYER_LOCATION, passes it to
 * MobRenderer with 0.3 as the last argument and attaches a RedPandaHoldsItemLayer. One fixed
 * texture serves every panda.
 */
package com.galsato.redpanda.mobs.redpanda;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class RedPandaRenderer extends MobRenderer<RedPanda, RedPandaModel<RedPanda>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("ydms_redpanda", "textures/entity/redpanda.png");
    public RedPandaRenderer(EntityRendererProvider.Context context) {
        // MobRenderer's last constructor argument, 0.3F, is the shadow radius; the model uses the
        // adult layer, not BABY_LAYER_LOCATION.
        super(context, new RedPandaModel<>(context.m_174023_(RedPandaModel.LAYER_LOCATION)), 0.3F);
        // The item layer is given this renderer as its parent, so it shares this renderer's
        // RedPandaModel.
        m_115326_(new RedPandaHoldsItemLayer(this));
    }

    /**
     * Returns the same texture whatever the entity's age or state.
     */
    public ResourceLocation m_5478_(RedPanda redPanda) {
        return LOCATION;
    }

    protected void m_7523_(RedPanda redPanda, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTicks) {
        super.m_7523_(redPanda, poseStack, ageInTicks, rotationYaw, partialTicks);

    }

    private float getAngle(float pAngleOffset, float pAngle, int pFactor, float decrement, float norm) {
        return pFactor<norm?Mth.m_14179_(decrement, pAngleOffset, pAngle):pAngleOffset;
    }
}
