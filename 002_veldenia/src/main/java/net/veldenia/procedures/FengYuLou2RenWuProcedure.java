/*
 * Fills a player's FengYuLou2 display text from a numeric task index. execute reads
 * FengYuLouGui_RenWu2 from the entity's PLAYER_VARIABLES attachment. For values 1 through 12 it
 * overwrites one title field, five content fields and three requirement fields with fixed text,
 * then calls markSyncDirty. Every branch writes all nine fields, clearing unused ones to empty
 * strings, so no line from an earlier index survives. The index must be set before the call, and
 * this method never changes it.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class FengYuLou2RenWuProcedure {
	/**
	 * The null guard makes a null entity a no-op instead of a NullPointerException on the first
	 * getData call.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each branch re-reads the index instead of using else-if. Since no branch writes
		// FengYuLouGui_RenWu2, at most one branch runs per call. For example, index 3 fails the
		// checks for 1 and 2, runs its own branch, then fails the checks for 4 to 12.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).FengYuLouGui_RenWu2 == 1) {
			{
				// The fields are written on the object getData returns, and markSyncDirty is then
				// called on that same object.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.FengYuLou2_RenWu1 = "任务:守卫";
				_vars.FengYuLou2_NeiRong1 = "城门站岗半天";
				_vars.FengYuLou2_NeiRong2 = "奖励:100块元石";
				// NeiRong3 to NeiRong5 are set to empty strings so that text from a previously
				// shown task with longer content does not remain beside this one.
				_vars.FengYuLou2_NeiRong3 = "";
				_vars.FengYuLou2_NeiRong4 = "";
				_vars.FengYuLou2_NeiRong5 = "";
				// Index 1 is the only entry with a real requirement, split over YaoQiu1 and
				// YaoQiu2. Every other index writes the no-requirement text to YaoQiu1 and clears
				// the rest.
				_vars.FengYuLou2_YaoQiu1 = "要求:修为三转";
				_vars.FengYuLou2_YaoQiu2 = "及以上";
				_vars.FengYuLou2_YaoQiu3 = "";
				// This is called last, after all nine fields are set, so one sync flag covers the
				// whole update.
				_vars.markSyncDirty();
			}
		}
		// Same write pattern as index 1. Only the strings and how they wrap across fields differ.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).FengYuLouGui_RenWu2 == 2) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.FengYuLou2_RenWu1 = "任务:万兽狼皮";
				// Long descriptions wrap across fields: the item name starts in NeiRong1 and ends
				// in NeiRong2, which pushes the reward text down to NeiRong3.
				_vars.FengYuLou2_NeiRong1 = "提交10张万兽";
				_vars.FengYuLou2_NeiRong2 = "狼皮";
				_vars.FengYuLou2_NeiRong3 = "奖励:6万块元石";
				_vars.FengYuLou2_NeiRong4 = "";
				_vars.FengYuLou2_NeiRong5 = "";
				_vars.FengYuLou2_YaoQiu1 = "要求:无";
				_vars.FengYuLou2_YaoQiu2 = "";
				_vars.FengYuLou2_YaoQiu3 = "";
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).FengYuLouGui_RenWu2 == 3) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.FengYuLou2_RenWu1 = "任务:万兽熊皮";
				_vars.FengYuLou2_NeiRong1 = "提交10张万兽";
				_vars.FengYuLou2_NeiRong2 = "熊皮";
				// The reward is split here as well, with its unit continuing in NeiRong4. Indices
				// 3 to 12 use this four-line content layout, index 2 uses three lines and index 1
				// uses two.
				_vars.FengYuLou2_NeiRong3 = "奖励:5万5千块";
				_vars.FengYuLou2_NeiRong4 = "元石";
				_vars.FengYuLou2_NeiRong5 = "";
				_vars.FengYuLou2_YaoQiu1 = "要求:无";
				_vars.FengYuLou2_YaoQiu2 = "";
				_vars.FengYuLou2_YaoQiu3 = "";
				_vars.markSyncDirty();
			}
		}
		// Indices 4 to 6 repeat the submission layout of 2 and 3, changing only the material named
		// and the reward amount.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).FengYuLouGui_RenWu2 == 4) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.FengYuLou2_RenWu1 = "任务:万兽羚皮";
				_vars.FengYuLou2_NeiRong1 = "提交10张万兽";
				_vars.FengYuLou2_NeiRong2 = "羚羊皮";
				_vars.FengYuLou2_NeiRong3 = "奖励:5万5千块";
				_vars.FengYuLou2_NeiRong4 = "元石";
				_vars.FengYuLou2_NeiRong5 = "";
				_vars.FengYuLou2_YaoQiu1 = "要求:无";
				_vars.FengYuLou2_YaoQiu2 = "";
				_vars.FengYuLou2_YaoQiu3 = "";
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).FengYuLouGui_RenWu2 == 5) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.FengYuLou2_RenWu1 = "任务:万兽犬皮";
				_vars.FengYuLou2_NeiRong1 = "提交10张万兽";
				_vars.FengYuLou2_NeiRong2 = "犬皮";
				_vars.FengYuLou2_NeiRong3 = "奖励:7万块";
				_vars.FengYuLou2_NeiRong4 = "元石";
				_vars.FengYuLou2_NeiRong5 = "";
				_vars.FengYuLou2_YaoQiu1 = "要求:无";
				_vars.FengYuLou2_YaoQiu2 = "";
				_vars.FengYuLou2_YaoQiu3 = "";
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).FengYuLouGui_RenWu2 == 6) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.FengYuLou2_RenWu1 = "任务:万兽虎皮";
				_vars.FengYuLou2_NeiRong1 = "提交10张万兽";
				_vars.FengYuLou2_NeiRong2 = "虎皮";
				_vars.FengYuLou2_NeiRong3 = "奖励:10万块";
				_vars.FengYuLou2_NeiRong4 = "元石";
				_vars.FengYuLou2_NeiRong5 = "";
				_vars.FengYuLou2_YaoQiu1 = "要求:无";
				_vars.FengYuLou2_YaoQiu2 = "";
				_vars.FengYuLou2_YaoQiu3 = "";
				_vars.markSyncDirty();
			}
		}
		// Index 7 asks for a single item instead of ten and keeps the four-line layout.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).FengYuLouGui_RenWu2 == 7) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.FengYuLou2_RenWu1 = "任务:四转魂魄";
				_vars.FengYuLou2_NeiRong1 = "提交1个四转魂";
				_vars.FengYuLou2_NeiRong2 = "魄";
				_vars.FengYuLou2_NeiRong3 = "奖励:5万块";
				_vars.FengYuLou2_NeiRong4 = "元石";
				_vars.FengYuLou2_NeiRong5 = "";
				_vars.FengYuLou2_YaoQiu1 = "要求:无";
				_vars.FengYuLou2_YaoQiu2 = "";
				_vars.FengYuLou2_YaoQiu3 = "";
				_vars.markSyncDirty();
			}
		}
		// Indices 8 through 12 form one group: the same count, layout and reward, with only the
		// element word in RenWu1 and NeiRong1 changing.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).FengYuLouGui_RenWu2 == 8) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.FengYuLou2_RenWu1 = "任务:金道蛊虫";
				_vars.FengYuLou2_NeiRong1 = "提交1个四转金";
				_vars.FengYuLou2_NeiRong2 = "道蛊虫";
				_vars.FengYuLou2_NeiRong3 = "奖励:25万块";
				_vars.FengYuLou2_NeiRong4 = "元石";
				_vars.FengYuLou2_NeiRong5 = "";
				_vars.FengYuLou2_YaoQiu1 = "要求:无";
				_vars.FengYuLou2_YaoQiu2 = "";
				_vars.FengYuLou2_YaoQiu3 = "";
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).FengYuLouGui_RenWu2 == 9) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.FengYuLou2_RenWu1 = "任务:木道蛊虫";
				_vars.FengYuLou2_NeiRong1 = "提交1个四转木";
				_vars.FengYuLou2_NeiRong2 = "道蛊虫";
				_vars.FengYuLou2_NeiRong3 = "奖励:25万块";
				_vars.FengYuLou2_NeiRong4 = "元石";
				_vars.FengYuLou2_NeiRong5 = "";
				_vars.FengYuLou2_YaoQiu1 = "要求:无";
				_vars.FengYuLou2_YaoQiu2 = "";
				_vars.FengYuLou2_YaoQiu3 = "";
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).FengYuLouGui_RenWu2 == 10) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.FengYuLou2_RenWu1 = "任务:水道蛊虫";
				_vars.FengYuLou2_NeiRong1 = "提交1个四转水";
				_vars.FengYuLou2_NeiRong2 = "道蛊虫";
				_vars.FengYuLou2_NeiRong3 = "奖励:25万块";
				_vars.FengYuLou2_NeiRong4 = "元石";
				_vars.FengYuLou2_NeiRong5 = "";
				_vars.FengYuLou2_YaoQiu1 = "要求:无";
				_vars.FengYuLou2_YaoQiu2 = "";
				_vars.FengYuLou2_YaoQiu3 = "";
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).FengYuLouGui_RenWu2 == 11) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.FengYuLou2_RenWu1 = "任务:炎道蛊虫";
				_vars.FengYuLou2_NeiRong1 = "提交1个四转炎";
				_vars.FengYuLou2_NeiRong2 = "道蛊虫";
				_vars.FengYuLou2_NeiRong3 = "奖励:25万块";
				_vars.FengYuLou2_NeiRong4 = "元石";
				_vars.FengYuLou2_NeiRong5 = "";
				_vars.FengYuLou2_YaoQiu1 = "要求:无";
				_vars.FengYuLou2_YaoQiu2 = "";
				_vars.FengYuLou2_YaoQiu3 = "";
				_vars.markSyncDirty();
			}
		}
		// Index 12 is the highest handled. Zero, negative values and anything above 12 match no
		// branch, so the fields keep their old text and markSyncDirty is not called.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).FengYuLouGui_RenWu2 == 12) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.FengYuLou2_RenWu1 = "任务:土道蛊虫";
				_vars.FengYuLou2_NeiRong1 = "提交1个四转土";
				_vars.FengYuLou2_NeiRong2 = "道蛊虫";
				_vars.FengYuLou2_NeiRong3 = "奖励:25万块";
				_vars.FengYuLou2_NeiRong4 = "元石";
				_vars.FengYuLou2_NeiRong5 = "";
				_vars.FengYuLou2_YaoQiu1 = "要求:无";
				_vars.FengYuLou2_YaoQiu2 = "";
				_vars.FengYuLou2_YaoQiu3 = "";
				_vars.markSyncDirty();
			}
		}
	}
}
