// Stand-in for Minecraft (host; not served here).
package net.minecraft.world.entity.ai.attributes;

public record Attribute(String descriptionId) {}
