// Stand-in for Minecraft (host; not served here).
package net.minecraft.world.level.block.state;

public class BlockState {}
