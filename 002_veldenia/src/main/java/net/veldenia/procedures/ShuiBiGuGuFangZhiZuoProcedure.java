/*
 * Turns one blank KONG_BAI_GU_FANG into a SHUI_BI_GU_GU_FANG when the player's open menu holds a
 * set pattern of items. The check reads slots 0 to 7 of the player's current container menu
 * through the mod's MenuAccessor and compares only item types, not counts. When all eight match,
 * one blank is taken from the player, the result is handed over, and the menu is closed.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class ShuiBiGuGuFangZhiZuoProcedure {
	/**
	 * A null entity returns at once; a non-player, or a player whose open menu is not a
	 * MenuAccessor, makes every slot read fall back to ItemStack.EMPTY, whose air item matches
	 * none of the expected items, so nothing happens.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The eight comparisons are joined with &&, so evaluation stops at the first slot holding
		// the wrong item; the contents of slots 0 to 7 are only read here, never changed.
		if (((entity instanceof Player _plrSlotItem0 && _plrSlotItem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma0)
				? _ma0.getSlots().get(0).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_ZHAO_GU.get()
				&& ((entity instanceof Player _plrSlotItem1 && _plrSlotItem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma1)
						? _ma1.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_KE_GU.get()
				&& ((entity instanceof Player _plrSlotItem2 && _plrSlotItem2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma2)
						? _ma2.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_KE_GU.get()
				&& ((entity instanceof Player _plrSlotItem3 && _plrSlotItem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma3)
						? _ma3.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& ((entity instanceof Player _plrSlotItem4 && _plrSlotItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma4)
						? _ma4.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_GUANG_GU.get()
				&& ((entity instanceof Player _plrSlotItem5 && _plrSlotItem5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma5)
						? _ma5.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModBlocks.SHANGYOUHUA.get().asItem()
				&& ((entity instanceof Player _plrSlotItem6 && _plrSlotItem6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma6)
						? _ma6.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModBlocks.DUANLANGHUA.get().asItem()
				&& ((entity instanceof Player _plrSlotItem7 && _plrSlotItem7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma7)
						? _ma7.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) {
			// clearOrCountMatchingItems removes at most 1 matching item from the inventory and
			// crafting grid and returns how many it removed. With three blanks it returns 1 and
			// the method goes on; with none it returns 0 and the method exits before any item is
			// given.
			if (entity instanceof Player _player)
				if (_player.getInventory().clearOrCountMatchingItems(
						stack -> new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get()).getItem() == stack.getItem(), 1,
						_player.inventoryMenu.getCraftSlots()) == 0)
					return;
			// Giving comes after the removal succeeded, so the result is granted only once a blank
			// has been taken.
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_BI_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// Closing the container last ends this menu session once the exchange is done.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
