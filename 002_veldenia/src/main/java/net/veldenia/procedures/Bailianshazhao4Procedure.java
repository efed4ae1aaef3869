/*
 * Completes the set by binding to sanzhao4. The items must sit in the same positions as for the
 * other three procedures: SHENGLIAN_GU_3, SHENGLIAN_GU_2, FULIAN_GU_3 and FULIAN_GU_2 in slots 0
 * to 3, HUPEI_GU in 6, FULIAN_GU_2 in 9, and the rest empty. A match costs 60 niantou when more
 * than 60 is held and writes 40 to sanzhao4; this method consumes none of the items.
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

public class Bailianshazhao4Procedure {
	/**
	 * Only a Player with a MenuAccessor container menu can match. Every other case compares empty
	 * stacks and fails at slot 0.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The ten slot conditions are joined by &&, so later slots are read only while earlier
		// ones match. The air checks accept empty slots because an empty stack's item is air.
		if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mk ? _mk.getSlots().get(0).getItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.SHENGLIAN_GU_3.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mk ? _mk.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.SHENGLIAN_GU_2.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mk ? _mk.getSlots().get(2).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.FULIAN_GU_3.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mk ? _mk.getSlots().get(3).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.FULIAN_GU_2.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mk ? _mk.getSlots().get(4).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mk ? _mk.getSlots().get(5).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mk ? _mk.getSlots().get(6).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.HUPEI_GU.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mk ? _mk.getSlots().get(7).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mk ? _mk.getSlots().get(8).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mk ? _mk.getSlots().get(9).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.FULIAN_GU_2.get()) {
			// Exactly 60 niantou is not enough. At 200, the bind leaves 140.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou > 60) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 60;
					// The value 40 is written unconditionally here, replacing any previous
					// sanzhao4.
					_vars.sanzhao4 = 40;
					// This flags the player variables for syncing after the cost and slot write.
					_vars.markSyncDirty();
				}
				// Only the message is gated to the server; the variable writes above run on either
				// side.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u7ed1\u5b9a\u5b8c\u6bd5 \u6740\u62db\u69fd\u4f4d4:\u767e\u70bc"), false);
			} else {
				// This is reached when the pattern matches but niantou is 60 or less. It sends a
				// notice and changes no variables.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5ff5\u5934\u4e0d\u8db3"), false);
			}
		}
	}
}
