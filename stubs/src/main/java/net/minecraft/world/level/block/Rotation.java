// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.world.level.block;

public enum Rotation {
	NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90
}
