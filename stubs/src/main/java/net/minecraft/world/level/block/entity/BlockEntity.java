// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): a block entity keeps its data and attachments.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.attachment.AttachmentHolder;

public abstract class BlockEntity extends AttachmentHolder {
	private final BlockEntityType<?> type;
	protected final BlockPos worldPosition;
	@Nullable
	protected Level level;
	private BlockState blockState;
	private CompoundTag persistentData;

	public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		this.type = type;
		this.worldPosition = pos.immutable();
		this.blockState = state;
	}

	public BlockEntityType<?> getType() {
		return type;
	}

	public BlockPos getBlockPos() {
		return worldPosition;
	}

	public BlockState getBlockState() {
		return blockState;
	}

	public void setBlockState(BlockState state) {
		blockState = state;
	}

	@Nullable
	public Level getLevel() {
		return level;
	}

	public void setLevel(Level level) {
		this.level = level;
	}

	public boolean hasLevel() {
		return level != null;
	}

	public CompoundTag getPersistentData() {
		if (persistentData == null)
			persistentData = new CompoundTag();
		return persistentData;
	}

	/**
	 * Does nothing here; the host marks the chunk for saving and updates comparators next to the
	 * block.
	 */
	public void setChanged() {
	}

	protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
	}

	protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
	}

	/**
	 * Writes no attachments, which NeoForge saves under a key of their own.
	 */
	public CompoundTag saveWithoutMetadata(HolderLookup.Provider registries) {
		CompoundTag tag = new CompoundTag();
		saveAdditional(tag, registries);
		if (persistentData != null)
			tag.put("NeoForgeData", persistentData.copy());
		return tag;
	}

	public void loadWithComponents(CompoundTag tag, HolderLookup.Provider registries) {
		loadAdditional(tag, registries);
		if (tag.contains("NeoForgeData", 10))
			persistentData = tag.getCompound("NeoForgeData").copy();
	}

	public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
		return new CompoundTag();
	}
}
