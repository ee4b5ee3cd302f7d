// Stand-in for Minecraft (host; not served here).
package net.minecraft.world.entity;

public interface SpawnGroupData {}
