/*
 * Crafts one SHUANG_QIAO_HUO_LU_GU_GU_FANG for a player whose open menu exposes its slots through
 * VeldeniaModMenus.MenuAccessor. When menu slots 0 to 7 hold the required item types, one
 * KONG_BAI_GU_FANG is taken from the player, the product is given and the menu is closed. The
 * ingredient slots are only read here, never emptied.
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

public class ShuangQiaoHuoLuGuGuFangZhiZuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// For a non-player, or a menu without MenuAccessor, each check sees ItemStack.EMPTY, whose
		// item is air, so slot 0 fails and nothing happens. Slots 6 and 7 must be empty. One
		// GUCAIYUANSHI or one coal passes just like a full stack. The menu needs at least 8 slots.
		if (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr0.containerMenu).getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.DAN_QIAO_HUO_TAN_GU
				.get()
				&& ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr1.containerMenu).getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.DAN_QIAO_HUO_TAN_GU
						.get()
				&& ((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr2.containerMenu).getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.HUO_YOU_GU.get()
				&& ((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr3.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& ((entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr4.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == Items.BLAZE_ROD
				&& ((entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr5.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == Items.COAL
				&& ((entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr6.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
				&& ((entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr7.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) {
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// With a limit of 1, this removes at most one blank, searching the inventory and
				// the player's own crafting grid. A result of 0 means none was found, and the
				// method returns before giving anything.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUANG_QIAO_HUO_LU_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer puts the stack into the inventory and drops whatever does not
				// fit near the player.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// The menu is closed only after the product has been handed over.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
