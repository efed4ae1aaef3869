// Stand-in for NeoForge 21.1 (the host, not rebuilt).
package net.neoforged.neoforge.items;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ItemHandlerHelper {
	/** Gives the stack to the player: into the inventory as far as it fits, the rest dropped at the player's feet. */
	public static void giveItemToPlayer(Player player, ItemStack stack) {
		giveItemToPlayer(player, stack, -1);
	}

	/**
	 * preferredSlot is ignored and no pickup sound plays here; NeoForge tries that slot first and
	 * plays one.
	 */
	public static void giveItemToPlayer(Player player, ItemStack stack, int preferredSlot) {
		if (stack.isEmpty())
			return;
		ItemStack rest = stack.copy();
		player.getInventory().add(rest);
		if (!rest.isEmpty() && !player.level().isClientSide()) {
			ItemEntity drop = new ItemEntity(player.level(), player.getX(), player.getY() + 0.5, player.getZ(), rest);
			drop.setPickUpDelay(40);
			player.level().addFreshEntity(drop);
		}
	}

	public static ItemStack insertItem(IItemHandler dest, ItemStack stack, boolean simulate) {
		for (int i = 0; i < dest.getSlots() && !stack.isEmpty(); i++)
			stack = dest.insertItem(i, stack, simulate);
		return stack;
	}

	public static ItemStack copyStackWithSize(ItemStack stack, int size) {
		return size == 0 ? ItemStack.EMPTY : stack.copyWithCount(size);
	}
}
