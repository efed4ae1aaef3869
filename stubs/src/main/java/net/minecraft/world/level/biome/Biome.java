// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): a biome is a data-driven entry; there is no world generation.
package net.minecraft.world.level.biome;

public class Biome {
}
