// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): there is no world generation.
package net.minecraft.world.level.chunk;

public class ChunkGenerator {
}
