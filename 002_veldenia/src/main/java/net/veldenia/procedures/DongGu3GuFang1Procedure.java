/*
 * Completes a recipe in an open mod menu. The player's first eight menu slots must hold an exact
 * item sequence, with GUCAIYUANSHI in both slot 3 and slot 7. When they do, one KONG_BAI_GU_FANG
 * is removed from the player's inventory and exchanged for a single DONG_GU_3_GU_FANG, and the
 * menu is closed. The eight ingredient slots are only compared, never emptied, by this method.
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

public class DongGu3GuFang1Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A non-player, or a player whose open menu is not a MenuAccessor, reads ItemStack.EMPTY
		// for every slot. Since the empty stack's item matches none of the required mod items, the
		// check fails and nothing happens. Only the item type is compared, not the stack count.
		if ((((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(0).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem()) == VeldeniaModItems.JISHIGU.get())
				&& (((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(1).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem()) == VeldeniaModBlocks.H_HAN_BING_CAO.get().asItem())
				&& (((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(2).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem()) == Blocks.ICE.asItem())
				&& (((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(3).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem()) == VeldeniaModItems.GUCAIYUANSHI.get())
				&& (((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(4).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem()) == VeldeniaModBlocks.ZHOUWENHUA.get().asItem())
				&& (((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(5).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem()) == VeldeniaModItems.GU_CAI_BING_XIN.get())
				&& (((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(6).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem()) == VeldeniaModBlocks.ZHOUHUICAO.get().asItem())
				&& (((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(7).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem()) == VeldeniaModItems.GUCAIYUANSHI.get())) {
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// clearOrCountMatchingItems removes at most one matching item and returns how many
				// it removed. A result of 0 means the player has no KONG_BAI_GU_FANG, so the
				// method returns before any reward is given or the menu is closed.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				// The reward is a fresh single stack. giveItemToPlayer places it in the inventory
				// or drops it near the player if the inventory has no room.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.DONG_GU_3_GU_FANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// The menu is closed only after the exchange, so a failed removal leaves it open.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
