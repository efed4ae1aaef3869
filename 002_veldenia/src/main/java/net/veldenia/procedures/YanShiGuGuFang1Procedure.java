/*
 * Checks whether the player's open container menu holds one exact arrangement in its first eight
 * slots. If it does, the code removes one blank item from the player's own inventory, gives one
 * result item and closes the menu. The menu must implement the mod's MenuAccessor; for any other
 * entity or menu every slot reads as an empty stack, which fails the slot 0 test. The slot tests
 * run in order and stop at the first mismatch.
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

public class YanShiGuGuFang1Procedure {
	public static void execute(Entity entity) {
		// The condition below compares only item types, never counts, so any stack size passes in
		// slots 0 to 6. Slot 7 must be empty, because an empty stack's item is air. Slots 0 and 2
		// expect the same item, as do 3 and 6, and 4 and 5.
		if (entity == null)
			return;
		// Menu slots 0 to 7 must hold exactly this recipe layout
		if (((entity instanceof Player _plr1 ? _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn2 ? _mn2.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.SUTAIGU.get())
				&& (((entity instanceof Player _plr5 ? _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn6 ? _mn6.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.CUN_GUANG_YIN_2.get()) && (((entity instanceof Player _plr9 ? _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn10 ? _mn10.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.SUTAIGU.get())
								&& (((entity instanceof Player _plr13 ? _plr13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn14 ? _mn14.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.SHE_YA_3.get())
										&& (((entity instanceof Player _plr17 ? _plr17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn18 ? _mn18.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
												.getItem() == VeldeniaModBlocks.SHIKEJUN.get().asItem())
												&& (((entity instanceof Player _plr21 ? _plr21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn22 ? _mn22.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
														.getItem() == VeldeniaModBlocks.SHIKEJUN.get().asItem())
														&& (((entity instanceof Player _plr25 ? _plr25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn26 ? _mn26.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
																.getItem() == VeldeniaModItems.SHE_YA_3.get())
																&& ((entity instanceof Player _plr29 ? _plr29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn30 ? _mn30.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
																		.getItem() == Blocks.AIR.asItem())))))))) {
			// With a limit of 1, clearOrCountMatchingItems removes at most one blank item from the
			// inventory and the 2x2 crafting grid, and returns how many it removed. Zero means the
			// player had none, so nothing is given and the menu stays open. The menu's own slots
			// are never changed here.
			if (entity instanceof Player _player)
				if (_player.getInventory().clearOrCountMatchingItems(p -> new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get()).getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.YAN_SHI_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer inserts the stack into the inventory and drops whatever does
				// not fit near the player.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// The menu closes only after the blank has been taken and the result handed over.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
