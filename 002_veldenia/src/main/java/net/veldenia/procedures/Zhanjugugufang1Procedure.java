/*
 * Checks that eight slots of the player's open menu hold a fixed set of items in order, with
 * GUCAIYUANSHI needed in both slot 3 and slot 7. If they match, it takes one KONG_BAI_GU_FANG from
 * the inventory. Only when one was found does it give a ZHANJUGUGUFANG and close the menu.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class Zhanjugugufang1Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// If the entity is not a player or its menu is not a MenuAccessor, each slot read falls
		// back to ItemStack.EMPTY instead of touching a menu. Only item types are compared, not
		// counts or data.
		if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
				? _menu.getSlots().get(0).getItem()
				: ItemStack.EMPTY)).getItem() == VeldeniaModItems.BUXIGU.get()
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(1).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.DA_DU_WA_2.get()
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(2).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.XIMOGU.get()
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(3).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(4).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.QIANSHOUBAOPI.get()
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(5).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.BAISHOUBAOPI.get()
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(6).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModBlocks.JIEKONGHUA.get().asItem()
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(7).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) {
			// The eight slot stacks are only read here, and this method takes nothing from them.
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack((VeldeniaModItems.KONG_BAI_GU_FANG.get()));
				// With a count of 1, clearOrCountMatchingItems removes at most one matching item,
				// also searching the crafting grid, and returns how many it took. A result of 0
				// means none was held, so the method returns without giving anything.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			// giveItemToPlayer puts the stack into the inventory and drops whatever does not fit
			// near the player.
			if (entity instanceof Player _player)
				ItemHandlerHelper.giveItemToPlayer(_player, new ItemStack(VeldeniaModItems.ZHANJUGUGUFANG.get()).copy());
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
