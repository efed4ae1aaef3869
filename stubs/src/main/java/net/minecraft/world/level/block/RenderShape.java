// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): no drawing.
package net.minecraft.world.level.block;

public enum RenderShape {
	INVISIBLE, MODEL, ENTITYBLOCK_ANIMATED
}
