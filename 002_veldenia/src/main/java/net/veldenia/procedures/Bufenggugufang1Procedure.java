/*
 * Trades one KONG_BAI_GU_FANG from the player's inventory for one BUFENGGUGUFANG when the open
 * menu's first eight slots hold a fixed layout. Slots 0 to 3 must hold QING_FENG_LUN_GU, the
 * MA_TI_CAO block item, a shulker box and GUCAIYUANSHI, and slots 4 to 7 must be empty. After the
 * trade the container closes. The menu slots are read but not changed here.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class Bufenggugufang1Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
			// Slots start as ItemStack.EMPTY, so without a MenuAccessor menu the slot 0 test fails
			// and nothing happens.
			ItemStack slot0=ItemStack.EMPTY;
    	ItemStack slot1 = ItemStack.EMPTY;
    	ItemStack slot2 = ItemStack.EMPTY;
    	ItemStack slot3 = ItemStack.EMPTY;
    	ItemStack slot4 = ItemStack.EMPTY;
    	ItemStack slot5 = ItemStack.EMPTY;
    	ItemStack slot6 = ItemStack.EMPTY;
    	ItemStack slot7 = ItemStack.EMPTY;
		// Each read checks the menu type again and indexes the slot list directly, so the menu
		// must expose at least eight slots.
		if ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor) {
			slot0 = ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr ? _plr.containerMenu : null)).getSlots().get(0).getItem();
        }
		if ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor) {
			slot1 = ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr ? _plr.containerMenu : null)).getSlots().get(1).getItem();
        }
		if ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor) {
			slot2 = ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr ? _plr.containerMenu : null)).getSlots().get(2).getItem();
        }
		if ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor) {
			slot3 = ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr ? _plr.containerMenu : null)).getSlots().get(3).getItem();
        }
		if ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor) {
			slot4 = ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr ? _plr.containerMenu : null)).getSlots().get(4).getItem();
        }
		if ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor) {
			slot5 = ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr ? _plr.containerMenu : null)).getSlots().get(5).getItem();
        }
		if ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor) {
			slot6 = ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr ? _plr.containerMenu : null)).getSlots().get(6).getItem();
        }
		if ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor) {
			slot7 = ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr ? _plr.containerMenu : null)).getSlots().get(7).getItem();
        }
		if (slot0.getItem() == VeldeniaModItems.QING_FENG_LUN_GU.get()) {
			if (slot1.getItem() == VeldeniaModBlocks.MA_TI_CAO.get().asItem()) {
				// The test compares against the single item of Blocks.SHULKER_BOX, so only the
				// plain undyed shulker box matches.
				if (slot2.getItem() == Blocks.SHULKER_BOX.asItem()) {
					if (slot3.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) {
						// Air is the item of an empty stack, so slots 4 to 7 must hold nothing.
						if (slot4.getItem() == Blocks.AIR.asItem()) {
							if (slot5.getItem() == Blocks.AIR.asItem()) {
								if (slot6.getItem() == Blocks.AIR.asItem()) {
									if (slot7.getItem() == Blocks.AIR.asItem()) {
										{
											ItemStack _stktoremove = new ItemStack((VeldeniaModItems.KONG_BAI_GU_FANG.get()));
											// clearOrCountMatchingItems removes up to one match
											// from the inventory or the 2x2 crafting grid and
											// returns how many it removed. A result below 1 means
											// the player has none, and the method returns before
											// giving anything. A non-player also returns here.
											if(!(entity instanceof Player _player) || _player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) < 1) return;
										}
										if (entity instanceof Player _player) {
											// The new item is given only after the blank was
											// removed, so each call trades exactly one for one.
											ItemStack _setstack = new ItemStack(VeldeniaModItems.BUFENGGUGUFANG.get()).copy();
											_setstack.setCount(1);
											ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
										}
										// The menu closes only after a successful trade, and an
										// early return leaves it open.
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
