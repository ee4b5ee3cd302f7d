/*
 * Exercises RedPanda's server-side behaviour after ModHost.load has registered the mod. It covers
 * taming with BERRIES, feeding with BAMBOO, eating over ticks, picking up BAMBOO, saved anger,
 * target choice, breeding, and the goals that thunder, eat(true) and m_21837_(true) block. Each
 * test instance gets a new ServerLevel with two players, owner and stranger, both at x 0. The
 * static helpers place entities along the x axis, equip stacks, find goals by class and retry
 * chance-driven steps. Tests that need empty sound, particle or entity lists build their own
 * ServerLevel.
 */
package com.galsato.redpanda.mobs.redpanda;

import static org.junit.jupiter.api.Assertions.*;

import com.galsato.redpanda.setup.Registrations;

import host.ModHost;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RedPandaTest {
    private static final Item BAMBOO = Items.f_41911_;
    private static final Item BERRIES = Items.f_42780_;
    private static final EquipmentSlot HAND = EquipmentSlot.MAINHAND;
    private final ServerLevel level = new ServerLevel();
    /**
     * Both players start at x 0; tests move them with add or setPos where distance matters.
     */
    private final Player owner = add(new Player(level), 0);
    private final Player stranger = add(new Player(level), 0);

    @BeforeAll
    static void load(@TempDir Path game) throws IOException {
        ModHost.load(game);
    }

    @Test
    void aNewPandaIsWildWithItsGoalsAndSpawnsInAgeableGroups() {
        RedPanda panda = panda(level);
        assertFalse(panda.m_21824_());
        // LoadingTest expects 2 for f_22281_ in the attribute defaults, so the 3 read here is the
        // panda's base value after creation.
        assertEquals(List.of(8.0D, 3.0D), List.of(panda.m_21051_(Attributes.f_22276_).getBaseValue(), panda.m_21051_(Attributes.f_22281_).getBaseValue()));
        assertTrue(panda.canPickUpLoot());
        // Fourteen goals in f_21345_ and four in f_21346_; adding or removing any goal changes
        // these counts.
        assertEquals(List.of(14, 4), List.of(panda.f_21345_.goals.size(), panda.f_21346_.goals.size()));
        // With null group data passed in, m_6518_ returns ageable group data whose baby chance is
        // 0.2.
        Object group = panda.m_6518_(level, new DifficultyInstance(), MobSpawnType.NATURAL, null, null);
        assertEquals(0.2F, ((AgeableMob.AgeableMobGroupData) group).babyChance);
    }

    @Test
    void sweetBerriesTameAWildCalmPandaOneTimeInThree() {
        RedPanda panda = panda(level);
        // The stack is large so the retry loop cannot run out, since every try costs one berry
        // whether or not it tames.
        ItemStack berries = hold(owner, BERRIES, 1000);
        // Every try must return SUCCESS, failed or not, until m_21824_ turns true; until stops the
        // test after 10000 tries.
        until(panda::m_21824_, () -> assertEquals(InteractionResult.SUCCESS, use(panda, owner)));
        assertTrue(panda.m_142480_() == owner && panda.m_21827_());
        List<Level.EntityEvent> events = level.entityEvents;
        assertEquals(7, events.get(events.size() - 1).id());
        // Every failed try posts entity event 6 and the taming try posts 7, so the number of
        // events equals the number of tries.
        assertEquals(events.size() - 1, events.stream().filter(e -> e.id() == 6).count());
        // One berry per try: 1000 minus the tries is left.
        assertEquals(1000 - events.size(), berries.m_41613_());

        RedPanda angry = panda(level);
        angry.m_7870_(100);
        // After m_7870_(100) a wild panda refuses the owner's berries with PASS.
        assertEquals(InteractionResult.PASS, use(angry, owner));
        owner.m_150110_().f_35937_ = true;
        int left = berries.m_41613_();
        use(panda(level), owner);
        // With f_35937_ set on the owner's abilities, a use on another new panda takes no berries.
        assertEquals(left, berries.m_41613_());
    }

    @Test
    void theClientPredictsConsumeForATamePandaOrTheTamingFood() {
        Level client = new Level(true);
        RedPanda panda = panda(client);
        Player player = add(new Player(client), 0);
        hold(player, BERRIES, 1);
        // On a Level(true) the panda answers CONSUME for BERRIES while wild, PASS after
        // m_7870_(100) or with BAMBOO, and CONSUME again once m_7105_(true) is set.
        assertEquals(InteractionResult.CONSUME, use(panda, player));
        panda.m_7870_(100);
        assertEquals(InteractionResult.PASS, use(panda, player));
        hold(player, BAMBOO, 1);
        assertEquals(InteractionResult.PASS, use(panda, player));
        panda.m_7105_(true);
        assertEquals(InteractionResult.CONSUME, use(panda, player));
    }

    @Test
    void bambooSeatsATamePandaHoldingOneAndHealsIt() {
        RedPanda panda = tamePanda();
        panda.m_6469_(new DamageSource("generic"), 10.0F);
        panda.m_6710_(stranger);
        ItemStack bamboo = hold(owner, BAMBOO, 5);
        assertEquals(InteractionResult.SUCCESS, use(panda, owner));
        // A single use with BAMBOO starts eating and sets m_21825_, m_21827_, gotBamboo and
        // m_27593_, all at once.
        assertTrue(panda.isEating() && panda.m_21825_() && panda.m_21827_() && panda.gotBamboo && panda.m_27593_());
        assertEquals(List.of(BAMBOO, 1), List.of(panda.m_6844_(HAND).m_41720_(), panda.m_6844_(HAND).m_41613_()));
        assertEquals(15.0F, panda.getHealth());
        // One bamboo by usePlayerItem, one by the host's feeding, which puts the panda in love.
        assertEquals(3, bamboo.m_41613_());
        // The first game event the level records is f_157771_.
        assertEquals(GameEvent.f_157771_, level.gameEvents.get(0).event());
        // The held bamboo is dropped and one is paid; a creative player loses nothing and drops nothing.
        use(panda, owner);
        owner.m_150110_().f_35937_ = true;
        use(panda, owner);
        assertEquals(2, bamboo.m_41613_());
        // Only one item entity lies in the panda's box, because the second, creative use drops
        // nothing.
        assertEquals(1, level.m_6443_(ItemEntity.class, panda.m_142469_(), e -> true).size());
    }

    @Test
    void theOwnerTogglesSittingWithAnyOtherItemUnlessItEats() {
        RedPanda panda = tamePanda();
        panda.m_6710_(stranger);
        // A path toward (5, 0, 5) is set so the test can see the toggle stop navigation.
        panda.m_21573_().moveTo(5, 0, 5, 1);
        hold(owner, BERRIES, 1);
        assertEquals(InteractionResult.SUCCESS, use(panda, owner));
        // The successful use also clears the target set earlier and finishes the path.
        assertTrue(panda.m_21827_() && panda.m_5448_() == null && panda.m_21573_().isDone());
        use(panda, owner);
        assertFalse(panda.m_21827_());
        panda.eat(true);
        use(panda, owner);
        // While eat(true) holds, the owner's use leaves m_21827_ false.
        assertFalse(panda.m_21827_());
        hold(stranger, BERRIES, 1);
        // A stranger who is not the owner gets PASS even with BERRIES.
        assertEquals(InteractionResult.PASS, use(panda, stranger));
    }

    @Test
    void aSittingCalmPandaEatsItsBambooOverTicks() {
        // Eating starts by chance and the bamboo is used up only in long runs, so the whole
        // scenario is retried on a new level, at most 100 times, until one run empties the hand.
        boolean eaten = false;
        for (int tries = 0; tries < 100 && !eaten; tries++) {
            ServerLevel world = new ServerLevel();
            RedPanda panda = panda(world);
            panda.m_8061_(HAND, new ItemStack(BAMBOO, 1));
            panda.m_21837_(true);
            until(panda::isEating, panda::m_8119_);
            // counter starts at 1 for the tick that began eating and rises once per further tick,
            // so it ends as the number of eating ticks.
            int counter = 1;
            for (; panda.isEating(); counter++) {
                panda.m_8119_();
            }
            assertTrue(counter > 80 && !panda.m_21825_());
            // One eating sound every 5 ticks and six BAMBOO particles per sound; for example, 93
            // ticks give 18 sounds and 108 particles.
            assertEquals(counter / 5, world.sounds.stream().filter(s -> s.sound() == SoundEvents.f_12181_).count());
            assertEquals(6 * (counter / 5), world.particles.stream().filter(p -> ((ItemParticleOption) p.options()).stack().m_150930_(BAMBOO)).count());
            eaten = panda.m_6844_(HAND).m_41619_();
            // The hand ends empty only when eating lasted more than 100 ticks, and only those runs
            // post game event f_157806_.
            assertEquals(eaten, counter > 100);
            assertEquals(eaten, world.gameEvents.stream().anyMatch(e -> e.event() == GameEvent.f_157806_));
        }
        assertTrue(eaten);

        RedPanda panda = panda(level);
        panda.m_21837_(true);
        panda.eat(true);
        // With eat(true) but nothing in hand, eating stops on the first tick.
        panda.m_8119_();
        assertFalse(panda.isEating());
    }

    @Test
    void anAdultPandaPicksUpOnlyTouchingBambooIntoAnEmptyHand() {
        RedPanda panda = panda(level);
        ItemEntity berries = add(new ItemEntity(level, 0, 0, 0, new ItemStack(BERRIES, 1)), 0);
        // The BERRIES and the delayed BAMBOO both touch the panda at x 0; the far BAMBOO at x 3
        // does not.
        ItemEntity delayed = add(new ItemEntity(level, 0, 0, 0, new ItemStack(BAMBOO, 1)), 0);
        delayed.pickupDelay = 10;
        ItemEntity far = add(new ItemEntity(level, 0, 0, 0, new ItemStack(BAMBOO, 1)), 3);
        // This first tick finds nothing it may pick up: BERRIES are not taken, the delayed one
        // waits and the far one is out of reach.
        panda.m_8119_();
        ItemEntity bamboo = add(new ItemEntity(level, 0, 0, 0, new ItemStack(BAMBOO, 3)), 0);
        panda.m_8119_();
        // The item entity's own stack object ends up in the hand, not a copy of it.
        assertSame(bamboo.m_32055_(), panda.m_6844_(HAND));
        // The hand slot's entry in f_21347_ is set to 2.0 on pickup.
        assertEquals(2.0F, panda.f_21347_[HAND.m_20749_()]);
        delayed.pickupDelay = 0;
        panda.m_8119_();
        // The picked-up entity leaves the level, and the delayed BAMBOO stays once the hand is
        // full; the list keeps insertion order.
        assertEquals(List.of(owner, stranger, panda, berries, delayed, far), level.entities);
        assertFalse(panda.m_7066_(new ItemStack(BAMBOO, 1)));
    }

    @Test
    void angerIsSavedAndLoadedAndForbidsTheLeash() {
        RedPanda panda = panda(level);
        assertTrue(panda.m_6573_(owner));
        panda.m_6825_();
        // m_6825_ picks a value from 400 to 780 inclusive.
        assertTrue(panda.m_6784_() >= 400 && panda.m_6784_() <= 780);
        panda.m_6925_(stranger.getUUID());
        CompoundTag tag = new CompoundTag();
        panda.m_7380_(tag);
        RedPanda loaded = panda(level);
        loaded.m_7378_(tag);
        // The value and the UUID both survive a save into a tag and a load into a new panda.
        assertEquals(List.of(panda.m_6784_(), stranger.getUUID()), List.of(loaded.m_6784_(), loaded.m_6120_()));
        // Before the anger values were set the same call returned true.
        assertFalse(loaded.m_6573_(owner));
    }

    @Test
    void theRevengeGoalAlertsAggressivePandasAndGivesUpAfterACalmBiteOrBamboo() {
        RedPanda panda = panda(level);
        RedPanda calm = panda(level);
        RedPanda aggressive = panda(level);
        aggressive.setAggressive(true);
        RedPanda.PandaHurtByTargetGoal revenge = (RedPanda.PandaHurtByTargetGoal) goal(panda.f_21346_, RedPanda.PandaHurtByTargetGoal.class);
        revenge.m_5766_(calm, stranger);
        revenge.m_5766_(aggressive, stranger);
        // Only the panda with setAggressive(true) takes the stranger as its target; the calm one
        // keeps a null target.
        assertEquals(Arrays.asList(null, stranger), Arrays.asList(calm.m_5448_(), aggressive.m_5448_()));
        panda.m_21837_(true);
        // Taking damage clears m_21825_, which m_21837_(true) had set.
        panda.m_6469_(new DamageSource("generic"), 1.0F);
        assertFalse(panda.m_21825_());
        panda.m_6710_(stranger);
        assertTrue(revenge.m_8045_());
        panda.m_7327_(stranger);
        // For a calm panda a single bite through m_7327_ ends the revenge goal and clears its
        // target, and the next tick resets didBite.
        assertFalse(revenge.m_8045_());
        assertNull(panda.m_5448_());
        panda.m_8119_();
        assertFalse(panda.didBite);
        panda.setAggressive(true);
        panda.m_6710_(stranger);
        panda.m_7327_(stranger);
        // An aggressive panda keeps going after a bite, until gotBamboo is set.
        assertTrue(revenge.m_8045_());
        panda.gotBamboo = true;
        assertFalse(revenge.m_8045_());
    }

    @Test
    void wantsToAttackNeitherCreepersGhastsPetsNorProtectedPlayers() {
        RedPanda panda = tamePanda();
        RedPanda sibling = tamePanda();
        // A creeper, a ghast and a panda with the same owner are all refused as targets.
        assertFalse(panda.m_7757_(make(level, Creeper::new), owner) || panda.m_7757_(make(level, Ghast::new), owner) || panda.m_7757_(sibling, owner));
        assertTrue(panda.m_7757_(panda(level), owner));
        sibling.m_21828_(stranger);
        // Once the sibling belongs to the stranger, both the sibling and the stranger are
        // accepted.
        assertTrue(panda.m_7757_(sibling, owner) && panda.m_7757_(stranger, owner));
        owner.team = stranger.team = "red";
        // Giving both players the same team string protects the stranger.
        assertFalse(panda.m_7757_(stranger, owner));
        AbstractHorse horse = make(level, AbstractHorse::new);
        Wolf wolf = make(level, Wolf::new);
        assertTrue(panda.m_7757_(horse, owner) && panda.m_7757_(wolf, owner));
        horse.tamed = true;
        wolf.m_7105_(true);
        // Tamed horses and wolves are refused even though neither has an owner set here.
        assertFalse(panda.m_7757_(horse, owner) || panda.m_7757_(wolf, owner));
    }

    @Test
    void onlyTwoTamePandasInLoveMateAndTheirBabyIsTame() {
        RedPanda panda = tamePanda();
        RedPanda partner = tamePanda();
        RedPanda wild = panda(level);
        // Two tame pandas cannot mate before setInLove.
        assertFalse(panda.m_7848_(partner));
        List.of(panda, partner, wild).forEach(p -> p.setInLove(owner));
        assertTrue(panda.m_7848_(partner));
        // A panda cannot mate with itself or with a wild panda, in either direction.
        assertFalse(panda.m_7848_(panda) || panda.m_7848_(wild) || wild.m_7848_(panda));
        partner.m_21837_(true);
        // m_21837_(true) on the partner blocks mating.
        assertFalse(panda.m_7848_(partner));
        RedPanda baby = (RedPanda) panda.m_142606_(level, partner);
        assertTrue(baby.m_21824_());
        // The baby takes the owner's UUID from its parent.
        assertEquals(owner.getUUID(), baby.m_142504_());
    }

    @Test
    void thunderEatingAndSittingStopAttackingAvoidingLookingAndMoving() {
        RedPanda panda = panda(level);
        // A wolf at x 1 gives the avoid goal something to start on.
        add(make(level, Wolf::new), 1);
        panda.m_6710_(stranger);
        Goal attack = goal(panda.f_21345_, RedPanda.PandaAttackGoal.class);
        Goal avoid = goal(panda.f_21345_, RedPanda.PandaAvoidGoal.class);
        assertTrue(attack.m_8036_() && avoid.m_8036_());
        // Each blocker is applied, checked and then cleared along with the other two, so each one
        // is tested alone.
        for (Runnable block : List.<Runnable>of(() -> level.thundering = true, () -> panda.eat(true), () -> panda.m_21837_(true))) {
            block.run();
            assertFalse(attack.m_8036_() || avoid.m_8036_());
            // The look goal is checked 200 times because it may start by chance.
            for (int i = 0; i < 200; i++) {
                assertFalse(panda.lookAtPlayerGoal.m_8036_());
            }
            panda.getMoveControl().setWantedPosition(3, 0, 0, 1);
            panda.getMoveControl().m_8126_();
            // The wanted position is x 3, yet a move tick leaves the panda at x 0 while blocked.
            assertEquals(0.0D, panda.m_20185_());
            level.thundering = false;
            panda.eat(false);
            panda.m_21837_(false);
        }
        panda.getMoveControl().m_8126_();
        // The wanted position set in the last round still stands, so one tick moves the panda to x
        // 3.
        assertEquals(3.0D, panda.m_20185_());
    }

    @Test
    void theLookGoalFindsTheNearestPlayerAndPanicNeedsFreezingOrFire() {
        ServerLevel world = new ServerLevel();
        RedPanda panda = panda(world);
        Player near = add(new Player(world), 2);
        add(new Player(world), 5);
        // The step is empty: the look goal's own chance decides when it starts, with the nearest
        // player at x 2.
        until(panda.lookAtPlayerGoal::m_8036_, () -> {});
        near.m_146870_();
        // Once that player is removed the goal ends instead of switching to the player at x 5.
        assertFalse(panda.lookAtPlayerGoal.m_8045_());

        // Panic comes only from freezing or fire, and sitting ends it.
        Goal panic = goal(panda.f_21345_, RedPanda.PandaPanicGoal.class);
        panda.m_6469_(new DamageSource("mob", near), 1.0F);
        // Damage from a mob alone does not start panic.
        assertFalse(panic.m_8036_());
        panda.isInPowderSnow = true;
        assertTrue(panic.m_8036_());
        panda.isInPowderSnow = false;
        panda.remainingFireTicks = 20;
        assertTrue(panic.m_8036_());
        panda.m_21573_().moveTo(5, 0, 5, 2);
        assertTrue(panic.m_8045_());
        panda.m_21837_(true);
        // m_21837_(true) ends panic and finishes the path.
        assertFalse(panic.m_8045_() || !panda.m_21573_().isDone());
    }

    @Test
    void someoneNearIsAStrangerButNotTheOwnerTheirPetsOrOtherPandas() {
        ServerLevel world = new ServerLevel();
        RedPanda panda = panda(world);
        Player owner = add(new Player(world), 10);
        Entity other = add(panda(world), 1);
        Player stranger = add(new Player(world), 3);
        // With the owner at 10, another panda at 1 and the stranger at 3, no one counts as near;
        // at 1.5 the stranger does, so the reach lies between 1.5 and 3.
        assertFalse(panda.isSomeoneNear());
        stranger.setPos(1.5, 0, 0);
        assertTrue(panda.isSomeoneNear());

        // With an owner, only the first entity near is judged: here the owner's pet, then the stranger.
        world.entities.removeAll(List.of(other, stranger));
        panda.m_21828_(owner);
        Wolf pet = add(make(world, Wolf::new), 1);
        pet.m_21828_(owner);
        add(stranger, 1.5);
        // The pet was added before the stranger, so it is judged first and hides the stranger.
        assertFalse(panda.isSomeoneNear());
        pet.m_146870_();
        assertTrue(panda.isSomeoneNear());
        owner.setPos(1, 0, 0);
        // The owner was added to the level before everyone else, so at x 1 the owner becomes the
        // first entity near and the answer is false again.
        assertFalse(panda.isSomeoneNear());
    }

    @Test
    void soundsFoodAndTheLeashOffset() {
        RedPanda panda = panda(level);
        assertSame(Registrations.IDLE.get(), panda.m_7515_());
        assertEquals("entity.ydms_redpanda.death", panda.m_5592_().location().path());
        // The hurt sound is null for a generic damage source.
        assertNull(panda.m_7975_(new DamageSource("generic")));
        assertEquals(0.25F, panda.m_6121_());
        panda.m_7355_(null, null);
        // m_7355_ plays f_12624_ at volume 0.07 and pitch 1.0.
        assertEquals(new Level.Sound(panda, SoundEvents.f_12624_, 0.07F, 1.0F), level.sounds.get(0));
        ItemStack bamboo = new ItemStack(BAMBOO, 1);
        ItemStack berries = new ItemStack(BERRIES, 1);
        // BAMBOO passes m_6898_ but not isTameFood, and BERRIES the reverse.
        assertEquals(List.of(true, false, false, true), List.of(panda.m_6898_(bamboo), panda.m_6898_(berries), panda.isTameFood(bamboo), panda.isTameFood(berries)));
        Vec3 leash = panda.m_7939_();
        // The leash offset is 0 on x, 0.3 × m_20192_ on y and 0.8 × 0.4 = 0.32 on z.
        assertEquals(List.of(0.0D, (double) (0.3F * panda.m_20192_()), (double) (0.8F * 0.4F)), List.of(leash.f_82479_, leash.f_82480_, leash.f_82481_));
    }

    private static InteractionResult use(RedPanda panda, Player player) {
        return panda.m_6071_(player, InteractionHand.MAIN_HAND);
    }

    private RedPanda tamePanda() {
        RedPanda panda = panda(level);
        panda.m_21828_(owner);
        return panda;
    }

    static RedPanda panda(Level level) {
        // The panda comes from the registered type, so ModHost.load must have run first.
        return add(Registrations.RED_PANDA.get().m_20615_(level), 0);
    }

    /** Places the entity at x on the level's ground line, adding it to the level once. */
    static <T extends Entity> T add(T entity, double x) {
        // y and z stay 0, so every distance in these tests lies along x.
        entity.setPos(x, 0, 0);
        // The check lets a test move an entity already on its level, as with the stranger
        // re-placed at x 1.5, without adding it twice.
        if (!entity.f_19853_.entities.contains(entity)) {
            entity.f_19853_.addFreshEntity(entity);
        }
        return entity;
    }

    private static <T extends Entity> T make(Level level, EntityType.EntityFactory<T> factory) {
        // Builds an unregistered creature type named test for one vanilla entity.
        return EntityType.Builder.m_20704_(factory, MobCategory.CREATURE).m_20712_("test").m_20615_(level);
    }

    private static ItemStack hold(Player player, Item item, int count) {
        ItemStack stack = new ItemStack(item, count);
        player.m_8061_(HAND, stack);
        // Callers keep the returned stack to read its count after later uses.
        return stack;
    }

    private static Goal goal(GoalSelector selector, Class<?> type) {
        // Returns the first goal of the class; if there is none, orElseThrow throws
        // NoSuchElementException.
        return selector.goals.stream().map(GoalSelector.PrioritizedGoal::goal).filter(type::isInstance).findFirst().orElseThrow();
    }

    /** Repeats the step until the chance it waits for comes up. */
    private static void until(BooleanSupplier done, Runnable step) {
        for (int i = 0; !done.getAsBoolean(); i++) {
            // The step runs at most 10000 times, so a chance that never comes up fails the test
            // instead of looping forever.
            assertTrue(i < 10000);
            step.run();
        }
    }
}
