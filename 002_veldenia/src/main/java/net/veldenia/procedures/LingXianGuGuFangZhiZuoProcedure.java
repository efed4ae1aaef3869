/*
 * Turns one KONG_BAI_GU_FANG from a player's inventory into one LING_XIAN_GU_GU_FANG, but only
 * when the player's open mod menu shows a set arrangement. Slot 0 must hold a golden apple, slot 1
 * a water bucket, slot 2 GUCAIYUANSHI and slot 3 SHANGYOUHUA, and slots 4 through 7 must be empty.
 * The menu slots are only inspected and never consumed. The removal is attempted first, and the
 * reward and the closing of the menu happen only if it succeeded.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class LingXianGuGuFangZhiZuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Only item types are compared, not counts. An empty slot reports air, which is how slots
		// 4 to 7 pass. If the entity is not a player or the open menu is not a MenuAccessor, each
		// lookup falls back to an empty stack, so the slot 0 check fails and nothing happens.
		if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlots)
				? _mSlots.getSlots().get(0).getItem()
				: ItemStack.EMPTY).getItem() == Items.GOLDEN_APPLE
				&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlots)
						? _mSlots.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == Items.WATER_BUCKET
				&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlots)
						? _mSlots.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlots)
						? _mSlots.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModBlocks.SHANGYOUHUA.get().asItem()
				&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlots)
						? _mSlots.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlots)
						? _mSlots.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlots)
						? _mSlots.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlots)
						? _mSlots.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())) {
			// Removes at most one matching item, searching the inventory and also the 2x2 crafting
			// grid passed in. A return of 0 means none was found, so the method exits before
			// giving anything and the menu stays open.
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				if (_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				// giveItemToPlayer inserts the stack into the inventory and drops any part that
				// does not fit at the player's position, so the reward is never silently lost.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.LING_XIAN_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// Closing the menu last keeps the slot checks above reading a live menu, and it stops
			// an immediate repeat against the same arrangement.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
