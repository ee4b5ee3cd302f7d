// Stand-in for Minecraft (host; not served here).
package net.minecraft.client.model.geom.builders;

public record CubeDeformation(float growX, float growY, float growZ) {}
