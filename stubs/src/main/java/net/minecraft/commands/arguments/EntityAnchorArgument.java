// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.commands.arguments;

public class EntityAnchorArgument {
	public enum Anchor {
		FEET, EYES
	}
}
