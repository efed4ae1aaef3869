/*
 * Crafts a HUO_YAN_GU_GU_FANG from the player's open menu when its slots 0 to 7 hold, in order, an
 * ender eye, two SHUANG_QIAO_HUO_LU_GU, a GUCAIYUANSHI, three HEN_SHI_GU and a GUCAIYUANSHI. The
 * check compares item types only, not counts, and leaves the menu slots untouched. The cost is one
 * KONG_BAI_GU_FANG taken from the inventory; after that the result is handed over and the menu
 * closes.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class HuoYanGuGuFangZhiZuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A non-player entity, or a menu that is not a MenuAccessor, turns each slot read into an
		// empty stack. An empty stack's item is never the ender eye, so the check fails and
		// nothing happens.
		if (((entity instanceof Player _pl0 && _pl0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma0 ? _ma0.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == Items.ENDER_EYE
				&& (entity instanceof Player _pl1 && _pl1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma1 ? _ma1.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.SHUANG_QIAO_HUO_LU_GU.get()
				&& (entity instanceof Player _pl2 && _pl2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma2 ? _ma2.getSlots().get(2).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.SHUANG_QIAO_HUO_LU_GU.get()
				&& (entity instanceof Player _pl3 && _pl3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma3 ? _ma3.getSlots().get(3).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& (entity instanceof Player _pl4 && _pl4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma4 ? _ma4.getSlots().get(4).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.HEN_SHI_GU.get()
				&& (entity instanceof Player _pl5 && _pl5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma5 ? _ma5.getSlots().get(5).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.HEN_SHI_GU.get()
				&& (entity instanceof Player _pl6 && _pl6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma6 ? _ma6.getSlots().get(6).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.HEN_SHI_GU.get()
				&& (entity instanceof Player _pl7 && _pl7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma7 ? _ma7.getSlots().get(7).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) == true) {
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// Removes at most one KONG_BAI_GU_FANG from the inventory, also searching the
				// inventory crafting grid. A return of 0 means none was found, and the craft stops
				// before anything is given.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			// The result is given through ItemHandlerHelper, which drops it at the player if the
			// inventory cannot hold it.
			if (entity instanceof Player _player)
				ItemHandlerHelper.giveItemToPlayer(_player, new ItemStack(VeldeniaModItems.HUO_YAN_GU_GU_FANG.get()).copy());
			// The open container closes after every successful craft.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
