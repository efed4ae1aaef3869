/*
 * Acts as a recipe check on the player's open mod menu. When slots 0 to 7 hold, in order,
 * DONGCHAGU, HEN_SHI_GU, JIEKONGHUA, GUCAIYUANSHI, QIANSHOUWANGBAOYAN, BAISHOUBAOYAN, YUZHANGHUA
 * and GUCAIYUANSHI, it removes one KONG_BAI_GU_FANG from the player and gives one
 * SANZHUANDONGCHAGUGUFANG. It then closes the menu.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class Sanzhuandongchagugufang1Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Only item types are compared, so stack counts and other data in the slots do not matter.
		// If the entity is not a player or its open menu is not a MenuAccessor, every slot reads
		// as empty and the check fails.
		if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0) ? _menu0.getSlots().get(0).getItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.DONGCHAGU.get())
				&& (((entity instanceof Player _plrSlotItem1 && _plrSlotItem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) ? _menu2.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.HEN_SHI_GU.get())
				&& (((entity instanceof Player _plrSlotItem2 && _plrSlotItem2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4) ? _menu4.getSlots().get(2).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModBlocks.JIEKONGHUA.get().asItem())
				&& (((entity instanceof Player _plrSlotItem3 && _plrSlotItem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu6) ? _menu6.getSlots().get(3).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
				&& (((entity instanceof Player _plrSlotItem4 && _plrSlotItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu8) ? _menu8.getSlots().get(4).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.QIANSHOUWANGBAOYAN.get())
				&& (((entity instanceof Player _plrSlotItem5 && _plrSlotItem5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu10) ? _menu10.getSlots().get(5).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.BAISHOUBAOYAN.get())
				&& (((entity instanceof Player _plrSlotItem6 && _plrSlotItem6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu12) ? _menu12.getSlots().get(6).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModBlocks.YUZHANGHUA.get().asItem())
				&& (((entity instanceof Player _plrSlotItem7 && _plrSlotItem7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu14) ? _menu14.getSlots().get(7).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.GUCAIYUANSHI.get())) {
			// Removes at most one KONG_BAI_GU_FANG from the inventory or the player's crafting
			// grid and returns how many were removed. A result of 0 means the player had none, so
			// the procedure stops before any reward is given.
			if (entity instanceof Player _player)
				if (_player.getInventory().clearOrCountMatchingItems(p -> new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get()).getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SANZHUANDONGCHAGUGUFANG.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer puts the stack into the inventory and drops it near the player
				// if it does not fit, so the reward is not lost on a full inventory.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// The menu is closed only after a successful exchange; a failed slot check leaves it
			// open.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
