// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.world.level.block;

public enum Mirror {
	NONE, LEFT_RIGHT, FRONT_BACK
}
