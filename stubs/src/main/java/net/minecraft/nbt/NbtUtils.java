// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.nbt;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public final class NbtUtils {
	private NbtUtils() {
	}

	/** A block state as its block's name; property values are not kept by this stand-in. */
	public static CompoundTag writeBlockState(BlockState state) {
		CompoundTag tag = new CompoundTag();
		tag.putString("Name", BuiltInRegistries.BLOCK.getKey(state.getBlock()).toString());
		return tag;
	}

	public static BlockState readBlockState(Registry<Block> blocks, CompoundTag tag) {
		// The blocks argument is ignored; the host looks the name up there and also reads saved
		// Properties.
		Block block = BuiltInRegistries.BLOCK.get(ResourceLocation.parse(tag.getString("Name")));
		return block == null ? Blocks.AIR.defaultBlockState() : block.defaultBlockState();
	}
}
