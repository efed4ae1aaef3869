/*
 * Checks a ten-slot layout in the player's open mod menu and, when it matches and niantou exceeds
 * 200, spends 200 niantou, sets sanzhao4 to 36 and sends a chat message. The value read through
 * getEntityScore picks one of two layouts. At 5 or more, slot 1 must be empty. Below 5, slot 1
 * must hold YIN_GU or YANG_GU. Both layouts lead to the same spend-and-bind block. Slots are read
 * from the player's containerMenu on every test, so the procedure only acts while a MenuAccessor
 * menu is open.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

public class TaiSuNiePanXiang4Procedure {
	/**
	 * A null entity returns at once. A non-player, or a player whose open menu is not a
	 * MenuAccessor, reads every slot as ItemStack.EMPTY, whose item is air. The slot-0 test then
	 * fails, and the method ends without any message.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The threshold is inclusive, so a score of exactly 5 takes this branch. A missing
		// objective yields 0 and falls to the else branch.
		if (getEntityScore("太素涅槃相", entity) >= 5) {
			// Slots 0 to 9 are matched by exact Item identity. Comparing with Blocks.AIR.asItem()
			// is how an empty slot is required, since an empty stack reports air. In this layout
			// slots 1, 5 and 9 must be empty. Stack counts are not tested. The && chain stops at
			// the first mismatch, but a full match reads index 9, so the menu must expose at least
			// ten slots.
			if ((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr2.containerMenu).getSlots().get(0).getItem() : ItemStack.EMPTY)
					.getItem() == VeldeniaModItems.DING_HUN_GU.get()
					&& (entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr4.containerMenu).getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getItem() == (Blocks.AIR.asItem())
					&& (entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr6.containerMenu).getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.JINFEIGU.get()
					&& (entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr8.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.MUGANGU.get()
					&& (entity instanceof Player _plr10 && _plr10.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr10.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.SHUISHENGU.get()
					&& (entity instanceof Player _plr12 && _plr12.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr12.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getItem() == (Blocks.AIR.asItem())
					&& (entity instanceof Player _plr14 && _plr14.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr14.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.TUPIGU.get()
					&& (entity instanceof Player _plr16 && _plr16.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr16.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.YU_SHU_GU.get()
					&& (entity instanceof Player _plr18 && _plr18.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr18.containerMenu).getSlots().get(8).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.HUOXINGU.get()
					&& (entity instanceof Player _plr20 && _plr20.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr20.containerMenu).getSlots().get(9).getItem() : ItemStack.EMPTY)
							.getItem() == (Blocks.AIR.asItem())) {
				// The test is strictly greater than 200. With exactly 200 niantou, the else
				// message is sent and nothing changes. With 250, the player keeps 50 after
				// binding.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou > 200) {
					{
						// Both fields are written on the same attachment object before
						// markSyncDirty flags it. The deduction and the new sanzhao4 value are
						// therefore flagged together in one step.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 200;
						_vars.sanzhao4 = 36;
						_vars.markSyncDirty();
					}
					// Messages are sent only when the procedure runs on the logical server. A
					// client-side call changes the variables but shows nothing.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("绑定完毕 杀招槽位4:太素涅槃相"), false);
				} else {
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("念头不足"), false);
				}
			}
		} else {
			// Below a score of 5, the layout differs only in slot 1, which must hold YIN_GU or
			// YANG_GU instead of being empty. Slots 5 and 9 must still be empty, and the other
			// slots need the same items as above.
			if ((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr2.containerMenu).getSlots().get(0).getItem() : ItemStack.EMPTY)
					.getItem() == VeldeniaModItems.DING_HUN_GU.get()
					&& ((entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr4.containerMenu).getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.YIN_GU.get()
							|| (entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr6.containerMenu).getSlots().get(1).getItem() : ItemStack.EMPTY)
									.getItem() == VeldeniaModItems.YANG_GU.get())
					&& (entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr8.containerMenu).getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.JINFEIGU.get()
					&& (entity instanceof Player _plr10 && _plr10.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr10.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.MUGANGU.get()
					&& (entity instanceof Player _plr12 && _plr12.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr12.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.SHUISHENGU.get()
					&& (entity instanceof Player _plr14 && _plr14.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr14.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getItem() == (Blocks.AIR.asItem())
					&& (entity instanceof Player _plr16 && _plr16.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr16.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.TUPIGU.get()
					&& (entity instanceof Player _plr18 && _plr18.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr18.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.YU_SHU_GU.get()
					&& (entity instanceof Player _plr20 && _plr20.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr20.containerMenu).getSlots().get(8).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.HUOXINGU.get()
					&& (entity instanceof Player _plr22 && _plr22.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr22.containerMenu).getSlots().get(9).getItem() : ItemStack.EMPTY)
							.getItem() == (Blocks.AIR.asItem())) {
				// This is the same cost and result as the score-5 branch: more than 200 niantou is
				// required, 200 is removed, and sanzhao4 becomes 36.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou > 200) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 200;
						_vars.sanzhao4 = 36;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("绑定完毕 杀招槽位4:太素涅槃相"), false);
				} else {
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("念头不足"), false);
				}
			}
		}
	}

	/**
	 * Returns the entity's value for the objective named by score, or 0 when no such objective
	 * exists. The holder is looked up by getScoreboardName. getOrCreatePlayerScore adds a zero
	 * entry when the holder has none, so the first read also creates that entry.
	 */
	private static int getEntityScore(String score, Entity entity) {
		net.minecraft.world.scores.Scoreboard scoreboard = entity.level().getScoreboard();
		net.minecraft.world.scores.Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}
}
