/*
 * Checks the player's open menu for an exact arrangement of items in slots 0 to 7. If it matches,
 * it trades one KONG_BAI_GU_FANG from the inventory for a WU_FU_SHUN_GU_GU_FANG and closes the
 * menu. Menu slots are read by item type only: their counts are ignored and nothing in them is
 * used up.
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

public class WuFuShunGuGuFang1Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Needed: CUN_GUANG_YIN_2 in slots 0 to 2, the SHIKEJUN block item in slot 3,
		// CUN_GUANG_YIN in slots 4 and 5, SHE_YA_3 in slot 6, and slot 7 empty. A non-player, or a
		// menu that is not a MenuAccessor, reads as an empty stack, so the check fails at slot 0.
		if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(0).getItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.CUN_GUANG_YIN_2.get()
				&& (((entity instanceof Player _plrSlotItem1 && _plrSlotItem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.CUN_GUANG_YIN_2.get()
						&& (((entity instanceof Player _plrSlotItem2 && _plrSlotItem2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.CUN_GUANG_YIN_2.get()
								&& (((entity instanceof Player _plrSlotItem3 && _plrSlotItem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(3).getItem() : ItemStack.EMPTY)
										.getItem() == VeldeniaModBlocks.SHIKEJUN.get().asItem()
										&& (((entity instanceof Player _plrSlotItem4 && _plrSlotItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(4).getItem() : ItemStack.EMPTY)
												.getItem() == VeldeniaModItems.CUN_GUANG_YIN.get()
												&& (((entity instanceof Player _plrSlotItem5 && _plrSlotItem5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(5).getItem() : ItemStack.EMPTY)
														.getItem() == VeldeniaModItems.CUN_GUANG_YIN.get()
														&& (((entity instanceof Player _plrSlotItem6 && _plrSlotItem6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(6).getItem() : ItemStack.EMPTY)
																.getItem() == VeldeniaModItems.SHE_YA_3.get()
																&& (entity instanceof Player _plrSlotItem7 && _plrSlotItem7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
																		? _ma.getSlots().get(7).getItem()
																		: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())))))))))))))) {
			if (entity instanceof Player player) {
				ItemStack _toRemove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// The return value is how many items were removed. A result of 0 means the player
				// had no KONG_BAI_GU_FANG, so no reward is given and the menu stays open.
				if (player.getInventory().clearOrCountMatchingItems(p -> _toRemove.getItem() == p.getItem(), 1, player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player)
				ItemHandlerHelper.giveItemToPlayer(_player, new ItemStack(VeldeniaModItems.WU_FU_SHUN_GU_GU_FANG.get()).copy());
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
