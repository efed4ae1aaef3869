// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): there is no world generation.
package net.minecraft.server.level;

import net.minecraft.world.level.chunk.ChunkGenerator;

public class ServerChunkCache {
	private final ChunkGenerator generator = new ChunkGenerator();

	public ChunkGenerator getGenerator() {
		return generator;
	}
}
