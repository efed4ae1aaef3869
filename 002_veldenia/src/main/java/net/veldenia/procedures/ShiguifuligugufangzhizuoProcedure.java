/*
 * Turns one KONG_BAI_GU_FANG into a SHIGUIFULIGUGUFANG for a player whose open menu implements
 * VeldeniaModMenus.MenuAccessor and holds the required item types in slots 0 to 7. After every
 * slot matches, it removes the KONG_BAI_GU_FANG, gives the result and closes the menu.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class ShiguifuligugufangzhizuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// For a non-player or a menu without MenuAccessor the ternary yields ItemStack.EMPTY,
		// whose item matches none of these, so nothing happens. Only the item type is compared
		// here, never the count.
		if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.ZI_LI_GENG_SHENG_GU.get()) {
			if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.E_LI_GU.get()) {
				if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4 ? _menu4.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.HUANG_LUO_TIAN_NIU_GU.get()) {
					// GUCAIYUANSHI is required in both slot 3 and slot 7, and a stack of any size
					// passes.
					if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu6 ? _menu6.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) {
						if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu8 ? _menu8.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BAI_SHI_GU.get()) {
							if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu10 ? _menu10.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.HEI_SHI_GU.get()) {
								if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu12 ? _menu12.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.HUA_SHI_GU.get()) {
									if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu14 ? _menu14.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) {
										// Every slot check above already needs a Player, so this
										// test always holds when reached.
										if (entity instanceof Player _player) {
											ItemStack _setstack = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
											// With a limit of 1, clearOrCountMatchingItems removes
											// at most one matching item from the inventory or the
											// player's crafting grid and returns how many it
											// removed; 0 means none was held.
											if (_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
												return;
										}
										// The result is given to the player only if a
										// KONG_BAI_GU_FANG was found on line 159.
										if (entity instanceof Player _player)
											ItemHandlerHelper.giveItemToPlayer(_player, new ItemStack(VeldeniaModItems.SHIGUIFULIGUGUFANG.get()).copy());
										// The menu closes only on success; any failed slot check
										// or missing KONG_BAI_GU_FANG leaves it open.
										if (entity instanceof Player _player)
											_player.closeContainer();
									}
								}
							}
						}
					}
				}
			}
		}
	}
}
