/*
 * Checks the red panda's client side after ModHost.load has posted the mod's events, once per JVM.
 * It covers the renderer built from the registered layers and its texture, the model easing body
 * and head each frame toward targets picked from the panda's state, and the layer that draws the
 * held item. Every render goes through the same renderer instance from ModHost.RENDERERS, so
 * renderer and model are shared by all tests, while each test makes its own pandas.
 */
package com.galsato.redpanda.mobs.redpanda;

import static org.junit.jupiter.api.Assertions.*;

import com.galsato.redpanda.setup.ClientOnlyModSetup;
import com.galsato.redpanda.setup.Registrations;
import com.mojang.blaze3d.vertex.PoseStack;

import host.ModHost;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.EntityRenderersEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RedPandaClientTest {
    /**
     * JUnit builds a new test instance per test, so every test gets its own level and pandas from
     * another test are never near.
     */
    private final Level level = new Level(true);
    private final PoseStack pose = new PoseStack();

    /**
     * The temporary folder is new for each test class, but load does its work only on its first
     * call in the JVM, so later classes reuse the first load.
     */
    @BeforeAll
    static void load(@TempDir Path game) throws IOException {
        ModHost.load(game);
    }

    @Test
    void theHostBuildsTheRendererFromTheRegisteredLayersWithItsTexture() throws IOException {
        RedPandaRenderer renderer = renderer();
        assertEquals(0.3F, renderer.shadowRadius);
        assertInstanceOf(RedPandaHoldsItemLayer.class, renderer.layers.get(0));
        assertEquals(-1.0F, renderer.getModel().leftHindLeg.f_104201_);
        ResourceLocation texture = renderer.m_5478_(null);
        // The texture location from m_5478_(null) is looked up on the classpath as
        // /assets/namespace/path, and the image must be 48 by 32.
        try (InputStream in = getClass().getResourceAsStream("/assets/" + texture.namespace() + "/" + texture.path())) {
            var image = ImageIO.read(in);
            assertEquals(List.of(48, 32), List.of(image.getWidth(), image.getHeight()));
        }

        EntityRenderersEvent.RegisterLayerDefinitions event = new EntityRenderersEvent.RegisterLayerDefinitions();
        // A new event is filled by calling ClientOnlyModSetup directly, outside the host's load,
        // so the baby layer can be baked on its own; its body sits at half the adult 17.5.
        ClientOnlyModSetup.registerLayerDefinitions(event);
        ModelPart baby = event.layers.get(RedPandaModel.BABY_LAYER_LOCATION).get().bakeRoot();
        assertEquals(17.5F / 2, new RedPandaModel<>(baby).body.f_104201_);
    }

    @Test
    void eachFrameEasesFromTheSavedPoseTowardTheBranchOfThePandasState() {
        RedPanda sitting = RedPandaTest.panda(level);
        sitting.m_21837_(true);
        RedPandaModel<RedPanda> model = render(sitting);
        assertEquals(Set.of("body", "head", "rightHindLeg", "leftHindLeg", "rightFrontLeg", "leftFrontLeg", "tail", "bodypos"), sitting.m_142115_().keySet());
        // Each frame moves a value 0.075 of the way from its saved value to its target: 17.5 +
        // 0.075 × (20.7 − 17.5) = 17.74.
        float first = 17.5F + 0.075F * (20.7F - 17.5F);
        assertEquals(first, model.body.f_104201_, 1e-4);
        // The second frame starts from the saved 17.74: 17.74 + 0.075 × 2.96 ≈ 17.962.
        render(sitting);
        assertEquals(first + 0.075F * (20.7F - first), model.body.f_104201_, 1e-4);
        sitting.m_21837_(false);
        render(sitting);
        // After m_21837_(false) one frame only starts easing back, so the value stays below 20 and
        // is not yet at a resting value.
        assertTrue(model.body.f_104201_ < 20.0F);

        // Walking keeps the body at 17.5; a stranger near lifts it toward 19.7.
        RedPanda standing = RedPandaTest.panda(level);
        // The saved pose is kept per panda, as the m_142115_ keys above show, so a new panda
        // starts from its own 17.5 even though the model is shared.
        render(standing);
        assertEquals(17.5F, model.body.f_104201_, 1e-4);
        RedPandaTest.add(new Player(level), 1);
        render(standing);
        // One frame from 17.5 toward 19.7: 17.5 + 0.075 × 2.2 = 17.665.
        assertEquals(17.5F + 0.075F * (19.7F - 17.5F), model.body.f_104201_, 1e-4);

        RedPanda eating = RedPandaTest.panda(level);
        eating.m_21837_(true);
        eating.eat(true);
        render(eating);
        // The head eases with factor 0.1 instead: −1.5707964 + 0.1 × (−0.75 + 1.5707964) ≈
        // −1.4887.
        assertEquals(-1.5707964F + 0.1F * (-0.75F + 1.5707964F), model.head.f_104203_, 1e-4);
    }

    @Test
    void theLayerDrawsTheHeldItemOnlyWhileThePandaSitsCalm() {
        List<ItemInHandRenderer.Drawn> drawn = Minecraft.m_91087_().m_91292_().drawn;
        // The recording list belongs to the game-wide item renderer, so it is cleared before this
        // test counts draws.
        drawn.clear();
        RedPanda panda = RedPandaTest.panda(level);
        ItemStack bamboo = new ItemStack(Items.f_41911_, 1);
        panda.m_8061_(EquipmentSlot.MAINHAND, bamboo);
        render(panda);
        panda.m_21837_(true);
        level.thundering = true;
        render(panda);
        // Neither render drew anything: the first came before m_21837_(true), the second came
        // while the level was thundering.
        assertEquals(List.of(), drawn);
        level.thundering = false;
        render(panda);
        assertEquals(List.of(bamboo, ItemTransforms.TransformType.GROUND), List.of(drawn.get(0).stack(), drawn.get(0).transform()));
        // The held item is drawn 1.3 up and 0.6 back from the model origin, and the pose stack is
        // left back at zero.
        assertArrayEquals(new double[] { 0.0D, 1.3D, -0.6D }, drawn.get(0).translation(), 1e-6);
        assertArrayEquals(new double[3], pose.last());
    }

    private static RedPandaRenderer renderer() {
        // The cast holds because ModHost stored the renderer created by the provider registered
        // for this type.
        return (RedPandaRenderer) ModHost.RENDERERS.get(Registrations.RED_PANDA.get());
    }

    private RedPandaModel<RedPanda> render(RedPanda panda) {
        renderer().render(panda, 0.0F, 0.0F, pose, null, 0);
        return renderer().getModel();
    }
}
