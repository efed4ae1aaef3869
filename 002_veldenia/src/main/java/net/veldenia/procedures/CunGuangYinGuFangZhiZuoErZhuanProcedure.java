/*
 * Checks the player's open menu as a recipe. Slots 0 to 7 must hold, in order, CUN_GUANG_YIN,
 * CUN_GUANG_YIN, a gold ingot, GUCAIYUANSHI, a clock and three empty slots. On a match it takes
 * one KONG_BAI_GU_FANG from the inventory, gives one CUN_GUANG_YIN_GU_FANG_ER_ZHUAN and closes the
 * menu. Only item types are compared, so stack sizes do not matter, and the menu slots themselves
 * are left untouched.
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

public class CunGuangYinGuFangZhiZuoErZhuanProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A non-player, or a menu that is not a MenuAccessor, yields ItemStack.EMPTY, whose item
		// is air, so slot 0 fails. Empty slots also report air, which is how slots 5 to 7 match
		// Blocks.AIR.asItem().
		if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.CUN_GUANG_YIN.get())
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.CUN_GUANG_YIN.get())
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY)
						.getItem() == Items.GOLD_INGOT)
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
						.getItem() == Items.CLOCK)
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem())
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem())
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem())) {
			// Removes at most one KONG_BAI_GU_FANG, also searching the inventory crafting grid; a
			// result of 0 means none was found, and the method returns before any reward.
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				if (_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			// giveItemToPlayer puts the reward in the inventory, or drops it near the player when
			// there is no room.
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.CUN_GUANG_YIN_GU_FANG_ER_ZHUAN.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// The menu is closed only after the reward has been handed out.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
