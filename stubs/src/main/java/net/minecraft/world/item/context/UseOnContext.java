// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class UseOnContext {
	private final Level level;
	private final Player player;
	private final InteractionHand hand;
	private final BlockPos pos;

	public UseOnContext(Level level, Player player, InteractionHand hand, BlockPos pos) {
		this.level = level;
		this.player = player;
		this.hand = hand;
		this.pos = pos;
	}

	/** The context the server's game mode makes for a right click on a block. */
	public UseOnContext(Player player, InteractionHand hand, net.minecraft.world.phys.BlockHitResult hit) {
		this(player.level(), player, hand, hit.getBlockPos());
	}

	public Level getLevel() {
		return level;
	}

	public Player getPlayer() {
		return player;
	}

	public InteractionHand getHand() {
		return hand;
	}

	public BlockPos getClickedPos() {
		return pos;
	}

	/**
	 * Read from the player on each call; Minecraft keeps the stack taken when the context was
	 * made.
	 */
	public ItemStack getItemInHand() {
		return player.getItemInHand(hand);
	}
}
