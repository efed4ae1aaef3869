/*
 * Checks whether a player's open menu holds one fixed arrangement of items in its first ten slots.
 * If it does, and niantou is above 80, it spends 80 niantou and writes 16 into sanzhao1. The slot
 * test runs first, then the niantou check, then the variables are changed and flagged. No item is
 * taken from the slots, so each call with a matching layout and enough niantou costs another 80.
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

public class Yuhuhuxintasshezhi1Procedure {
	public static void execute(Entity entity) {
		// A null entity returns before any menu or data access.
		if (entity == null)
			return;
		// Slots 0 to 9 are compared in order, and && stops at the first mismatch. Slots 2 and 8
		// must be empty, because an empty stack reports the air item. A non-Player entity, or a
		// menu that is not a MenuAccessor, reads as ItemStack.EMPTY, so slot 0 fails and nothing
		// happens.
		if (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.FAN_SHUI_GU.get()
				&& ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHI_SUO_GU.get()
				&& ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.CHUN_YU_GU.get()
				&& ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.TU_QIANG_GU.get()
				&& ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_BI_GU.get()
				&& ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_LAO_GU.get()
				&& ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.LVYAOGU.get()
				&& ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mn ? _mn.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_JIA_GU.get()) {
			// The test is strict: 81 passes and leaves 1, while exactly 80 goes to the else
			// branch.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou > 80) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.niantou = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou - 80;
					// Overwrites any earlier sanzhao1 value with 16.
					_vars.sanzhao1 = 16;
					// Called once after both fields are set, so one flag covers the niantou and
					// sanzhao1 changes together.
					_vars.markSyncDirty();
				}
				// Messages go out only on the logical server, to chat rather than the action bar
				// because the overlay flag is false. The success literal carries the digit 1,
				// matching sanzhao1.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u7ed1\u5b9a\u5b8c\u6bd5 \u6740\u62db\u69fd\u4f4d1:\u96e8\u6e56\u62a4\u5fc3\u5854"), false);
			} else {
				// Reached when the layout matches but niantou is 80 or less; no variable is
				// changed.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5ff5\u5934\u4e0d\u8db3"), false);
			}
		}
	}
}
