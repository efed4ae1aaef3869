/*
 * Checks the slots of the player's open menu against a fixed recipe. When slots 0 to 7 hold the
 * required items, one KONG_BAI_GU_FANG is taken from the inventory, one HUGUGUFANGZHIZUO is given
 * in its place, and the menu is closed.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class Hugugufangzhizuo1Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Slots are matched by item type only, so stack size does not matter; slots 6 and 7 must
		// be empty, since an empty stack reports AIR. A non-player or a menu that is not a
		// MenuAccessor reads every slot as ItemStack.EMPTY, so slot 0 fails and nothing happens.
		if ((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GU_ZHU_GU.get())
				&& (((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GU_ZHU_GU.get())
				&& (((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GU_ZHU_GU.get())
				&& (((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
				&& (((entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.BAISHOUWANGHUGU.get())
				&& (((entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.BAISHOUWANGHUYA.get())
				&& (((entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
				&& (((entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())) {
			// The menu's slot contents are only inspected, never taken; the KONG_BAI_GU_FANG is
			// the only thing spent.
			if (entity instanceof Player _player) {
				ItemStack _ist = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// Removes at most one KONG_BAI_GU_FANG from the inventory. The item below is given
				// only when one was removed.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _ist.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			// giveItemToPlayer puts the stack in the inventory, or drops it at the player when
			// there is no room.
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack((VeldeniaModItems.HUGUGUFANGZHIZUO.get())).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// The menu is closed only when the recipe matched and the blank was spent; any other
			// outcome leaves it open.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
