// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): what a block's useItemOn answers when a player right-clicks it with an item.
package net.minecraft.world;

public enum ItemInteractionResult {
	SUCCESS, CONSUME, CONSUME_PARTIAL, PASS_TO_DEFAULT_BLOCK_INTERACTION, SKIP_DEFAULT_BLOCK_INTERACTION, FAIL;

	public boolean consumesAction() {
		return result().consumesAction();
	}

	public InteractionResult result() {
		return switch (this) {
			case SUCCESS -> InteractionResult.SUCCESS;
			case CONSUME -> InteractionResult.CONSUME;
			case CONSUME_PARTIAL -> InteractionResult.CONSUME_PARTIAL;
			case PASS_TO_DEFAULT_BLOCK_INTERACTION, SKIP_DEFAULT_BLOCK_INTERACTION -> InteractionResult.PASS;
			case FAIL -> InteractionResult.FAIL;
		};
	}
}
