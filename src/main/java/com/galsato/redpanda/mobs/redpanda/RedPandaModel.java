/*
 * Defines the red panda's cube model and animates it on each call to m_6973_. createBodyLayer
 * builds the part tree on a 48x32 texture: body holds tail, four legs and head, and head holds
 * ears and nose. The constructor looks those parts up by the same names. Each m_6973_ call first
 * restores the pose from the entity's m_142115_ map, or sets defaults when the map is empty. One
 * of three branches then moves each part toward its targets, and the result is written back to the
 * map, so the map carries the pose from one call to the next.
 */
package com.galsato.redpanda.mobs.redpanda;

import com.google.common.collect.ImmutableList;
import com.mojang.math.Vector3f;

import java.util.Map;

import net.minecraft.client.model.AgeableListModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.MeshTransformer;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LerpingModel;

public class RedPandaModel<T extends RedPanda & LerpingModel> extends AgeableListModel<T> {
    /**
     * RedPandaRenderer passes LAYER_LOCATION to context.m_174023_ to get the root part this
     * constructor receives.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("ydms_redpanda", "redpanda"), "main");
    public static final ModelLayerLocation BABY_LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("ydms_redpanda", "redpanda_baby"), "main");
    public static final MeshTransformer BABY_TRANSFORMER = MeshTransformer.scaling(0.5F);
    public final ModelPart root;
    public final ModelPart body;
    public final ModelPart tail;
    public final ModelPart leftHindLeg;
    public final ModelPart rightHindLeg;
    public final ModelPart rightFrontLeg;
    public final ModelPart leftFrontLeg;
    public final ModelPart head;
    public final ModelPart rightEar;
    public final ModelPart leftEar;
    public final ModelPart nose;
    /**
     * Child names must match createBodyLayer exactly, including the capital L in "LeftHindLeg";
     * ears and nose are looked up under head, everything else under body.
     */
    public RedPandaModel(ModelPart root) {
        this.root = root;
        this.body = root.m_171324_("body");
        this.tail = this.body.m_171324_("tail");
        this.leftHindLeg = this.body.m_171324_("LeftHindLeg");
        this.rightHindLeg = this.body.m_171324_("rightHindLeg");
        this.rightFrontLeg = this.body.m_171324_("rightFrontLeg");
        this.leftFrontLeg = this.body.m_171324_("leftFrontLeg");
        this.head = this.body.m_171324_("head");
        this.rightEar = this.head.m_171324_("rightEar");
        this.leftEar = this.head.m_171324_("leftEar");
        this.nose = this.head.m_171324_("nose");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        // The body pivot (0, 17.5, 8) and X tilt 1.5707964F reappear as the default body position
        // and rotation in setupInitialAnimationValues and as the targets of the last branch of
        // m_6973_.
        PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-3.5F, -10.0F, -2.5F, 7.0F, 11.0F, 5.0F, new CubeDeformation(0.0F, 0.0F, 0.0F)), PartPose.m_171423_(0.0F, 17.5F, 8.0F, 1.5707964F, 0.0F, 0.0F));
        body.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(24, 0).m_171488_(-2.0F, 0.0F, -2.1F, 4.0F, 9.0F, 4.0F, new CubeDeformation(0.0F, 0.0F, 0.0F)), PartPose.m_171423_(0.0F, 1.0F, 0.0F, -0.05235988F, 0.0F, 0.0F));
        body.m_171599_("LeftHindLeg", CubeListBuilder.m_171558_().m_171514_(19, 13).m_171488_(-1.0F, -1.0F, -5.0F, 2.0F, 2.0F, 5.0F, new CubeDeformation(0.0F, 0.0F, 0.0F)), PartPose.m_171419_(2.4F, -1.0F, -1.5F));
        body.m_171599_("rightHindLeg", CubeListBuilder.m_171558_().m_171514_(33, 13).m_171488_(-1.0F, -1.0F, -5.0F, 2.0F, 2.0F, 5.0F, new CubeDeformation(0.0F, 0.0F, 0.0F)), PartPose.m_171419_(-2.4F, -1.0F, -1.5F));
        body.m_171599_("rightFrontLeg", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-1.0F, -1.0F, -5.0F, 2.0F, 2.0F, 5.0F, new CubeDeformation(0.0F, 0.0F, 0.0F)), PartPose.m_171419_(-2.4F, -8.0F, -1.5F));
        body.m_171599_("leftFrontLeg", CubeListBuilder.m_171558_().m_171514_(9, 18).m_171488_(-1.0F, -1.0F, -5.0F, 2.0F, 2.0F, 5.0F, new CubeDeformation(0.0F, 0.0F, 0.0F)), PartPose.m_171419_(2.4F, -8.0F, -1.5F));
        // Head is the only cube with a nonzero deformation (-0.15 on each axis), and its X tilt of
        // -1.5707964F is the negative of the body's, matching the default head rotation in
        // setupInitialAnimationValues.
        PartDefinition head = body.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(17, 20).m_171488_(-3.5F, -2.0F, -5.0F, 7.0F, 5.0F, 6.0F, new CubeDeformation(-0.15F, -0.15F, -0.15F)), PartPose.m_171423_(0.0F, -10.5F, 1.0F, -1.5707964F, 0.0F, 0.0F));
        head.m_171599_("rightEar", CubeListBuilder.m_171558_().m_171514_(19, 0).m_171488_(-4.5F, -3.5F, -4.0F, 3.0F, 3.0F, 1.0F, new CubeDeformation(0.0F, 0.0F, 0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        head.m_171599_("leftEar", CubeListBuilder.m_171558_().m_171514_(36, 0).m_171488_(3.5F, -3.5F, -4.0F, 3.0F, 3.0F, 1.0F, new CubeDeformation(0.0F, 0.0F, 0.0F)), PartPose.m_171419_(-2.0F, 0.0F, 0.0F));
        head.m_171599_("nose", CubeListBuilder.m_171558_().m_171514_(28, 13).m_171488_(-1.5F, 2.01F, -7.0F, 3.0F, 2.0F, 2.0F, new CubeDeformation(0.0F, 0.0F, 0.0F)), PartPose.m_171419_(0.0F, -1.0F, 0.0F));
        // 48 by 32 is the texture size the UV origins above are laid out on.
        return LayerDefinition.m_171565_(meshdefinition, 48, 32);
    }

    /**
     * Every branch ends with saveAnimationValues, so the pose reached on this call is the starting
     * pose of the next; a change of branch starts from the previous call's pose, not from the
     * layer's rest pose.
     */
    public void m_6973_(T redPanda, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Start from the saved pose, or from the default pose if none is saved yet
        this.setupInitialAnimationValues(redPanda, netHeadYaw, headPitch);
        float time = ageInTicks * 0.09F;
        float wave = Mth.m_14031_(time);
        // wave = w*w - 2*w with w = Mth.m_14031_(ageInTicks * 0.09); w = 0.5 gives 0.25 - 1 =
        // -0.75 and w = -0.5 gives 0.25 + 1 = 1.25. It adds small idle motion to the tail, the
        // eating head and the raised front legs.
        wave = (wave * wave - 2.0F * wave);

        // Branches are tested in order: m_21825_ wins over the someone-near case, and the last
        // branch takes everything else.
        if (redPanda.m_21825_()) {
            //sitting
            this.lerpPartPos(body, 0.0F, 20.7F, 4.0F);
            //Head
            if (redPanda.isEating()) {
                // While eating, the head ignores headPitch and netHeadYaw and aims at -0.75 + 0.05
                // * wave; with wave = -0.75 the target is -0.7875.
                this.lerpPart(head, -0.75F + wave * 0.05F, 0.0F, 0.0F);
            } else {
                // Head angles arrive in degrees and are converted with PI/180; yaw is negated and
                // applied to the Z rotation, not the Y.
                this.lerpPart(this.head, -1.57F + headPitch * ((float) Math.PI / 180F), 0.0F, -netHeadYaw * ((float) Math.PI / 180F));
            }
            // Hind legs splay outward with opposite Z signs (0.5 and -0.5) while the front legs
            // return to zero.
            this.lerpPart(this.leftHindLeg, -0.8F, 0.0F, 0.5F);
            this.lerpPart(this.leftFrontLeg, 0.0F, 0.0F, 0.0F);
            this.lerpPart(this.rightHindLeg, -0.8F, 0.0F, -0.5F);
            this.lerpPart(this.rightFrontLeg, 0.0F, 0.0F, 0.0F);
            this.lerpPart(this.tail, 0.5523599F + wave * 0.025F, 0.0F, 0.0F + wave * 0.025F);
            //Body
            this.lerpPart(this.body, 1.17F, 0.0F, 0.0F);
            this.saveAnimationValues(redPanda);

        } else if (redPanda.isSomeoneNear() && !redPanda.m_5912_()) {
            //standing up while someone is near
            this.lerpPartPos(body, 0.0F, 19.7F, 4.0F);
            // 0.017453292F equals PI/180, and dividing by 3 keeps a third of the look: headPitch
            // 30 adds 30 * 0.017453292 / 3 ≈ 0.1745 to -0.27, giving about -0.0955.
            this.lerpPart(this.head, -0.27F + headPitch * 0.017453292F / 3.0F, 0.0F, -(netHeadYaw * 0.017453292F / 3.0F));
            // Hind legs swing around 1.3 in opposite phases (+PI on the left only) by 0.6 *
            // limbSwingAmount; front legs swing only 0.1 * limbSwingAmount, and their Y targets
            // move with wave in opposite directions.
            this.lerpPart(this.leftHindLeg, 1.3F + Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 0.6F * limbSwingAmount, 0.0F, 0.0F);
            this.lerpPart(this.leftFrontLeg, -0.7F + Mth.m_14089_(limbSwing * 0.6662F) * 0.1F * limbSwingAmount, -0.75F + wave * 0.035F, 0.0F);
            this.lerpPart(this.rightHindLeg, 1.3F + Mth.m_14089_(limbSwing * 0.6662F) * 0.6F * limbSwingAmount, 0.0F, 0.0F);
            this.lerpPart(this.rightFrontLeg, -0.7F + Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 0.1F * limbSwingAmount, 0.75F - wave * 0.025F, 0.0F);
            this.lerpPart(this.tail, 1.1523598F + wave*0.05F, 0.0F, 0.0F+wave*0.025F);
            //Body
            this.lerpPart(this.body, 0.2F, 0.0F, 0.0F);
            this.saveAnimationValues(redPanda);
        } else {
            // Body position target (0, 17.5, 8) equals the pivot in createBodyLayer, and the X
            // target 1.57 is close to its 1.5707964F, so this branch moves the body back toward
            // the built layout.
            this.lerpPartPos(body, 0.0F, 17.5F, 8.0F);
            this.lerpPart(this.head, -1.57F + headPitch * ((float) Math.PI / 180F), 0.0F, -netHeadYaw * ((float) Math.PI / 180F));
            // Diagonal legs share a phase: left hind and right front add PI to the argument, left
            // front and right hind do not; all four scale by 1.4 * limbSwingAmount, so each target
            // is 0 when limbSwingAmount is 0.
            this.lerpPart(this.leftHindLeg, Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount, 0.0F, 0.0F);
            this.lerpPart(this.leftFrontLeg, Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount, 0.0F, 0.0F);
            this.lerpPart(this.rightHindLeg, Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount, 0.0F, 0.0F);
            this.lerpPart(this.rightFrontLeg, Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount, 0.0F, 0.0F);
            // The tail's X target is -0.05235988F scaled by wave, so it changes sign with wave
            // instead of resting at the layer's -0.05235988F.
            this.lerpPart(this.tail, -0.05235988F*wave, 0.0F, 0.0F+wave*0.025F);
            this.lerpPart(this.body, 1.57F, 0.0F, 0.0F);
            this.saveAnimationValues(redPanda);
        }
    }

    /**
     * No parts are listed here; head is a child of body and is reached through it.
     */
    protected Iterable<ModelPart> m_5607_() {
        return ImmutableList.of();
    }

    /**
     * Only body is listed; every other part was added under body, or under head, in
     * createBodyLayer.
     */
    protected Iterable<ModelPart> m_5608_() {
        return ImmutableList.of(this.body);
    }

    /**
     * Writes eight entries: seven rotations plus the body's position under "bodypos". Ears and
     * nose are not stored, and m_6973_ never sets them.
     */
    private void saveAnimationValues(T redPanda) {
        Map<String, Vector3f> map = redPanda.m_142115_();
        map.put("body", this.getRotationVector(this.body));
        map.put("head", this.getRotationVector(this.head));
        map.put("rightHindLeg", this.getRotationVector(this.rightHindLeg));
        map.put("leftHindLeg", this.getRotationVector(this.leftHindLeg));
        map.put("rightFrontLeg", this.getRotationVector(this.rightFrontLeg));
        map.put("leftFrontLeg", this.getRotationVector(this.leftFrontLeg));
        map.put("tail", this.getRotationVector(this.tail));
        map.put("bodypos", this.getPosVector(this.body));
    }

    /**
     * A new vector is built on each call, so a stored entry does not share state with the part.
     */
    private Vector3f getRotationVector(ModelPart part) {
        return new Vector3f(part.f_104203_, part.f_104204_, part.f_104205_);
    }

    private void setRotationFromVector(ModelPart part, Vector3f rotation) {
        part.m_171327_(rotation.m_122239_(), rotation.m_122260_(), rotation.m_122269_());
    }

    /**
     * Body position is reset to (0, 17.5, 8) first and, when the map has entries, replaced by
     * "bodypos". The restore path reads all eight keys with map.get and needs each one present;
     * saveAnimationValues writes all eight together.
     */
    private void setupInitialAnimationValues(T redPanda, float yHeadRot, float xHeadRot) {
        this.body.f_104202_ = 8.0F;
        this.body.f_104200_ = 0.0F;
        this.body.f_104201_ = 17.5F;
        Map<String, Vector3f> map = redPanda.m_142115_();
        if (map.isEmpty()) {
            // Only while the map is empty does the body fold headPitch and netHeadYaw (received as
            // xHeadRot and yHeadRot, in degrees) into its X and Y rotation; once saved values
            // exist they are restored instead.
            this.body.m_171327_(1.5707964F + xHeadRot * ((float) Math.PI / 180F), yHeadRot * ((float) Math.PI / 180F), 0.0F);
            this.head.m_171327_(-1.5707964F, 0.0F, 0.0F);
            this.leftHindLeg.m_171327_(0.0F, 0.0F, 0.0F);
            this.rightHindLeg.m_171327_(0.0F, 0.0F, 0.0F);
            this.leftFrontLeg.m_171327_(0.0F, 0.0F, 0.0F);
            this.rightFrontLeg.m_171327_(0.0F, 0.0F, 0.0F);
            this.tail.m_171327_(-0.05235988F, 0.0F, 0.0F);
        } else {
            setRotationFromVector(this.body, map.get("body"));
            setRotationFromVector(this.head, map.get("head"));
            setRotationFromVector(this.leftHindLeg, map.get("leftHindLeg"));
            setRotationFromVector(this.rightHindLeg, map.get("rightHindLeg"));
            setRotationFromVector(this.leftFrontLeg, map.get("leftFrontLeg"));
            setRotationFromVector(this.rightFrontLeg, map.get("rightFrontLeg"));
            setRotationFromVector(this.tail, map.get("tail"));
            setPosFromVector(this.body, map.get("bodypos"));
        }
    }

    /**
     * Positions use a fixed 0.075 as the first argument, while rotations use 0.1 through the
     * two-argument lerpTo; all three axes are computed from the current values before m_104227_
     * writes them.
     */
    private void lerpPartPos(ModelPart part, float x, float y, float z) {
        part.m_104227_(lerpTo(0.075F,part.f_104200_, x),
                lerpTo(0.075F,part.f_104201_, y),
                lerpTo(0.075F,part.f_104202_, z));
    }

    private Vector3f getPosVector(ModelPart part) {
        return new Vector3f(part.f_104200_, part.f_104201_, part.f_104202_);
    }

    /**
     * Counterpart of getPosVector, used only to restore "bodypos".
     */
    private void setPosFromVector(ModelPart part, Vector3f pos) {
        part.m_104227_(pos.m_122239_(), pos.m_122260_(), pos.m_122269_());
    }

    /**
     * Fixes the first argument of Mth.m_14189_ to 0.1 for rotations.
     */
    private float lerpTo(float current, float angle) {
        return this.lerpTo(0.1F, current, angle);
    }

    private float lerpTo(float delta, float current, float target) {
        return Mth.m_14189_(delta, current, target);
    }

    /**
     * Each axis starts from the part's own current f_104203_, f_104204_ and f_104205_, which
     * setupInitialAnimationValues has just restored for this call.
     */
    private void lerpPart(ModelPart part, float x, float y, float z) {
        part.m_171327_(this.lerpTo(part.f_104203_, x),
                this.lerpTo(part.f_104204_, y),
                this.lerpTo(part.f_104205_, z));
    }
}
