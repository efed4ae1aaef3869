/*
 * Checks the first eight slots of the player's open mod menu against a fixed pattern. When they
 * match, it trades one KONG_BAI_GU_FANG from the player's inventory for one YUEXUANGUG_GU_FANG and
 * then closes the menu. The menu slots are only read and never emptied, and their counts are not
 * checked.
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

public class YueXuanGuGuFangZhiZuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Slot 0 must hold YUE_GUANG_GU, slots 1 and 2 QING_FENG_LUN_GU, slot 3 GUCAIYUANSHI and
		// slot 4 the XIAO_QIU_CAO item. Slots 5 to 7 must be empty, since an empty stack reports
		// AIR as its item. A non-player, or a menu that is not a MenuAccessor, yields EMPTY for
		// every slot, which fails the slot 0 test.
		if (((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma0) ? _ma0.getSlots().get((0)).getItem() : ItemStack.EMPTY))
				.getItem() == VeldeniaModItems.YUE_GUANG_GU.get()
				&& ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma1) ? _ma1.getSlots().get((1)).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.QING_FENG_LUN_GU.get()
						&& ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma2) ? _ma2.getSlots().get((2)).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.QING_FENG_LUN_GU.get()
								&& ((((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma3) ? _ma3.getSlots().get((3)).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()))))
				&& ((((entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma4) ? _ma4.getSlots().get((4)).getItem() : ItemStack.EMPTY))
						.getItem() == (VeldeniaModBlocks.XIAO_QIU_CAO.get()).asItem()
						&& ((((entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma5) ? _ma5.getSlots().get((5)).getItem() : ItemStack.EMPTY))
								.getItem() == (Blocks.AIR).asItem()
								&& ((((entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma6) ? _ma6.getSlots().get((6)).getItem() : ItemStack.EMPTY))
										.getItem() == (Blocks.AIR).asItem()
										&& (((entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma7) ? _ma7.getSlots().get((7)).getItem() : ItemStack.EMPTY))
												.getItem() == (Blocks.AIR).asItem())))) {
			if (entity instanceof Player _player) {
				ItemStack _stkprov = new ItemStack((VeldeniaModItems.KONG_BAI_GU_FANG.get()));
				// This removes at most one matching item and also searches the inventory crafting
				// grid. A result of 0 means the player had none, so the method returns before any
				// output is given or the menu is closed.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _stkprov.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack((VeldeniaModItems.YUEXUANGUG_GU_FANG.get())).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
