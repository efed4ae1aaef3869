/*
 * Keeps what one dialogue screen needs while it is open. The constructor records the opening
 * player and that player's level, and reads the block position from the open data. The screen
 * reads these public fields and the shared state map. Closing the menu hands the same player to
 * GuanbishiProcedure.
 */
package net.veldenia.world.inventory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.procedures.GuanbishiProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Dialogue menu: no item slots, only the position and the player that its screen and buttons use.
 */
public class RenwuduihuajiemianMenu extends AbstractContainerMenu implements VeldeniaModMenus.MenuAccessor {
	public final Map<String, Object> menuState = new HashMap<>();
	public final Level world;
	public final Player entity;
	public int x, y, z;
	private final Map<Integer, Slot> customSlots = new HashMap<>();

	public RenwuduihuajiemianMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(VeldeniaModMenus.RENWUDUIHUAJIEMIAN.get(), id);
		this.entity = inv.player;
		this.world = inv.player.level();
		// The opening procedure writes the position it opened the menu at; without it the menu sits at 0, 0, 0.
		if (extraData != null && extraData.readableBytes() > 0) {
			BlockPos pos = extraData.readBlockPos();
			this.x = pos.getX();
			this.y = pos.getY();
			this.z = pos.getZ();
		}
	}

	/**
	 * Always true, so the server never closes this menu because of distance from x, y, z.
	 */
	@Override
	public boolean stillValid(Player player) {
		return true;
	}

	/**
	 * With no slots there is nothing to shift-click, so this always reports that nothing moved.
	 */
	@Override
	public ItemStack quickMoveStack(Player playerIn, int index) {
		return ItemStack.EMPTY;
	}

	/**
	 * super.removed runs first, then GuanbishiProcedure gets the player stored at construction
	 * rather than playerIn.
	 */
	@Override
	public void removed(Player playerIn) {
		super.removed(playerIn);
		GuanbishiProcedure.execute(entity);
	}

	/**
	 * customSlots is never filled, so callers always get an empty read-only view.
	 */
	@Override
	public Map<Integer, Slot> getSlots() {
		return Collections.unmodifiableMap(customSlots);
	}

	@Override
	public Map<String, Object> getMenuState() {
		return menuState;
	}
}
