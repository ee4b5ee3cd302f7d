// Stand-in for Minecraft (host; not served here).
package net.minecraft.world;

public class DifficultyInstance {}
