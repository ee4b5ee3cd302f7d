// Stand-in for Minecraft (host; not served here).
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
	public static final SoundEvent f_12181_ = new SoundEvent(new ResourceLocation("entity.panda.eat"));
	public static final SoundEvent f_12624_ = new SoundEvent(new ResourceLocation("entity.wolf.step"));
}
