// Stand-in for Minecraft (host; not served here).
package net.minecraft.world.level;

public interface ServerLevelAccessor {}
