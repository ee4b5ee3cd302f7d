// Stand-in for Minecraft (host; not served here).
package net.minecraft.client.renderer;

public interface MultiBufferSource {}
