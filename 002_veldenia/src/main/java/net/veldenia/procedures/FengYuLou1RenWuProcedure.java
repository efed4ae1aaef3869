/*
 * Fills the nine FengYuLou1 text fields of an entity's player variables according to the number in
 * FengYuLouGui_RenWu1. The method reads that selector from the PLAYER_VARIABLES attachment and
 * compares it with each value from 1 to 12. The matching branch overwrites every text field with
 * one fixed set of lines and then calls markSyncDirty. Branches change only the FengYuLou1 fields,
 * never the selector, so at most one branch runs per call. Calling it again with the same selector
 * rewrites identical strings.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class FengYuLou1RenWuProcedure {
	/**
	 * A selector outside 1 to 12, such as 0 or 13, matches no branch, so the fields keep whatever
	 * an earlier call wrote and markSyncDirty is not called.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Selector 1 is the only entry that puts its reward in NeiRong2 and spreads its
		// requirement over two lines, YaoQiu1 and YaoQiu2; every other entry leaves YaoQiu2 blank.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).FengYuLouGui_RenWu1 == 1) {
			{
				// The attachment is fetched again into a local, so the nine assignments and the
				// sync flag all act on the one object returned here.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.FengYuLou1_RenWu1 = "任务:守卫";
				_vars.FengYuLou1_NeiRong1 = "城门站岗半天";
				_vars.FengYuLou1_NeiRong2 = "奖励:100块元石";
				// Unused lines are set to the empty string rather than skipped; otherwise
				// switching from selector 3, whose NeiRong4 holds text, to selector 2 would leave
				// that stale line behind.
				_vars.FengYuLou1_NeiRong3 = "";
				_vars.FengYuLou1_NeiRong4 = "";
				_vars.FengYuLou1_NeiRong5 = "";
				_vars.FengYuLou1_YaoQiu1 = "要求:修为三转";
				// The requirement is split across YaoQiu1 and YaoQiu2 and reads in that order.
				_vars.FengYuLou1_YaoQiu2 = "及以上";
				_vars.FengYuLou1_YaoQiu3 = "";
				// markSyncDirty follows the last assignment, so the flag is raised only after all
				// nine fields hold one consistent set.
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).FengYuLouGui_RenWu1 == 2) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// From selector 2 on, the item name runs from NeiRong1 into NeiRong2, and the
				// reward starts in NeiRong3, one line lower than for selector 1.
				_vars.FengYuLou1_RenWu1 = "任务:万兽狼皮";
				_vars.FengYuLou1_NeiRong1 = "提交10张万兽";
				_vars.FengYuLou1_NeiRong2 = "狼皮";
				_vars.FengYuLou1_NeiRong3 = "奖励:6万块元石";
				_vars.FengYuLou1_NeiRong4 = "";
				_vars.FengYuLou1_NeiRong5 = "";
				_vars.FengYuLou1_YaoQiu1 = "要求:无";
				_vars.FengYuLou1_YaoQiu2 = "";
				_vars.FengYuLou1_YaoQiu3 = "";
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).FengYuLouGui_RenWu1 == 3) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.FengYuLou1_RenWu1 = "任务:万兽熊皮";
				_vars.FengYuLou1_NeiRong1 = "提交10张万兽";
				_vars.FengYuLou1_NeiRong2 = "熊皮";
				// Selectors 3 to 12 split the reward over NeiRong3 and NeiRong4 and leave only
				// NeiRong5 blank; selector 2 fits its reward in NeiRong3 alone.
				_vars.FengYuLou1_NeiRong3 = "奖励:5万5千块";
				_vars.FengYuLou1_NeiRong4 = "元石";
				_vars.FengYuLou1_NeiRong5 = "";
				_vars.FengYuLou1_YaoQiu1 = "要求:无";
				_vars.FengYuLou1_YaoQiu2 = "";
				_vars.FengYuLou1_YaoQiu3 = "";
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).FengYuLouGui_RenWu1 == 4) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.FengYuLou1_RenWu1 = "任务:万兽羚皮";
				_vars.FengYuLou1_NeiRong1 = "提交10张万兽";
				_vars.FengYuLou1_NeiRong2 = "羚羊皮";
				_vars.FengYuLou1_NeiRong3 = "奖励:5万5千块";
				_vars.FengYuLou1_NeiRong4 = "元石";
				_vars.FengYuLou1_NeiRong5 = "";
				_vars.FengYuLou1_YaoQiu1 = "要求:无";
				_vars.FengYuLou1_YaoQiu2 = "";
				_vars.FengYuLou1_YaoQiu3 = "";
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).FengYuLouGui_RenWu1 == 5) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.FengYuLou1_RenWu1 = "任务:万兽犬皮";
				_vars.FengYuLou1_NeiRong1 = "提交10张万兽";
				_vars.FengYuLou1_NeiRong2 = "犬皮";
				_vars.FengYuLou1_NeiRong3 = "奖励:7万块";
				_vars.FengYuLou1_NeiRong4 = "元石";
				_vars.FengYuLou1_NeiRong5 = "";
				_vars.FengYuLou1_YaoQiu1 = "要求:无";
				_vars.FengYuLou1_YaoQiu2 = "";
				_vars.FengYuLou1_YaoQiu3 = "";
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).FengYuLouGui_RenWu1 == 6) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.FengYuLou1_RenWu1 = "任务:万兽虎皮";
				_vars.FengYuLou1_NeiRong1 = "提交10张万兽";
				_vars.FengYuLou1_NeiRong2 = "虎皮";
				_vars.FengYuLou1_NeiRong3 = "奖励:10万块";
				_vars.FengYuLou1_NeiRong4 = "元石";
				_vars.FengYuLou1_NeiRong5 = "";
				_vars.FengYuLou1_YaoQiu1 = "要求:无";
				_vars.FengYuLou1_YaoQiu2 = "";
				_vars.FengYuLou1_YaoQiu3 = "";
				_vars.markSyncDirty();
			}
		}
		// Selectors 7 to 12 ask for one submitted item instead of the ten that selectors 2 to 6
		// ask for, as the NeiRong1 text shows.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).FengYuLouGui_RenWu1 == 7) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.FengYuLou1_RenWu1 = "任务:四转魂魄";
				_vars.FengYuLou1_NeiRong1 = "提交1个四转魂";
				_vars.FengYuLou1_NeiRong2 = "魄";
				_vars.FengYuLou1_NeiRong3 = "奖励:5万块";
				_vars.FengYuLou1_NeiRong4 = "元石";
				_vars.FengYuLou1_NeiRong5 = "";
				_vars.FengYuLou1_YaoQiu1 = "要求:无";
				_vars.FengYuLou1_YaoQiu2 = "";
				_vars.FengYuLou1_YaoQiu3 = "";
				_vars.markSyncDirty();
			}
		}
		// Selectors 8 to 12 share the same reward and requirement lines and differ only in RenWu1
		// and in the item named across NeiRong1 and NeiRong2.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).FengYuLouGui_RenWu1 == 8) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.FengYuLou1_RenWu1 = "任务:金道蛊虫";
				_vars.FengYuLou1_NeiRong1 = "提交1个四转金";
				_vars.FengYuLou1_NeiRong2 = "道蛊虫";
				_vars.FengYuLou1_NeiRong3 = "奖励:25万块";
				_vars.FengYuLou1_NeiRong4 = "元石";
				_vars.FengYuLou1_NeiRong5 = "";
				_vars.FengYuLou1_YaoQiu1 = "要求:无";
				_vars.FengYuLou1_YaoQiu2 = "";
				_vars.FengYuLou1_YaoQiu3 = "";
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).FengYuLouGui_RenWu1 == 9) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.FengYuLou1_RenWu1 = "任务:木道蛊虫";
				_vars.FengYuLou1_NeiRong1 = "提交1个四转木道";
				_vars.FengYuLou1_NeiRong2 = "道蛊虫";
				_vars.FengYuLou1_NeiRong3 = "奖励:25万块";
				_vars.FengYuLou1_NeiRong4 = "元石";
				_vars.FengYuLou1_NeiRong5 = "";
				_vars.FengYuLou1_YaoQiu1 = "要求:无";
				_vars.FengYuLou1_YaoQiu2 = "";
				_vars.FengYuLou1_YaoQiu3 = "";
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).FengYuLouGui_RenWu1 == 10) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.FengYuLou1_RenWu1 = "任务:水道蛊虫";
				_vars.FengYuLou1_NeiRong1 = "提交1个四转水";
				_vars.FengYuLou1_NeiRong2 = "道蛊虫";
				_vars.FengYuLou1_NeiRong3 = "奖励:25万块";
				_vars.FengYuLou1_NeiRong4 = "元石";
				_vars.FengYuLou1_NeiRong5 = "";
				_vars.FengYuLou1_YaoQiu1 = "要求:无";
				_vars.FengYuLou1_YaoQiu2 = "";
				_vars.FengYuLou1_YaoQiu3 = "";
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).FengYuLouGui_RenWu1 == 11) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.FengYuLou1_RenWu1 = "任务:炎道蛊虫";
				_vars.FengYuLou1_NeiRong1 = "提交1个四转炎";
				_vars.FengYuLou1_NeiRong2 = "道蛊虫";
				_vars.FengYuLou1_NeiRong3 = "奖励:25万块";
				_vars.FengYuLou1_NeiRong4 = "元石";
				_vars.FengYuLou1_NeiRong5 = "";
				_vars.FengYuLou1_YaoQiu1 = "要求:无";
				_vars.FengYuLou1_YaoQiu2 = "";
				_vars.FengYuLou1_YaoQiu3 = "";
				_vars.markSyncDirty();
			}
		}
		// Selector 12 is the highest value handled; a new entry needs another branch of this same
		// shape that writes all nine fields and ends with markSyncDirty.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).FengYuLouGui_RenWu1 == 12) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.FengYuLou1_RenWu1 = "任务:土道蛊虫";
				_vars.FengYuLou1_NeiRong1 = "提交1个四转土";
				_vars.FengYuLou1_NeiRong2 = "道蛊虫";
				_vars.FengYuLou1_NeiRong3 = "奖励:25万块";
				_vars.FengYuLou1_NeiRong4 = "元石";
				_vars.FengYuLou1_NeiRong5 = "";
				_vars.FengYuLou1_YaoQiu1 = "要求:无";
				_vars.FengYuLou1_YaoQiu2 = "";
				_vars.FengYuLou1_YaoQiu3 = "";
				_vars.markSyncDirty();
			}
		}
	}
}
