// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface Container {
	int getContainerSize();

	boolean isEmpty();

	ItemStack getItem(int slot);

	ItemStack removeItem(int slot, int amount);

	ItemStack removeItemNoUpdate(int slot);

	void setItem(int slot, ItemStack stack);

	/**
	 * setChanged, stillValid and clearContent have bodies here; the host's Container leaves them
	 * abstract.
	 */
	default void setChanged() {
	}

	default boolean stillValid(Player player) {
		return true;
	}

	default int getMaxStackSize() {
		return 99;
	}

	default boolean canPlaceItem(int slot, ItemStack stack) {
		return true;
	}

	default void clearContent() {
		for (int i = 0; i < getContainerSize(); i++)
			setItem(i, ItemStack.EMPTY);
	}

	default void startOpen(Player player) {
	}

	default void stopOpen(Player player) {
	}
}
