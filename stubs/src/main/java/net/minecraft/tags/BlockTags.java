// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
	private BlockTags() {
	}

	public static TagKey<Block> create(ResourceLocation id) {
		return TagKey.create(Registries.BLOCK, id);
	}
}
