/*
 * When the player's open menu is a VeldeniaModMenus.MenuAccessor whose slots 0 to 7 hold
 * T_TIE_PI_GU, T_TIE_PI_GU, an iron block, GUCAIYUANSHI, TIE_KE_HUA, raw iron and two empty slots,
 * this takes one KONG_BAI_GU_FANG from the player and gives one ER_ZHUAN_TIE_PI_GU_GU_FANG. The
 * menu is then closed.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class ErZhuanTiePiGuGuFangZhiZuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each test reads the open menu's slot, or ItemStack.EMPTY when the entity is not a player
		// or the menu is not a MenuAccessor; the item of EMPTY is AIR, so those cases already fail
		// at slot 0. An empty slot also yields AIR, which is how slots 6 and 7 are required to be
		// empty. Only item types are compared, never counts, so a single raw iron in slot 5 passes
		// as well as ten.
		if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(0).getItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.T_TIE_PI_GU.get())
				&& (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.T_TIE_PI_GU.get())
						&& (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4 ? _menu4.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.IRON_BLOCK.asItem())
								&& (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu6 ? _menu6.getSlots().get(3).getItem() : ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
										&& (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu8 ? _menu8.getSlots().get(4).getItem() : ItemStack.EMPTY)
												.getItem() == VeldeniaModBlocks.TIE_KE_HUA.get().asItem())
												&& (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu10 ? _menu10.getSlots().get(5).getItem() : ItemStack.EMPTY)
														.getItem() == Items.RAW_IRON)
														&& (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu12 ? _menu12.getSlots().get(6).getItem() : ItemStack.EMPTY)
																.getItem() == Blocks.AIR.asItem())
																&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu14 ? _menu14.getSlots().get(7).getItem() : ItemStack.EMPTY)
																		.getItem() == Blocks.AIR.asItem())))))))) {
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// Removes at most one KONG_BAI_GU_FANG from any stack in the inventory or crafting
				// grid. When none is found the count is 0, and the method returns before anything
				// is given.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				// giveItemToPlayer puts the new item in the inventory and drops it near the player
				// if there is no room.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.ER_ZHUAN_TIE_PI_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// Only KONG_BAI_GU_FANG is taken here; this method checks the items in menu slots 0 to
			// 7 but does not remove them.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
