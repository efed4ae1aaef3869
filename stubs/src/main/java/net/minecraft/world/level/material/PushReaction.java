// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.world.level.material;

public enum PushReaction {
	NORMAL, DESTROY, BLOCK, IGNORE, PUSH_ONLY
}
