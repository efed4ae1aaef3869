/*
 * Crafts one SHI_ZHI_GU_GU_FANG from a pattern in the open mod menu. Slots 0 to 7 are compared by
 * item type only; counts and components are ignored. The player must also hold a KONG_BAI_GU_FANG.
 * On success the result is given and the menu is closed.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class ShiZhiGuGuFang1Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// For a non-player, or for a menu that is not a MenuAccessor, each slot reads as
		// ItemStack.EMPTY, whose item is AIR. Slot 0 expects CUN_GUANG_YIN_2, so the check fails.
		// Slot 7 must be empty: an empty stack reports AIR, so it passes. Slots 2 and 5 both need
		// CUN_GUANG_YIN, and slots 4 and 6 both need SHE_YA_3.
		if (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu0 ? _mnu0.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.CUN_GUANG_YIN_2.get()
				&& ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu1 ? _mnu1.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.JISHIGU.get()
				&& ((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu2 ? _mnu2.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.CUN_GUANG_YIN.get()
				&& ((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu3 ? _mnu3.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModBlocks.SHIKEJUN.get().asItem()
				&& ((entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu4 ? _mnu4.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.SHE_YA_3.get()
				&& ((entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu5 ? _mnu5.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.CUN_GUANG_YIN.get()
				&& ((entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu6 ? _mnu6.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.SHE_YA_3.get()
				&& ((entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu7 ? _mnu7.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) {
			// Removes at most one KONG_BAI_GU_FANG. If the player has none, the reward below is
			// not given. Items in the menu slots are not consumed.
			if (entity instanceof Player player)
				if (player.getInventory().clearOrCountMatchingItems(p -> new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get()).getItem() == p.getItem(), 1, player.inventoryMenu.getCraftSlots()) == 0)
					return;
			// giveItemToPlayer puts the result in the inventory and drops it at the player if it
			// does not fit.
			if (entity instanceof Player player)
				ItemHandlerHelper.giveItemToPlayer(player, (new ItemStack(VeldeniaModItems.SHI_ZHI_GU_GU_FANG.get())).copy().copyWithCount(1));
			// The menu is closed only after the payment and the reward, and only when the pattern
			// matched.
			if (entity instanceof Player player)
				player.closeContainer();
		}
	}
}
