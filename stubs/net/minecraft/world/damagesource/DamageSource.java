// Stand-in for Minecraft (host; not served here).
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;

public record DamageSource(String msgId, @Nullable Entity entity) {
	public DamageSource(String msgId) {
		this(msgId, null);
	}
}
