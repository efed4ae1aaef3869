/*
 * Turns one KONG_BAI_GU_FANG from the player's inventory into one XUE_SHUI_GU_GU_FANG when slots 0
 * to 7 of the open custom menu hold a required pattern, then closes the menu. The items in those
 * menu slots are only checked here, not consumed.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class XueShuiGuGuFang1Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each slot check falls back to the empty stack when the entity is not a player or the
		// open menu is not a MenuAccessor, so the whole condition fails then. The pattern is
		// SHUI_TI_GU, LIU_SHUI_GU, SHUI_TI_GU, GUCAIYUANSHI, DUANLANGHUA twice, GUCAIXIANXUE,
		// GUCAIYUANSHI; only item type is compared, so counts and components do not matter.
		if (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa ? _moa.getSlots().get(0).getItem() : ItemStack.EMPTY))
				.getItem() == VeldeniaModItems.SHUI_TI_GU.get())
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa ? _moa.getSlots().get(1).getItem() : ItemStack.EMPTY))
						.getItem() == VeldeniaModItems.LIU_SHUI_GU.get()
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa ? _moa.getSlots().get(2).getItem() : ItemStack.EMPTY))
						.getItem() == VeldeniaModItems.SHUI_TI_GU.get()
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa ? _moa.getSlots().get(3).getItem() : ItemStack.EMPTY))
						.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa ? _moa.getSlots().get(4).getItem() : ItemStack.EMPTY))
						.getItem() == VeldeniaModBlocks.DUANLANGHUA.get().asItem()
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa ? _moa.getSlots().get(5).getItem() : ItemStack.EMPTY))
						.getItem() == VeldeniaModBlocks.DUANLANGHUA.get().asItem()
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa ? _moa.getSlots().get(6).getItem() : ItemStack.EMPTY))
						.getItem() == VeldeniaModItems.GUCAIXIANXUE.get()
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moa ? _moa.getSlots().get(7).getItem() : ItemStack.EMPTY))
						.getItem() == VeldeniaModItems.GUCAIYUANSHI.get())) {
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// Searches the inventory and crafting grid and removes one KONG_BAI_GU_FANG. If
				// none was removed, it returns before giving the new item or closing the menu.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.XUE_SHUI_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
