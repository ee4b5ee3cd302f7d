// Stand-in for Minecraft (host; not served here).
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {}
