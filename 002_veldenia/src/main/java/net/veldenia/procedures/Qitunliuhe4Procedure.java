/*
 * Handles binding to sanzhao4. The player's open menu must show the expected ten-slot layout with
 * three empty slots, and niantou must exceed 70, before 70 is deducted and sanzhao4 becomes 38.
 * Slots are read through VeldeniaModMenus.MenuAccessor, player data through the PLAYER_VARIABLES
 * attachment, and results go to chat. Items in the slots stay where they are.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

public class Qitunliuhe4Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The first mismatching slot ends the check. Non-players and menus that are not
		// MenuAccessor give the empty stack, whose air item matches only slots 2, 5 and 8.
		if ((entity instanceof Player _plrCldGet0 && _plrCldGet0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldGet0 ? _mnCldGet0.getSlots().get(0).getItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.XI_GU_4.get()
				&& (entity instanceof Player _plrCldGet1 && _plrCldGet1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldGet1 ? _mnCldGet1.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.HU_GU_4.get()
				&& (entity instanceof Player _plrCldGet2 && _plrCldGet2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldGet2 ? _mnCldGet2.getSlots().get(2).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plrCldGet3 && _plrCldGet3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldGet3 ? _mnCldGet3.getSlots().get(3).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.XI_GU_3.get()
				&& (entity instanceof Player _plrCldGet4 && _plrCldGet4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldGet4 ? _mnCldGet4.getSlots().get(4).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.QICHONGGU.get()
				&& (entity instanceof Player _plrCldGet5 && _plrCldGet5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldGet5 ? _mnCldGet5.getSlots().get(5).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plrCldGet6 && _plrCldGet6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldGet6 ? _mnCldGet6.getSlots().get(6).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.XI_GU_2.get()
				&& (entity instanceof Player _plrCldGet7 && _plrCldGet7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldGet7 ? _mnCldGet7.getSlots().get(7).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.YUANQI_GU_4.get()
				&& (entity instanceof Player _plrCldGet8 && _plrCldGet8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldGet8 ? _mnCldGet8.getSlots().get(8).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plrCldGet9 && _plrCldGet9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldGet9 ? _mnCldGet9.getSlots().get(9).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.XI_GU.get()) {
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou > 70) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Worked case: niantou 71 passes the strict test and drops to 1.
					_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 70;
					// 38 replaces any earlier sanzhao4 value; the sibling procedures write the
					// same number to sanzhao1 through sanzhao3.
					_vars.sanzhao4 = 38;
					_vars.markSyncDirty();
				}
				// This is sent only when the level is not client-side, and false routes it to chat
				// instead of the action bar overlay.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u7ED1\u5B9A\u5B8C\u6BD5 \u6740\u62DB\u69FD\u4F4D4:\u6C14\u541E\u516D\u5408"), false);
			} else {
				// This is reached only when the slots match but niantou is 70 or less, and no
				// variable is written here.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5FF5\u5934\u4E0D\u8DB3"), false);
			}
		}
	}
}
