// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): structure files (.nbt) are not read; a template ships no blocks and places nothing.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;

public class StructureTemplate {
	private final ResourceLocation id;

	public StructureTemplate(ResourceLocation id) {
		this.id = id;
	}

	/** Places the template's blocks: none, as no structure ships; false, as the host returns for an empty template. */
	public boolean placeInWorld(ServerLevelAccessor level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings, RandomSource random, int flags) {
		System.out.println("[host] structure " + id + " at " + pos.getX() + "," + pos.getY() + "," + pos.getZ() + ": no blocks shipped, nothing placed");
		return false;
	}
}
