// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): sounds are not played.
package net.minecraft.world.level.block;

public class SoundType {
	public static final SoundType WOOD = new SoundType(), GRASS = new SoundType(), STONE = new SoundType(), METAL = new SoundType(), GLASS = new SoundType(), DEEPSLATE = new SoundType();
}
