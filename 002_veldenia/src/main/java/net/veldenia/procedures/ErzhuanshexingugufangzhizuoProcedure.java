/*
 * Checks a player's open mod menu for a fixed arrangement of items and, when it matches, trades
 * one KONG_BAI_GU_FANG from the player's inventory for one ERZHUANSHEXINGUGUFANG and then closes
 * the menu. The slot check compares item types only, so stack sizes do not matter and the items in
 * the menu are not consumed here. The reward and the close come only after the removal succeeds;
 * with no KONG_BAI_GU_FANG the method returns early and the menu stays open.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class ErzhuanshexingugufangzhizuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Required layout: slots 0 to 2 hold SHEXINGU, slot 3 GUCAIYUANSHI, slot 4 a book, slot 5
		// an ink sac, slot 6 paper, and slot 7 is empty, because an empty slot's stack reports the
		// air item. For a non-player, or a player whose menu is not a MenuAccessor, every read
		// yields ItemStack.EMPTY, so the first comparison already fails. The && chain stops at the
		// first mismatch.
		if ((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == VeldeniaModItems.SHEXINGU.get()
				&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == VeldeniaModItems.SHEXINGU.get()
				&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == VeldeniaModItems.SHEXINGU.get()
				&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == Items.BOOK
				&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == Items.INK_SAC
				&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == Items.PAPER
				&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())) {
			{
				// Removes at most one KONG_BAI_GU_FANG, searching the inventory and the 2x2
				// crafting grid. Nothing is given when none was found.
				final ItemStack _stktoremove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				if (entity instanceof Player _player)
					if (_player.getInventory().clearOrCountMatchingItems(_p -> _stktoremove.getItem() == _p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
						return;
			}
			// Reached only after one KONG_BAI_GU_FANG was actually removed, so the reward is not
			// given without that cost, and exactly one result stack is handed over per call.
			if (entity instanceof Player _pl) {
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.ERZHUANSHEXINGUGUFANG.get())).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_pl, _setstack);
			}
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
