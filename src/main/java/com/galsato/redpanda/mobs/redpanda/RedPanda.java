/*
 * Defines a tamable, neutral red panda mob whose state sits in two synced integers, an eating
 * counter and a remaining anger time, both registered with default 0 in m_8097_. m_8099_ installs
 * the goals, and the nested attack, avoid, look and move-control subclasses check
 * canPerformAction, so a panda that is scared, eating or m_21825_ stops attacking, avoiding,
 * looking around and moving. Each tick m_8119_ runs handleEating, which starts, counts and ends an
 * eating cycle on the mainhand stack and may use it up. m_6071_ hands food to the panda, toggles
 * m_21839_ or tries m_21828_, while the gotBamboo and didBite flags make PandaHurtByTargetGoal
 * drop its target until m_8119_ clears them.
 */
package com.galsato.redpanda.mobs.redpanda;

import com.google.common.collect.Maps;
import com.galsato.redpanda.setup.Registrations;
import com.mojang.math.Vector3f;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LerpingModel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

public class RedPanda extends TamableAnimal implements LerpingModel, NeutralMob
{
	/**
	 * Synced eating counter: 0 means not eating, eat(true) sets it to 1 and handleEating adds one
	 * per eating tick, so a value of 81 means 80 ticks have passed since eating began.
	 */
	private static final EntityDataAccessor<Integer> EAT_COUNTER = SynchedEntityData.m_135353_(RedPanda.class, EntityDataSerializers.f_135028_);
	static final TargetingConditions BREED_TARGETING = TargetingConditions.m_148353_().m_26883_(8.0D);
    /**
     * Set by m_6071_ when food is handed over while m_5448_ is non-null; together with didBite it
     * makes PandaHurtByTargetGoal.m_8045_ drop the target, and m_8119_ resets both once m_5448_
     * returns null.
     */
    boolean gotBamboo;
    /**
     * Set by m_7327_ whenever the panda lands an attack while m_5912_ is false.
     */
    boolean didBite;
    /**
     * Returned by reference from m_142115_, so whoever fills it writes straight into this panda's
     * map; nothing in this class puts entries into it.
     */
    private final Map<String, Vector3f> modelRotationValues = Maps.newHashMap();
    /**
     * The same instance registered at priority 9 in m_8099_, kept so its setTarget can be reached;
     * null until m_8099_ has run.
     */
    PandaLookAtPlayerGoal lookAtPlayerGoal;
    
	/**
	 * Accepts only item entities whose stack matches the item of Blocks.f_50571_ and that also
	 * pass m_6084_ and fail m_32063_; m_7581_ tests it before taking an item.
	 */
	static final Predicate<ItemEntity> PANDA_ITEMS = (item) -> 
	{
		return item.m_32055_().m_150930_(Blocks.f_50571_.m_5456_()) && item.m_6084_() && !item.m_32063_();
	};
	   /**
	    * Synced like EAT_COUNTER; m_6784_ and m_7870_ read and write it, and m_6825_ fills it from
	    * PERSISTENT_ANGER_TIME.
	    */
	   private static final EntityDataAccessor<Integer> DATA_REMAINING_ANGER_TIME = SynchedEntityData.m_135353_(RedPanda.class, EntityDataSerializers.f_135028_);
	   private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
	   @Nullable
	   private UUID persistentAngerTarget;

    /**
     * m_7105_(false) runs the override below, so f_22276_ starts at 8 and f_22281_ at 3 before any
     * data is loaded; the custom move control makes all movement depend on canPerformAction.
     */
    public RedPanda(EntityType<? extends RedPanda> entityType, Level level) 
    {
        super(entityType, level);
        this.m_7105_(false);
        this.f_21342_ = new PandaMoveControl(this);
        // Only adults may pick up items, such as dropped bamboo.
        if(!this.m_6162_())
            this.m_21553_(true);
    }
    
    /**
     * A stack is refused when the slot chosen by m_147233_ already holds something; otherwise only
     * a stack for MAINHAND can pass, and then super must also accept it. Example: an item mapped
     * to a non-mainhand slot is refused even when that slot is empty.
     */
    @Override
    public boolean m_7066_(ItemStack stack) 
    {
        EquipmentSlot equipmentslot = Mob.m_147233_(stack);
        if (!this.m_6844_(equipmentslot).m_41619_()) 
        {
           return false;
        } 
        else 
        {
           return equipmentslot == EquipmentSlot.MAINHAND && super.m_7066_(stack);
        }
     }

    public boolean isEating() 
    {
        return this.f_19804_.m_135370_(EAT_COUNTER) > 0;
    }

    /**
     * Sets the counter to exactly 1 or 0, so calling eat(true) during a running cycle restarts the
     * count from 1.
     */
    public void eat(boolean eating) 
    {
        this.f_19804_.m_135381_(EAT_COUNTER, eating ? 1 : 0);
    }

    private int getEatCounter() 
    {
        return this.f_19804_.m_135370_(EAT_COUNTER);
    }

    private void setEatCounter(int count) 
    {
        this.f_19804_.m_135381_(EAT_COUNTER, count);
    }

    /**
     * Both accessors must get their default here before anything reads or writes them; super runs
     * first so the base entity data is defined too.
     */
    @Override
    protected void m_8097_() 
    {
        super.m_8097_();
        this.f_19804_.m_135372_(EAT_COUNTER, 0);
        this.f_19804_.m_135372_(DATA_REMAINING_ANGER_TIME, 0);
    }
    
    @Override
    public void m_7380_(CompoundTag tag) 
    {
        super.m_7380_(tag);
        this.m_21678_(tag);
     }

     @Override
     public void m_7378_(CompoundTag tag) 
     {
        super.m_7378_(tag);
        this.m_147285_(this.f_19853_, tag);
     }

     /**
      * The anger update m_21666_ runs only when f_46443_ is false, which is the branch where
      * f_19853_ can be cast to ServerLevel.
      */
     @Override
     public void m_8107_() 
     {
        super.m_8107_();
        if (!this.f_19853_.f_46443_) 
        {
           this.m_21666_((ServerLevel)this.f_19853_, true);
        }
     }
    
    /**
     * The base of f_22276_ is 15 when tame is true and 8 otherwise, and m_21153_(20) runs only in
     * the true case; f_22281_ is set to 3 either way, which replaces the 2.0 given in
     * createAttributes.
     */
    @Override
    public void m_7105_(boolean tame) 
    {
        super.m_7105_(tame);
        if(tame) 
        {
            this.m_21051_(Attributes.f_22276_).m_22100_(15.0D);
            this.m_21153_(20.0F);
        } 
        else 
        {
            this.m_21051_(Attributes.f_22276_).m_22100_(8.0D);
        }
        this.m_21051_(Attributes.f_22281_).m_22100_(3.0D);
    }
    
	public int m_6784_()
	{
		return this.f_19804_.m_135370_(DATA_REMAINING_ANGER_TIME);
	}

	public void m_7870_(int time) 
	{
		this.f_19804_.m_135381_(DATA_REMAINING_ANGER_TIME, time);
	}

	/**
	 * Draws a random value from PERSISTENT_ANGER_TIME with this entity's f_19796_ and stores it as
	 * the remaining anger time.
	 */
	public void m_6825_() 
	{
		this.m_7870_(PERSISTENT_ANGER_TIME.m_142270_(this.f_19796_));
	}
	
    @Nullable
    public UUID m_6120_()
    {
    	return this.persistentAngerTarget;
    }

    public void m_6925_(@Nullable UUID target) 
    {
       this.persistentAngerTarget = target;
    }
    
    /**
     * Only this parent's m_142504_ is consulted; if it is non-null the child gets that UUID
     * through m_21816_ and m_7105_(true), so the child starts with the higher f_22276_ base of 15.
     * The partner argument is ignored.
     */
    @Nullable
    public RedPanda getBreedOffspring(ServerLevel level, AgeableMob partner) 
    {
        RedPanda redpanda = Registrations.RED_PANDA.get().m_20615_(level);
        UUID uuid = this.m_142504_();
        if (uuid != null) 
        {
        	redpanda.m_21816_(uuid);
        	redpanda.m_7105_(true);
        }
        return redpanda;
    }

    /**
     * The checks run in order and the first failure returns false: a different animal, this one
     * m_21824_, the partner a RedPanda that is m_21824_ and not m_21825_, and finally both pass
     * m_27593_.
     */
    public boolean m_7848_(Animal partner) 
    {
	      if (partner == this) 
	      {
	         return false;
	      } 
	      else if (!this.m_21824_()) 
	      {
	         return false;
	      } 
	      else if (!(partner instanceof RedPanda)) 
	      {
	         return false;
	      } 
	      else 
	      {
	         RedPanda redpanda = (RedPanda)partner;
	         if (!redpanda.m_21824_()) 
	         {
	            return false;
	         } 
	         else if (redpanda.m_21825_()) 
	         {
	            return false;
	         } 
	         else 
	         {
	            return this.m_27593_() && redpanda.m_27593_();
	         }
	      }
    }

    /**
     * Creepers and ghasts are always refused. Another RedPanda is allowed only when it is not
     * m_21824_ or its m_142480_ differs from owner; a player target is refused when both are
     * players and owner's m_7099_ rejects it; an AbstractHorse with m_30614_ is refused; any other
     * TamableAnimal is allowed only when not m_21824_, and everything else is allowed.
     */
    @Override
    public boolean m_7757_(LivingEntity target, LivingEntity owner) 
    {
	      if (!(target instanceof Creeper) && !(target instanceof Ghast)) 
	      {
	         if (target instanceof RedPanda) 
	         {
	            RedPanda redpanda = (RedPanda)target;
	            return !redpanda.m_21824_() || redpanda.m_142480_() != owner;
	         } 
	         else if (target instanceof Player && owner instanceof Player && !((Player)owner).m_7099_((Player)target)) 
	         {
	            return false;
	         } 
	         else if (target instanceof AbstractHorse && ((AbstractHorse)target).m_30614_()) 
	         {
	            return false;
	         } 
	         else 
	         {
	            return !(target instanceof TamableAnimal) || !((TamableAnimal)target).m_21824_();
	         }
	      } 
	      else 
	      {
	         return false;
	      }
    }

    @Override
    public boolean m_6573_(Player player) 
    {
	      // While m_21660_ is true this returns false without consulting super.
	      return !this.m_21660_() && super.m_6573_(player);
    }

    public Vec3 m_7939_() 
    {
        // Offset scales with the entity's size: with m_20192_ at 0.6 and m_20205_ at 0.5 it is (0,
        // 0.18, 0.2).
        return new Vec3(0.0D, 0.3F * this.m_20192_(), this.m_20205_() * 0.4F);
    }

    /**
     * Lower numbers win in the goal selector, so floating, panicking and m_21839_-driven sitting
     * come before attacking and tempting; priority 6 is shared by both avoid goals and
     * FollowOwnerGoal.
     */
    @Override
    protected void m_8099_() 
    {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
	    this.f_21345_.m_25352_(1, new PandaPanicGoal(this, 2.0D));
        this.f_21345_.m_25352_(2, new SitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(3, new PandaAttackGoal(this, 1.2F, true));
        this.f_21345_.m_25352_(4, new TemptGoal(this, 1.0D, Ingredient.m_43929_(Blocks.f_50571_.m_5456_()), false));
        this.f_21345_.m_25352_(6, new PandaAvoidGoal<>(this, Wolf.class, 8.0F, 2.0D, 2.0D));
        this.f_21345_.m_25352_(6, new PandaAvoidGoal<>(this, Monster.class, 8.0F, 2.0D, 2.0D));
        this.f_21345_.m_25352_(7, new BreedGoal(this, 1.0D));
	    this.f_21345_.m_25352_(5, new MeleeAttackGoal(this, 1.0D, true));
	    this.f_21345_.m_25352_(6, new FollowOwnerGoal(this, 1.0D, 10.0F, 2.0F, false));
        this.lookAtPlayerGoal = new PandaLookAtPlayerGoal(this, Player.class, 6.0F);
        this.f_21345_.m_25352_(9, this.lookAtPlayerGoal);
        this.f_21345_.m_25352_(10, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(13, new FollowParentGoal(this, 1.25D));
        this.f_21345_.m_25352_(14, new WaterAvoidingRandomStrollGoal(this, 1.0D));
	    // In the target selector OwnerHurtByTargetGoal and PandaHurtByTargetGoal share priority 1,
	    // and the anger reset runs last at 8.
	    this.f_21346_.m_25352_(1, new OwnerHurtByTargetGoal(this));
	    this.f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this));
        this.f_21346_.m_25352_(1, (new PandaHurtByTargetGoal(this)).m_26044_());
	    this.f_21346_.m_25352_(8, new ResetUniversalAngerTargetGoal<>(this, true));
    }

    /**
     * The f_22281_ value of 2.0 here is replaced by 3.0 as soon as the constructor calls m_7105_.
     */
    public static AttributeSupplier.Builder createAttributes() 
    {
        return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.25F).m_22268_(Attributes.f_22276_, 8.0D).m_22268_(Attributes.f_22281_, 2.0D);
    }

    @Override
    public boolean m_7327_(Entity target) 
    {
        // Marked before super so the flag is set even if the hit itself fails.
        if(!this.m_5912_())
        	this.didBite = true;
        
        return super.m_7327_(target);
    }

    @Override
    public void m_8119_() 
    {
        super.m_8119_();
        // Once no target remains both flags are cleared, so a later attacker can be retaliated
        // against again.
        if(this.m_5448_() == null) 
        {
        	this.gotBamboo = false;
        	this.didBite = false;
        }

        this.handleEating();
    }

    /**
     * Depends only on the level, so every panda in the same level gets the same answer.
     */
    public boolean isScared() 
    {
        return this.f_19853_.m_46470_();
    }

    private void handleEating() 
    {
        // A cycle starts only when not already eating, m_21825_, not scared and holding something
        // in the mainhand, with a 1 in 80 chance per tick; an empty mainhand or losing m_21825_
        // ends it at once.
        if(!this.isEating() && this.m_21825_() && !this.isScared() && !this.m_6844_(EquipmentSlot.MAINHAND).m_41619_() && this.f_19796_.nextInt(80) == 1) 
        {
            this.eat(true);
        } 
        else if(this.m_6844_(EquipmentSlot.MAINHAND).m_41619_() || !this.m_21825_()) 
        {
            this.eat(false);
        }

        if(this.isEating()) 
        {
            this.addEatingParticles();
            // From a count above 80 each tick has a 1 in 20 chance to finish; the held item is
            // used up only if the count is above 100 and it passes isFood. Example: finishing at
            // 95 keeps the item, finishing at 120 clears the mainhand.
            if (!this.f_19853_.f_46443_ && this.getEatCounter() > 80 && this.f_19796_.nextInt(20) == 1) 
            {
            	if(this.getEatCounter() > 100 && this.isFood(this.m_6844_(EquipmentSlot.MAINHAND)) && !this.f_19853_.f_46443_) 
            	{
            		this.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
            		this.m_146859_(GameEvent.f_157806_, this.m_146901_());
            	}

            	// Finishing also clears m_21837_ and m_21839_, and the return skips the increment
            	// for this tick.
            	eat(false);
            	m_21837_(false);
            	m_21839_(false);
            	return;
            }

        	this.setEatCounter(this.getEatCounter() + 1);
        }
    }

    private void addEatingParticles() 
    {
        // Runs on every fifth count; since a cycle starts at 1, the first sound and burst come at
        // count 5.
        if(this.getEatCounter() % 5 == 0) 
        {
            // Volume is 0.5 or 1.0 from nextInt(2); pitch spreads around 1.0 by at most 0.2 either
            // way.
            this.m_5496_(SoundEvents.f_12181_, 0.5F + 0.5F * this.f_19796_.nextInt(2), (this.f_19796_.nextFloat() - this.f_19796_.nextFloat()) * 0.2F + 1.0F);

            for(int i = 0; i < 6; ++i) 
            {
               // Each velocity is rotated by the entity's m_146909_ and m_146908_ angles converted
               // from degrees to radians, and gets an extra 0.05 upward when spawned.
               Vec3 velocity = new Vec3((this.f_19796_.nextFloat() - 0.5D) * 0.1D, Math.random() * 0.1D + 0.1D, (this.f_19796_.nextFloat() - 0.5D) * 0.1D);
               velocity = velocity.m_82496_(-this.m_146909_() * ((float)Math.PI / 180F));
               velocity = velocity.m_82524_(-this.m_146908_() * ((float)Math.PI / 180F));
               double yOffset = -this.f_19796_.nextFloat() * 0.6D - 0.3D;
               // The spawn point starts about one unit forward on z with small side and height
               // jitter, is turned by f_20883_, then moved to the entity's position with one unit
               // added to m_20188_.
               Vec3 position = new Vec3((this.f_19796_.nextFloat() - 0.5D) * 0.8D, yOffset, 1.0D + (this.f_19796_.nextFloat() - 0.5D) * 0.4D);
               position = position.m_82524_(-this.f_20883_ * ((float)Math.PI / 180F));
               position = position.m_82520_(this.m_20185_(), this.m_20188_() + 1.0D, this.m_20189_());
               // The particle shows the current mainhand stack.
               this.f_19853_.m_7106_(new ItemParticleOption(ParticleTypes.f_123752_, this.m_6844_(EquipmentSlot.MAINHAND)), position.f_82479_, position.f_82480_, position.f_82481_, velocity.f_82479_, velocity.f_82480_ + 0.05D, velocity.f_82481_);
            }
        }
    }

    protected void m_7581_(ItemEntity itemEntity) 
    {
        // Only an empty mainhand takes an item, and the whole stack from the item entity goes into
        // it; m_7938_ receives its count before the item entity is removed with m_146870_.
        if (this.m_6844_(EquipmentSlot.MAINHAND).m_41619_() && PANDA_ITEMS.test(itemEntity)) 
        {
           this.m_21053_(itemEntity);
           ItemStack itemstack = itemEntity.m_32055_();
           this.m_8061_(EquipmentSlot.MAINHAND, itemstack);
           // a drop chance above 1 makes the held item always drop
           this.f_21347_[EquipmentSlot.MAINHAND.m_20749_()] = 2.0F;
           this.m_7938_(itemEntity, itemstack.m_41613_());
           itemEntity.m_146870_();
        }
    }
    
    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) 
    {
        // When the caller gives no group data, an AgeableMobGroupData with 0.2 is created so super
        // always receives one.
        if(spawnData == null)
            spawnData = new AgeableMob.AgeableMobGroupData(0.2F);

        return super.m_6518_(level, difficulty, spawnType, spawnData, dataTag);
    }
    
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) 
    {
        ItemStack itemstack = player.m_21120_(hand);

        if(this.f_19853_.f_46443_) 
        {
            // Since && binds tighter than ||, this is m_21830_ or m_21824_ or the last three
            // conditions together; e.g. an entity that is not m_21824_ and is m_21660_ gives PASS
            // to a player holding Items.f_42780_ who fails m_21830_.
            boolean consumes = this.m_21830_(player) 
            || this.m_21824_() 
            || itemstack.m_150930_(Items.f_42780_) 
            && !this.m_21824_() 
            && !this.m_21660_();
            return consumes ? InteractionResult.CONSUME : InteractionResult.PASS;
        } 
        else 
        {
        	if(this.m_21824_())
        	{
        		// Handing over food while m_5448_ is non-null sets gotBamboo, which makes
        		// PandaHurtByTargetGoal give up the target; eat(true) restarts the cycle from
        		// count 1.
        		if(this.m_6898_(itemstack)) 
                {
                    if(this.m_5448_() != null) 
                    {
                    	gotBamboo = true;
                    }
                    this.eat(true);
                    this.m_21837_(true);
                    this.m_21839_(true);
                    ItemStack heldItem = this.m_6844_(EquipmentSlot.MAINHAND);
                    // A non-creative player gets the previously held item dropped. The bamboo is
                    // taken from the player's stack by m_142075_ below, after it is copied.
                    if (!heldItem.m_41619_() && !player.m_150110_().f_35937_) 
                    {
                        this.m_19983_(heldItem);
                    } 
                    
                    // The panda receives a fresh one-item stack of the same item, not the player's
                    // stack itself.
                    this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(itemstack.m_41720_(), 1));
        	        this.m_142075_(player, hand, itemstack);
                    
                    // Heals 15 and then lets super handle the same interaction, returning its
                    // result.
                    this.m_5634_(15.0F);
        	        this.m_146859_(GameEvent.f_157771_, this.m_146901_());
                    return super.m_6071_(player, hand);
                } 
                else 
                {
                    InteractionResult interactionresult = super.m_6071_(player, hand);
                    // The toggle branch runs only for a player passing m_21830_, and only when
                    // super did not report m_19077_ or the entity is m_6162_.
                    if((!interactionresult.m_19077_() || this.m_6162_()) && this.m_21830_(player)) 
                    {
                        if (!this.m_6898_(itemstack) && !this.isEating()) 
                        {
                        	// An eating panda keeps its m_21839_ state; other clicks flip it.
                        	this.m_21839_(!this.m_21827_());
                        }
                        
                        // Clearing f_20899_, stopping the navigation and dropping the target
                        // happen on every toggle click, even when eating blocks the flip.
                        this.f_20899_ = false;
                        this.f_21344_.m_26573_();
                        this.m_6710_(null);
                        return InteractionResult.SUCCESS;
                    } 
                    else 
                    {
                    	return interactionresult;
                    }
                }
        	}
        	else if(itemstack.m_150930_(Items.f_42780_) && !this.m_21660_()) 
            {
                // One item is used per attempt unless f_35937_ is set, whether or not the attempt
                // succeeds.
                if(!player.m_150110_().f_35937_) 
                {
                    itemstack.m_41774_(1);
                }

                // One chance in three, and Forge's onAnimalTame must return false, meaning the
                // tame event was not cancelled; the broadcast byte differs between success (7) and
                // failure (6).
                if(this.f_19796_.nextInt(3) == 0 && !ForgeEventFactory.onAnimalTame(this, player)) 
                {
                	this.m_21828_(player);
                	this.f_21344_.m_26573_();
                	this.m_6710_(null);
                	this.m_21839_(true);
                	this.f_19853_.m_7605_(this, (byte)7);
                } 
                else 
                {
                	this.f_19853_.m_7605_(this, (byte)6);
                }

                return InteractionResult.SUCCESS;
            } 
            else 
            {
                // Anything else, including Items.f_42780_ while m_21660_, is passed to super.
                return super.m_6071_(player, hand);
            }
        }
    }

    protected float m_6121_() 
    {
        return 0.25F;
    }

    @Nullable
    protected SoundEvent m_7515_() 
    {
        return Registrations.IDLE.get();
    }

    protected void m_7355_(BlockPos pos, BlockState state) 
    {
        // The same sound plays for every block, at volume 0.07 and pitch 1.0.
        this.m_5496_(SoundEvents.f_12624_, 0.07F, 1.0F);
    }

    public boolean m_6898_(ItemStack stack) 
    {
	      // Also used by isFood, so food handed over in m_6071_ and food used up in handleEating
	      // are the same item.
	      return stack.m_150930_(Blocks.f_50571_.m_5456_());
    }

    public boolean isTameFood(ItemStack stack) 
    {
        return stack.m_150930_(Items.f_42780_);
    }
    
    private boolean isFood(ItemStack stack)
    {
        return this.m_6898_(stack);
    }

    @Nullable
    protected SoundEvent m_5592_()
    {
        return Registrations.DEATH.get();
    }

    @Nullable
    protected SoundEvent m_7975_(DamageSource source) 
    {
        // Returns null for every damage source.
        return null;
    }

    /**
     * Shared gate for PandaAttackGoal, PandaAvoidGoal, PandaLookAtPlayerGoal and PandaMoveControl.
     */
    public boolean canPerformAction() 
    {
        return !this.isScared() && !this.isEating() && !this.m_21825_();
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) 
    {
    	// Both flags are cleared before super, so they drop even when super rejects the damage.
    	this.m_21837_(false);
    	this.m_21839_(false);
        return super.m_6469_(source, amount);
    }

    public Map<String, Vector3f> m_142115_() 
    {
        return this.modelRotationValues;
    }
    
    // true when an entity that is neither a red panda nor owned by this panda's owner is close by
    public boolean isSomeoneNear() 
    {
        // The box reaches 2 out on x and z and 1 on y around the entity, and only entities passing
        // m_6084_ are kept.
        List<Entity> livingEntitiesNear = this.f_19853_.m_6249_(this, new AABB(this.m_20185_() - 2.0D, this.m_20186_() - 1.0D, this.m_20189_() - 2.0D, this.m_20185_() + 2.0D, this.m_20186_() + 1.0D, this.m_20189_() + 2.0D), Entity::m_6084_);
        if (livingEntitiesNear.isEmpty())
            return false;
        for(Entity entityNearby : livingEntitiesNear)
        {
            // With m_142480_ set, every path inside returns, so only the first listed entity
            // decides after the list is checked for m_142480_ itself. Example: with m_142480_ set,
            // [RedPanda, Pig] gives false; without it, the loop goes on to the Pig and returns
            // true.
            if(this.m_142480_() != null)
            {
                if(livingEntitiesNear.contains(this.m_142480_()))
                    return false;

                if(entityNearby instanceof TamableAnimal && ((TamableAnimal) entityNearby).m_142480_() != null && ((TamableAnimal) entityNearby).m_142480_() == this.m_142480_())
                    return false;

                if(!(entityNearby instanceof RedPanda))
                    return true;

                return false;
            }
            else if(!(entityNearby instanceof RedPanda))
                return true;
        }
        return false;
    }
    
    @Nullable
    public AgeableMob m_142606_(ServerLevel level, AgeableMob partner) 
    {
        // Just delegates; the partner is ignored by getBreedOffspring.
        return this.getBreedOffspring(level, partner);
    }
    
	/**
	 * Melee attack that cannot start while canPerformAction is false.
	 */
	static class PandaAttackGoal extends MeleeAttackGoal 
	{
	      private final RedPanda panda;

	      public PandaAttackGoal(RedPanda panda, double speedModifier, boolean followingTargetEvenIfNotSeen) 
	      {
	         super(panda, speedModifier, followingTargetEvenIfNotSeen);
	         this.panda = panda;
	      }

	      @Override
	      public boolean m_8036_() 
	      {
	         return this.panda.canPerformAction() && super.m_8036_();
	      }
	}

	/**
	 * Avoidance uses EntitySelector.f_20408_ as its filter and, like the attack goal, cannot start
	 * while canPerformAction is false.
	 */
	static class PandaAvoidGoal<T extends LivingEntity> extends AvoidEntityGoal<T> 
	{
		private final RedPanda panda;

		public PandaAvoidGoal(RedPanda panda, Class<T> avoidClass, float maxDist, double walkSpeedModifier, double sprintSpeedModifier) 
		{
		  super(panda, avoidClass, maxDist, walkSpeedModifier, sprintSpeedModifier, EntitySelector.f_20408_::test);
		  this.panda = panda;
		}

	    @Override
	    public boolean m_8036_() 
	    {
	       return this.panda.canPerformAction() && super.m_8036_();
	    }
	}
	
	static class PandaHurtByTargetGoal extends HurtByTargetGoal 
	{
	      private final RedPanda panda;

	      public PandaHurtByTargetGoal(RedPanda panda, Class<?>... toIgnoreDamage) 
	      {
	         super(panda, toIgnoreDamage);
	         this.panda = panda;
	      }

	      @Override
	      public boolean m_8045_() 
	      {
	    	 // Either flag ends the retaliation and also clears the panda's target, not just this
	    	 // goal.
	    	 if(this.panda.gotBamboo || this.panda.didBite) 
	         {
	            this.panda.m_6710_(null);
	            return false;
	         } 
	         else 
	         {
	            return super.m_8045_();
	         }
	      }

	      protected void m_5766_(Mob mob, LivingEntity target) 
	      {
	         // Only a RedPanda passing m_5912_ receives the target; other mobs handed here are
	         // left unchanged.
	         if (mob instanceof RedPanda && ((RedPanda)mob).m_5912_()) 
	         {
	        	 mob.m_6710_(target);
	         }
	      }
	}
	
	/**
	 * Look goal whose target can be set from outside through setTarget and that only looks when
	 * canPerformAction allows it.
	 */
	static class PandaLookAtPlayerGoal extends LookAtPlayerGoal 
	{
		   private final RedPanda panda;

		   public PandaLookAtPlayerGoal(RedPanda panda, Class<? extends LivingEntity> lookAtType, float lookDistance) 
		   {
		      super(panda, lookAtType, lookDistance);
		      this.panda = panda;
		   }

		   public void setTarget(LivingEntity target) 
		   {
		      this.f_25513_ = target;
		   }

		   @Override
		   public boolean m_8045_() 
		   {
		      // A goal with no target cannot continue, so a cleared target ends it on the next
		      // check.
		      return this.f_25513_ != null && super.m_8045_();
		   }

		   public boolean m_8036_() 
		   {
	         // First a random roll against f_25515_; a roll at or above it refuses to start.
	         if (this.f_25512_.m_21187_().nextFloat() >= this.f_25515_) 
	         {
	            return false;
	         } 
	         else 
	         {
	            // The search runs only when no target is stored, so a target set through setTarget
	            // is used as is. Players are found with m_45949_; other types are searched in the
	            // bounding box grown by f_25514_ horizontally and 3.0 vertically.
	            if (this.f_25513_ == null) 
	            {
	               if (this.f_25516_ == Player.class) 
	               {
	                  this.f_25513_ = this.f_25512_.f_19853_.m_45949_(this.f_25517_, this.f_25512_, this.f_25512_.m_20185_(), this.f_25512_.m_20188_(), this.f_25512_.m_20189_());
	               } 
	               else 
	               {
	                  this.f_25513_ = this.f_25512_.f_19853_.m_45982_(this.f_25512_.f_19853_.m_6443_(this.f_25516_, this.f_25512_.m_142469_().m_82377_(this.f_25514_, 3.0D, this.f_25514_), (entity) -> true), this.f_25517_, this.f_25512_, this.f_25512_.m_20185_(), this.f_25512_.m_20188_(), this.f_25512_.m_20189_());
	               }
	            }

		        // A target may be found and stored even when canPerformAction then refuses the
		        // start.
		        return this.panda.canPerformAction() && this.f_25513_ != null;
	         }
	      }

	      @Override
	      public void m_8037_() 
	      {
	         // Guards super against a target cleared after start.
	         if (this.f_25513_ != null) 
	         {
	        	 super.m_8037_();
	         }

	      }
	}

	static class PandaMoveControl extends MoveControl
	{
		private final RedPanda panda;

		public PandaMoveControl(RedPanda panda) 
		{
		   super(panda);
		   this.panda = panda;
	    }

	    @Override
	    public void m_8126_() 
	    {
	    	// While canPerformAction is false super's m_8126_ is skipped entirely, so no movement
	    	// is applied on that tick.
	    	if (this.panda.canPerformAction()) 
			{
	    		super.m_8126_();
	    	   
			}
		}
	}
	
	static class PandaPanicGoal extends PanicGoal 
	{
	      private final RedPanda panda;

	      public PandaPanicGoal(RedPanda panda, double speedModifier) 
	      {
	         super(panda, speedModifier);
	         this.panda = panda;
	      }

	      protected boolean m_202729_() 
	      {
	         // Panic is triggered when the entity passes m_203117_ or m_6060_.
	         return this.f_25684_.m_203117_() || this.f_25684_.m_6060_();
	      }

	      @Override
	      public boolean m_8045_() 
	      {
	    	 // An m_21825_ panda stops its navigation and ends the panic rather than keep running.
	    	 if(this.panda.m_21825_())
	         {
	            this.panda.m_21573_().m_26573_();
	            return false;
	         } 
	    	 else 
	         {
	            return super.m_8045_();
	         }
	      }
	}
}
