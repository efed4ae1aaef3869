// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
	private final Block block;

	public BlockItem(Block block, Item.Properties properties) {
		super(properties);
		this.block = block;
		// Minecraft fills BY_BLOCK at registration, not construction.
		BY_BLOCK.put(block, this);
	}

	public Block getBlock() {
		return block;
	}
}
