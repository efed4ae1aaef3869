/*
 * Sets sanzhao1 to 36 and takes 200 niantou from a player whose open mod menu holds a fixed item
 * layout in slots 0 to 9. The player's 太素涅槃相 score picks which of two layouts is accepted: at 5 or
 * more, slot 1 must be empty; below 5, slot 1 must hold YIN_GU or YANG_GU. Every other slot must
 * match the same item in both layouts. A mismatch ends the call without a message, while a
 * matching layout with too little niantou gets a failure message.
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
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;

public class TaiSuNiePanXiang1Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// There is no fallback between the branches: with a score of 5 or more, a YIN_GU or
		// YANG_GU in slot 1 fails the layout outright.
		if (getEntityScore("太素涅槃相", entity) >= 5) {
			// Slots 0 to 9 must hold, in order: DING_HUN_GU, empty, JINFEIGU, MUGANGU, SHUISHENGU,
			// empty, TUPIGU, YU_SHU_GU, HUOXINGU, empty. Empty slots match because ItemStack.EMPTY
			// reports air as its item. A non-player, or a player without the mod menu, reads EMPTY
			// everywhere and fails at slot 0.
			if ((entity instanceof Player _taMainhand && _taMainhand.containerMenu instanceof VeldeniaModMenus.MenuAccessor ta ? ta.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.getItem() == VeldeniaModItems.DING_HUN_GU.get()
					&& (entity instanceof Player _taMainhand1 && _taMainhand1.containerMenu instanceof VeldeniaModMenus.MenuAccessor ta ? ta.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem()
					&& (entity instanceof Player _taMainhand2 && _taMainhand2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ta ? ta.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.JINFEIGU.get()
					&& (entity instanceof Player _taMainhand3 && _taMainhand3.containerMenu instanceof VeldeniaModMenus.MenuAccessor ta ? ta.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.MUGANGU.get()
					&& (entity instanceof Player _taMainhand4 && _taMainhand4.containerMenu instanceof VeldeniaModMenus.MenuAccessor ta ? ta.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.SHUISHENGU.get()
					&& (entity instanceof Player _taMainhand5 && _taMainhand5.containerMenu instanceof VeldeniaModMenus.MenuAccessor ta ? ta.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem()
					&& (entity instanceof Player _taMainhand6 && _taMainhand6.containerMenu instanceof VeldeniaModMenus.MenuAccessor ta ? ta.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.TUPIGU.get()
					&& (entity instanceof Player _taMainhand7 && _taMainhand7.containerMenu instanceof VeldeniaModMenus.MenuAccessor ta ? ta.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.YU_SHU_GU.get()
					&& (entity instanceof Player _taMainhand8 && _taMainhand8.containerMenu instanceof VeldeniaModMenus.MenuAccessor ta ? ta.getSlots().get(8).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.HUOXINGU.get()
					&& (entity instanceof Player _taMainhand9 && _taMainhand9.containerMenu instanceof VeldeniaModMenus.MenuAccessor ta ? ta.getSlots().get(9).getItem() : ItemStack.EMPTY)
							.getItem() == Blocks.AIR.asItem()) {
				// The comparison is strict: niantou 200 fails, while 250 binds and leaves 50.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou) > 200) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou) - 200;
						// This overwrites any earlier value in sanzhao1.
						_vars.sanzhao1 = 36;
						_vars.markSyncDirty();
					}
					// The false flag sends the text to chat rather than the action bar, and only
					// server-side calls send it.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("绑定完毕 杀招槽位1:太素涅槃相"), false);
				} else {
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("念头不足"), false);
				}
			}
		} else {
			// Below score 5, slot 0 is checked first, then slot 1 against either of two items, and
			// then the remaining slots as one chain.
			if ((entity instanceof Player _taMainhand10 && _taMainhand10.containerMenu instanceof VeldeniaModMenus.MenuAccessor ta ? ta.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.getItem() == VeldeniaModItems.DING_HUN_GU.get()) {
				if (((entity instanceof Player _taMainhand11 && _taMainhand11.containerMenu instanceof VeldeniaModMenus.MenuAccessor ta ? ta.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.YIN_GU.get())
						|| ((entity instanceof Player _taMainhand12 && _taMainhand12.containerMenu instanceof VeldeniaModMenus.MenuAccessor ta ? ta.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.YANG_GU.get())) {
					// Slots 2 to 9 need exactly the same items and empty slots as in the score 5
					// layout.
					if ((entity instanceof Player _taMainhand13 && _taMainhand13.containerMenu instanceof VeldeniaModMenus.MenuAccessor ta ? ta.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.JINFEIGU.get()
							&& (entity instanceof Player _taMainhand14 && _taMainhand14.containerMenu instanceof VeldeniaModMenus.MenuAccessor ta ? ta.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getItem() == VeldeniaModItems.MUGANGU.get()
							&& (entity instanceof Player _taMainhand15 && _taMainhand15.containerMenu instanceof VeldeniaModMenus.MenuAccessor ta ? ta.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getItem() == VeldeniaModItems.SHUISHENGU.get()
							&& (entity instanceof Player _taMainhand16 && _taMainhand16.containerMenu instanceof VeldeniaModMenus.MenuAccessor ta ? ta.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getItem() == Blocks.AIR.asItem()
							&& (entity instanceof Player _taMainhand17 && _taMainhand17.containerMenu instanceof VeldeniaModMenus.MenuAccessor ta ? ta.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getItem() == VeldeniaModItems.TUPIGU.get()
							&& (entity instanceof Player _taMainhand18 && _taMainhand18.containerMenu instanceof VeldeniaModMenus.MenuAccessor ta ? ta.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getItem() == VeldeniaModItems.YU_SHU_GU.get()
							&& (entity instanceof Player _taMainhand19 && _taMainhand19.containerMenu instanceof VeldeniaModMenus.MenuAccessor ta ? ta.getSlots().get(8).getItem() : ItemStack.EMPTY)
									.getItem() == VeldeniaModItems.HUOXINGU.get()
							&& (entity instanceof Player _taMainhand20 && _taMainhand20.containerMenu instanceof VeldeniaModMenus.MenuAccessor ta ? ta.getSlots().get(9).getItem() : ItemStack.EMPTY)
									.getItem() == Blocks.AIR.asItem()) {
						// Same payment, the same strict 200 threshold and the same sanzhao1 value
						// as the score 5 path.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou) > 200) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou) - 200;
								_vars.sanzhao1 = 36;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("绑定完毕 杀招槽位1:太素涅槃相"), false);
						} else {
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("念头不足"), false);
						}
					}
				}
			}
		}
	}

	/**
	 * Returns 0 when the objective does not exist, so a player with no 太素涅槃相 objective takes the
	 * below-5 path.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null) {
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		}
		return 0;
	}
}
