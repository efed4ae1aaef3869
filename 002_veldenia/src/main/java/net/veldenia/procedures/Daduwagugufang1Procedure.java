/*
 * When the player's open menu holds a fixed set of items in slots 0 to 7, trades one
 * KONG_BAI_GU_FANG from the player's inventory for one DADUWAGUGUFANG and closes the menu. Only
 * the item in each slot is compared; counts are not checked and the slot contents are not removed
 * here.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class Daduwagugufang1Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// For a non-player, or a menu that is not a MenuAccessor, each test reads ItemStack.EMPTY,
		// whose item is air, so no comparison matches and nothing happens. The && chain stops at
		// the first slot that does not match.
		if (((entity instanceof Player _plrCldCheck21 && _plrCldCheck21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA
				? _mA.getSlots().get(0).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.DA_DU_WA_2.get())
				&& (((entity instanceof Player _plrCldCheck33 && _plrCldCheck33.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA ? _mA.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.DA_DU_WA_2.get())
						&& (((entity instanceof Player _plrCldCheck45 && _plrCldCheck45.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA ? _mA.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModBlocks.YUZHANGHUA.get().asItem())
								&& (((entity instanceof Player _plrCldCheck57 && _plrCldCheck57.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA ? _mA.getSlots().get(3).getItem() : ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
										&& (((entity instanceof Player _plrCldCheck69 && _plrCldCheck69.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA ? _mA.getSlots().get(4).getItem() : ItemStack.EMPTY)
												.getItem() == VeldeniaModItems.BAISHOUBAOPI.get())
												&& (((entity instanceof Player _plrCldCheck81 && _plrCldCheck81.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA ? _mA.getSlots().get(5).getItem() : ItemStack.EMPTY)
														.getItem() == VeldeniaModItems.ERZHUANYUMAOGU.get()) && (((entity instanceof Player _plrCldCheck93
																&& _plrCldCheck93.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA ? _mA.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.JIEKONGHUA
																		.get().asItem())
																		&& ((entity instanceof Player _plrCldCheck105 && _plrCldCheck105.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA
																				? _mA.getSlots().get(7).getItem()
																				: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())))))))) {
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				int _amount = 1;
				// clearOrCountMatchingItems with a limit of 1 removes at most one matching item
				// from the inventory and crafting grid and returns how many it took. A result
				// below one means the player had none, so the method returns before giving
				// anything.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), _amount, _player.inventoryMenu.getCraftSlots()) < _amount)
					return;
			}
			// giveItemToPlayer puts the result in the inventory and drops it at the player when
			// there is no room.
			if (entity instanceof Player _player)
				ItemHandlerHelper.giveItemToPlayer(_player, new ItemStack(VeldeniaModItems.DADUWAGUGUFANG.get()).copy());
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
