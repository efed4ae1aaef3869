/*
 * Fills the nine FengYuLou3_* text fields of the entity's PLAYER_VARIABLES with the title, content
 * lines and requirement lines of one task, chosen by FengYuLouGui_RenWu3.
 * FengYuLouGuiGaiGUIDaKaiShiProcedure rolls that value in 1..12 and then calls this method. Each
 * value from 1 to 12 has its own if-block, and each block overwrites all nine fields before
 * calling markSyncDirty. The blocks are plain ifs rather than else-ifs, but none of them changes
 * FengYuLouGui_RenWu3, so at most one block runs per call.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class FengYuLou3RenWuProcedure {
	public static void execute(Entity entity) {
		// A null entity has no attached data to read, so the method returns before any getData
		// call.
		if (entity == null)
			return;
		// Value 1 is the only task whose requirement takes two lines (YaoQiu1 and YaoQiu2), and
		// its reward sits on NeiRong2 rather than NeiRong3.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).FengYuLouGui_RenWu3 == 1) {
			{
				// Each block fetches the attachment again instead of reusing an earlier reference,
				// so every block is self-contained.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.FengYuLou3_RenWu1 = "任务:守卫";
				_vars.FengYuLou3_NeiRong1 = "城门站岗半天";
				_vars.FengYuLou3_NeiRong2 = "奖励:100块元石";
				// The unused lines are set to "" instead of being skipped, so no text from a
				// previously chosen task survives in those fields.
				_vars.FengYuLou3_NeiRong3 = "";
				_vars.FengYuLou3_NeiRong4 = "";
				_vars.FengYuLou3_NeiRong5 = "";
				_vars.FengYuLou3_YaoQiu1 = "要求:修为三转";
				_vars.FengYuLou3_YaoQiu2 = "及以上";
				_vars.FengYuLou3_YaoQiu3 = "";
				_vars.markSyncDirty();
			}
		}
		// Value 2 puts the whole reward on NeiRong3 and leaves NeiRong4 empty; from this case
		// onward YaoQiu1 is the only filled requirement line.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).FengYuLouGui_RenWu3 == 2) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.FengYuLou3_RenWu1 = "任务:万兽狼皮";
				_vars.FengYuLou3_NeiRong1 = "提交10张万兽";
				_vars.FengYuLou3_NeiRong2 = "狼皮";
				// Task text is split over fixed line slots, so a long reward runs onto the next
				// NeiRong field instead of being stored in one string.
				_vars.FengYuLou3_NeiRong3 = "奖励:6万块元石";
				_vars.FengYuLou3_NeiRong4 = "";
				_vars.FengYuLou3_NeiRong5 = "";
				_vars.FengYuLou3_YaoQiu1 = "要求:无";
				_vars.FengYuLou3_YaoQiu2 = "";
				_vars.FengYuLou3_YaoQiu3 = "";
				_vars.markSyncDirty();
			}
		}
		// Values 3 through 12 share a layout: title, item text split over NeiRong1 and NeiRong2,
		// the reward starting on NeiRong3 and ending on NeiRong4, and NeiRong5 empty.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).FengYuLouGui_RenWu3 == 3) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.FengYuLou3_RenWu1 = "任务:万兽熊皮";
				_vars.FengYuLou3_NeiRong1 = "提交10张万兽";
				_vars.FengYuLou3_NeiRong2 = "熊皮";
				// Here the reward wraps. NeiRong3 holds the prefix and amount, and NeiRong4 holds
				// the remaining word, so a display that shows NeiRong3 but not NeiRong4 would cut
				// the reward text.
				_vars.FengYuLou3_NeiRong3 = "奖励:5万5千块";
				_vars.FengYuLou3_NeiRong4 = "元石";
				_vars.FengYuLou3_NeiRong5 = "";
				_vars.FengYuLou3_YaoQiu1 = "要求:无";
				_vars.FengYuLou3_YaoQiu2 = "";
				_vars.FengYuLou3_YaoQiu3 = "";
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).FengYuLouGui_RenWu3 == 4) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.FengYuLou3_RenWu1 = "任务:万兽羚皮";
				_vars.FengYuLou3_NeiRong1 = "提交10张万兽";
				_vars.FengYuLou3_NeiRong2 = "羚羊皮";
				_vars.FengYuLou3_NeiRong3 = "奖励:5万5千块";
				_vars.FengYuLou3_NeiRong4 = "元石";
				_vars.FengYuLou3_NeiRong5 = "";
				_vars.FengYuLou3_YaoQiu1 = "要求:无";
				_vars.FengYuLou3_YaoQiu2 = "";
				_vars.FengYuLou3_YaoQiu3 = "";
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).FengYuLouGui_RenWu3 == 5) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.FengYuLou3_RenWu1 = "任务:万兽犬皮";
				_vars.FengYuLou3_NeiRong1 = "提交10张万兽";
				_vars.FengYuLou3_NeiRong2 = "犬皮";
				_vars.FengYuLou3_NeiRong3 = "奖励:7万块";
				_vars.FengYuLou3_NeiRong4 = "元石";
				_vars.FengYuLou3_NeiRong5 = "";
				_vars.FengYuLou3_YaoQiu1 = "要求:无";
				_vars.FengYuLou3_YaoQiu2 = "";
				_vars.FengYuLou3_YaoQiu3 = "";
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).FengYuLouGui_RenWu3 == 6) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.FengYuLou3_RenWu1 = "任务:万兽虎皮";
				_vars.FengYuLou3_NeiRong1 = "提交10张万兽";
				_vars.FengYuLou3_NeiRong2 = "虎皮";
				_vars.FengYuLou3_NeiRong3 = "奖励:10万块";
				_vars.FengYuLou3_NeiRong4 = "元石";
				_vars.FengYuLou3_NeiRong5 = "";
				_vars.FengYuLou3_YaoQiu1 = "要求:无";
				_vars.FengYuLou3_YaoQiu2 = "";
				_vars.FengYuLou3_YaoQiu3 = "";
				_vars.markSyncDirty();
			}
		}
		// Value 7 asks for a count of 1 in NeiRong1, where values 2 to 6 ask for 10.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).FengYuLouGui_RenWu3 == 7) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.FengYuLou3_RenWu1 = "任务:四转魂魄";
				_vars.FengYuLou3_NeiRong1 = "提交1个四转魂";
				_vars.FengYuLou3_NeiRong2 = "魄";
				_vars.FengYuLou3_NeiRong3 = "奖励:5万块";
				_vars.FengYuLou3_NeiRong4 = "元石";
				_vars.FengYuLou3_NeiRong5 = "";
				_vars.FengYuLou3_YaoQiu1 = "要求:无";
				_vars.FengYuLou3_YaoQiu2 = "";
				_vars.FengYuLou3_YaoQiu3 = "";
				_vars.markSyncDirty();
			}
		}
		// Values 8 to 12 carry the same reward text and differ only in the single character naming
		// the item in RenWu1 and NeiRong1.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).FengYuLouGui_RenWu3 == 8) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.FengYuLou3_RenWu1 = "任务:金道蛊虫";
				_vars.FengYuLou3_NeiRong1 = "提交1个四转金";
				_vars.FengYuLou3_NeiRong2 = "道蛊虫";
				_vars.FengYuLou3_NeiRong3 = "奖励:25万块";
				_vars.FengYuLou3_NeiRong4 = "元石";
				_vars.FengYuLou3_NeiRong5 = "";
				_vars.FengYuLou3_YaoQiu1 = "要求:无";
				_vars.FengYuLou3_YaoQiu2 = "";
				_vars.FengYuLou3_YaoQiu3 = "";
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).FengYuLouGui_RenWu3 == 9) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.FengYuLou3_RenWu1 = "任务:木道蛊虫";
				_vars.FengYuLou3_NeiRong1 = "提交1个四转木";
				_vars.FengYuLou3_NeiRong2 = "道蛊虫";
				_vars.FengYuLou3_NeiRong3 = "奖励:25万块";
				_vars.FengYuLou3_NeiRong4 = "元石";
				_vars.FengYuLou3_NeiRong5 = "";
				_vars.FengYuLou3_YaoQiu1 = "要求:无";
				_vars.FengYuLou3_YaoQiu2 = "";
				_vars.FengYuLou3_YaoQiu3 = "";
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).FengYuLouGui_RenWu3 == 10) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.FengYuLou3_RenWu1 = "任务:水道蛊虫";
				_vars.FengYuLou3_NeiRong1 = "提交1个四转水";
				_vars.FengYuLou3_NeiRong2 = "道蛊虫";
				_vars.FengYuLou3_NeiRong3 = "奖励:25万块";
				_vars.FengYuLou3_NeiRong4 = "元石";
				_vars.FengYuLou3_NeiRong5 = "";
				_vars.FengYuLou3_YaoQiu1 = "要求:无";
				_vars.FengYuLou3_YaoQiu2 = "";
				_vars.FengYuLou3_YaoQiu3 = "";
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).FengYuLouGui_RenWu3 == 11) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.FengYuLou3_RenWu1 = "任务:炎道蛊虫";
				_vars.FengYuLou3_NeiRong1 = "提交1个四转炎";
				_vars.FengYuLou3_NeiRong2 = "道蛊虫";
				_vars.FengYuLou3_NeiRong3 = "奖励:25万块";
				_vars.FengYuLou3_NeiRong4 = "元石";
				_vars.FengYuLou3_NeiRong5 = "";
				_vars.FengYuLou3_YaoQiu1 = "要求:无";
				_vars.FengYuLou3_YaoQiu2 = "";
				_vars.FengYuLou3_YaoQiu3 = "";
				_vars.markSyncDirty();
			}
		}
		// This is the last block. A value below 1 or above 12 matches no branch, leaves all nine
		// fields as they were, and skips markSyncDirty.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).FengYuLouGui_RenWu3 == 12) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.FengYuLou3_RenWu1 = "任务:土道蛊虫";
				_vars.FengYuLou3_NeiRong1 = "提交1个四转土";
				_vars.FengYuLou3_NeiRong2 = "道蛊虫";
				_vars.FengYuLou3_NeiRong3 = "奖励:25万块";
				_vars.FengYuLou3_NeiRong4 = "元石";
				_vars.FengYuLou3_NeiRong5 = "";
				_vars.FengYuLou3_YaoQiu1 = "要求:无";
				_vars.FengYuLou3_YaoQiu2 = "";
				_vars.FengYuLou3_YaoQiu3 = "";
				_vars.markSyncDirty();
			}
		}
	}
}
