/*
 * Checks a fixed eight-slot recipe in the player's open mod menu. On a match it trades one
 * KONG_BAI_GU_FANG for one ZOU_XUE_GU_GU_FANG and closes the menu. Slots are read through
 * VeldeniaModMenus.MenuAccessor, and a non-player or any other menu yields empty stacks, so the
 * check fails.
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

public class ZouXueGuGuFang1Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Slots 0 to 5 must hold XIE_DI_GU, TIEXUEGU, an apple, GUCAIYUANSHI, and the XIE_DU_TANG
		// and QI_BAO_HUA block items. Slots 6 and 7 must be empty, because an empty stack reports
		// the air item. Only item types are compared, never counts, and the menu must expose at
		// least eight slots or get() throws.
		if (((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleVar
				? _moduleVar.getSlots().get(0).getItem()
				: ItemStack.EMPTY)).getItem() == VeldeniaModItems.XIE_DI_GU.get())
				&& (((entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleVar
						? _moduleVar.getSlots().get(1).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.TIEXUEGU.get()))
						&& (((((entity instanceof Player _plr14 && _plr14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleVar
								? _moduleVar.getSlots().get(2).getItem()
								: ItemStack.EMPTY)).getItem() == Items.APPLE)
								&& ((((entity instanceof Player _plr20 && _plr20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleVar
										? _moduleVar.getSlots().get(3).getItem()
										: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())))
								&& (((((entity instanceof Player _plr26 && _plr26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleVar
										? _moduleVar.getSlots().get(4).getItem()
										: ItemStack.EMPTY)).getItem() == VeldeniaModBlocks.XIE_DU_TANG.get().asItem())
										&& ((((entity instanceof Player _plr32 && _plr32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleVar
												? _moduleVar.getSlots().get(5).getItem()
												: ItemStack.EMPTY)).getItem() == VeldeniaModBlocks.QI_BAO_HUA.get().asItem())
												&& ((((entity instanceof Player _plr38 && _plr38.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleVar
														? _moduleVar.getSlots().get(6).getItem()
														: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) && (((entity instanceof Player _plr44 && _plr44.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moduleVar
																? _moduleVar.getSlots().get(7).getItem()
																: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()))))))) {
			// Removes at most one KONG_BAI_GU_FANG from the inventory and crafting grid. The
			// reward below is given only if one was found.
			if (entity instanceof Player _player)
				if (_player.getInventory().clearOrCountMatchingItems(p -> new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get()).getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			if (entity instanceof Player _player) {
				// A single new stack is given; giveItemToPlayer drops it at the player when the
				// inventory has no room.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.ZOU_XUE_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// The menu closes after every successful trade, so another craft needs the menu opened
			// again.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
