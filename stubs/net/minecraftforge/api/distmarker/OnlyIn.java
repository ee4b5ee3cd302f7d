// Stand-in for Forge (host; not served here). The host here is always the client, so nothing is stripped.
package net.minecraftforge.api.distmarker;

public @interface OnlyIn {
	Dist value();
}
