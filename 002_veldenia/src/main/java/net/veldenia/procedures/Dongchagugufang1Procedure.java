/*
 * Acts as a recipe check on the player's open menu. When slots 0 to 5 hold YIZHUANYUMAOGU,
 * KONGSUOGU, GUCAIYUANSHI, JIEKONGHUA, BAISHOUBAOYAN and BAOYAN in that order, and slots 6 and 7
 * are empty, one KONG_BAI_GU_FANG is taken from the inventory and traded for a DONGCHAGUGUFANG.
 * The menu is then closed. Only item types are compared, so counts and data in the slots do not
 * matter, and the slots are only read.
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

public class Dongchagugufang1Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A non-player, or a menu that is not a MenuAccessor, yields EMPTY, whose item is air. The
		// required items in slots 0 to 5 then cannot match, so nothing happens.
		if (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma0 ? _ma0.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YIZHUANYUMAOGU
				.get())
				&& ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma1 ? _ma1.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.KONGSUOGU
						.get())
				&& ((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma2 ? _ma2.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI
						.get())
				&& ((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma3 ? _ma3.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.JIEKONGHUA
						.get().asItem())
				&& ((entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma4 ? _ma4.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BAISHOUBAOYAN
						.get())
				&& ((entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma5 ? _ma5.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BAOYAN
						.get())
				&& ((entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma6 ? _ma6.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR
						.asItem())
				&& ((entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma7 ? _ma7.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR
						.asItem())) {
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// At most one matching item is removed, searching the inventory and the player's
				// crafting grid. A result below 1 means none was found, so the method returns
				// before giving the result or closing the menu.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) < 1)
					return;
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.DONGCHAGUGUFANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
