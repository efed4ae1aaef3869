/*
 * Crafts one ERZHUANYULANGGUGUFANG when the player's open menu shows a fixed layout: slots 0-5
 * must hold six given items in order, and slots 6 and 7 must be empty. On a match it takes one
 * KONG_BAI_GU_FANG from the player, gives the crafted item and closes the menu. The menu's slot
 * items are only compared here, not consumed.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class ErzhuanyulanggugufangzhizuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Only the item type is tested, never the count, so a single unit in a slot passes as well
		// as a full stack, and the && chain stops at the first mismatch. A non-player, or a menu
		// that is not a MenuAccessor, yields ItemStack.EMPTY, whose item is air, so the slot 0
		// test fails.
		if ((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma9) ? _ma9.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_LANG_GU.get())
				&& (((entity instanceof Player _plr11 && _plr11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma10) ? _ma10.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get())
				&& (((entity instanceof Player _plr22 && _plr22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma11) ? _ma11.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
				&& (((entity instanceof Player _plr33 && _plr33.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma12) ? _ma12.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BAILANGWUROU.get())
				&& (((entity instanceof Player _plr44 && _plr44.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma13) ? _ma13.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BBAISHOUWANGLANGPI.get())
				&& (((entity instanceof Player _plr55 && _plr55.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma14) ? _ma14.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.LANGYAN.get())
				&& (((entity instanceof Player _plr66 && _plr66.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma15) ? _ma15.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
				&& (((entity instanceof Player _plr77 && _plr77.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma16) ? _ma16.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())) {
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// Removes at most one blank item, and also searches the crafting grid. The grant
				// below runs only when a blank was found.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANYULANGGUGUFANG.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer puts the stack into the inventory and drops it at the player
				// when it does not fit.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// Closing runs only after a match, so a mismatch leaves the menu open.
			if (entity instanceof Player _playerCloseInv)
				_playerCloseInv.closeContainer();
		}
	}
}
