// Stand-in for Minecraft (host; not served here).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;

/** A world of entities with no blocks; what the game would play or show is recorded in the lists. */
public class Level {
	public final boolean f_46443_;
	public boolean thundering;
	public final List<Entity> entities = new ArrayList<>();
	public final List<Sound> sounds = new ArrayList<>();
	public final List<Particle> particles = new ArrayList<>();
	public final List<EntityEvent> entityEvents = new ArrayList<>();
	public final List<GameEventAt> gameEvents = new ArrayList<>();

	public Level(boolean isClientSide) {
		this.f_46443_ = isClientSide;
	}

	/**
	 * Just appends, so one entity can be added twice; Minecraft's returns whether it was added.
	 */
	public void addFreshEntity(Entity entity) {
		entities.add(entity);
	}

	@Nullable
	public Entity getEntity(UUID uuid) {
		return entities.stream().filter(e -> e.getUUID().equals(uuid)).findFirst().orElse(null);
	}

	public boolean m_46470_() {
		return thundering;
	}

	/**
	 * Records every call even on a server level, where Minecraft's base Level ignores particles.
	 */
	public void m_7106_(ParticleOptions options, double x, double y, double z, double dx, double dy, double dz) {
		particles.add(new Particle(options, x, y, z, dx, dy, dz));
	}

	public void m_7605_(Entity entity, byte id) {
		entityEvents.add(new EntityEvent(entity, id));
	}

	public List<Entity> m_6249_(@Nullable Entity except, AABB box, Predicate<? super Entity> predicate) {
		return m_6443_(Entity.class, box, e -> e != except && predicate.test(e));
	}

	public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> predicate) {
		// Stream.toList gives an unmodifiable list, where Minecraft's lookup returns a list
		// callers may change.
		return entities.stream().filter(type::isInstance).map(type::cast).filter(e -> e.m_142469_().intersects(box) && predicate.test(e)).toList();
	}

	@Nullable
	public Player m_45949_(TargetingConditions conditions, LivingEntity looker, double x, double y, double z) {
		return m_45982_(entities.stream().filter(Player.class::isInstance).map(Player.class::cast).toList(), conditions, looker, x, y, z);
	}

	@Nullable
	public <T extends LivingEntity> T m_45982_(List<? extends T> candidates, TargetingConditions conditions, LivingEntity looker, double x, double y, double z) {
		return candidates.stream().filter(e -> conditions.test(looker, e)).min(Comparator.comparingDouble(e -> e.distanceToSqr(x, y, z))).orElse(null);
	}

	public record Sound(Entity entity, SoundEvent sound, float volume, float pitch) {}

	public record Particle(ParticleOptions options, double x, double y, double z, double dx, double dy, double dz) {}

	public record EntityEvent(Entity entity, byte id) {}

	public record GameEventAt(Entity entity, GameEvent event, BlockPos pos) {}
}
