/*
 * Records on the source entity's player variables which kind of entity it is dealing with, as a
 * numeric index, and a paired amount tied to that kind. The execute method tests the target
 * entity's class against thirty-five entity types and, on a match, writes both values into the
 * source's PLAYER_VARIABLES attachment. After both writes it marks the attachment for syncing.
 * Indices run from 1 to 35 in the order of the checks. Amounts come only from the set 50, 100,
 * 500, 1000 and 10000. If no listed type matches, neither value changes and nothing is marked for
 * syncing.
 */
package net.veldenia.procedures;

import net.veldenia.entity.BiaoEntity;
import net.veldenia.entity.BingJiaoShaEntity;
import net.veldenia.entity.BingLinShaEntity;
import net.veldenia.entity.BingPoLongWenShaEntity;
import net.veldenia.entity.BishuilingEntity;
import net.veldenia.entity.CangyuelingjunEntity;
import net.veldenia.entity.DianLangEntity;
import net.veldenia.entity.DianXiongEntity;
import net.veldenia.entity.FengHuoYingEntity;
import net.veldenia.entity.HanYuanBingShaEntity;
import net.veldenia.entity.HaoDianLangEntity;
import net.veldenia.entity.HhongtaofuhailingEntity;
import net.veldenia.entity.HuEntity;
import net.veldenia.entity.HuiLangEntity;
import net.veldenia.entity.HuoyanxiongEntity;
import net.veldenia.entity.JiFengLveYunDiaoEntity;
import net.veldenia.entity.JinfenghuEntity;
import net.veldenia.entity.JinrenwanghuEntity;
import net.veldenia.entity.LanFengSunEntity;
import net.veldenia.entity.LeiDianLangEntity;
import net.veldenia.entity.LeiGuanTouLangEntity;
import net.veldenia.entity.LiaoyuanhuoxiongEntity;
import net.veldenia.entity.LieGangFengYingEntity;
import net.veldenia.entity.LieyanxiongEntity;
import net.veldenia.entity.ShanMaiDiYanQuanEntity;
import net.veldenia.entity.ShuilingyangEntity;
import net.veldenia.entity.TuLangEntity;
import net.veldenia.entity.TuQuanEntity;
import net.veldenia.entity.XiongshabaihuEntity;
import net.veldenia.entity.XuanShuangBingShaEntity;
import net.veldenia.entity.YanXuQuanEntity;
import net.veldenia.entity.YaoGuangFengSunEntity;
import net.veldenia.entity.YaoYaQuanEntity;
import net.veldenia.entity.YuanyuelinEntity;
import net.veldenia.entity.YueAoYanQuanEntity;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

/**
 * Holds only the static execute method and no state, so callers need no instance and each call
 * stands alone.
 */
public class NuDao10Procedure {
	/**
	 * Reads only the runtime class of entity and writes only to sourceentity, whose attachment
	 * must carry the nudaolanwei_10_1 and nudaolanwei_10 fields. Both fields are doubles, so every
	 * index and amount below is stored as a whole-number double such as 12.0 or 1000.0.
	 */
	public static void execute(Entity entity, Entity sourceentity) {
		// With either argument null there is nothing to test or nothing to write into, so the call
		// returns with no change at all.
		if (entity == null || sourceentity == null)
			return;
		// The first ten type tests form one else-if chain, so at most one of these ten branches
		// runs on a call.
		if (entity instanceof DianLangEntity) {
			{
				// The index written here, 1, is the first of a sequence that rises by one with
				// each type test down to 35 at the last check.
				double _setval = 1;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10_1 = _setval;
			}
			{
				// The amount is written after the index in every branch, so both are set before
				// the sync mark that follows.
				double _setval = 50;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10 = _setval;
				// Marking dirty only after both fields are written means one pending sync carries
				// the new index and amount together. Without this call the new values would stay
				// on the side that ran this code.
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
		} else if (entity instanceof HuiLangEntity) {
			{
				// Index 2 with amount 50, the same amount as index 1, so the amount alone does not
				// tell the matched types apart; the index does.
				double _setval = 2;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10_1 = _setval;
			}
			{
				double _setval = 50;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10 = _setval;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
		} else if (entity instanceof TuLangEntity) {
			{
				double _setval = 3;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10_1 = _setval;
			}
			{
				double _setval = 50;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10 = _setval;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
		} else if (entity instanceof HaoDianLangEntity) {
			{
				double _setval = 4;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10_1 = _setval;
			}
			{
				// Within this chain the amounts are not ordered by index: index 4 gets 100 while
				// index 7 later gets 50 again.
				double _setval = 100;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10 = _setval;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
		} else if (entity instanceof LeiDianLangEntity) {
			{
				// Worked case: a LeiDianLangEntity target skips the four earlier tests, lands
				// here, and leaves the source with index 5.0 and amount 500.0.
				double _setval = 5;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10_1 = _setval;
			}
			{
				double _setval = 500;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10 = _setval;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
		} else if (entity instanceof LeiGuanTouLangEntity) {
			{
				double _setval = 6;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10_1 = _setval;
			}
			{
				// 1000 is the largest amount any branch of the else-if chain sets; 10000 appears
				// only among the separate checks below.
				double _setval = 1000;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10 = _setval;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
		} else if (entity instanceof DianXiongEntity) {
			{
				double _setval = 7;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10_1 = _setval;
			}
			{
				double _setval = 50;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10 = _setval;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
		} else if (entity instanceof HuoyanxiongEntity) {
			{
				double _setval = 8;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10_1 = _setval;
			}
			{
				double _setval = 100;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10 = _setval;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
		} else if (entity instanceof LiaoyuanhuoxiongEntity) {
			{
				double _setval = 9;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10_1 = _setval;
			}
			{
				double _setval = 1000;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10 = _setval;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
		} else if (entity instanceof LieyanxiongEntity) {
			{
				// Last branch of the else-if chain; an entity that matched none of its ten types
				// goes on to the separate checks below with nothing written yet.
				double _setval = 10;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10_1 = _setval;
			}
			{
				double _setval = 500;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10 = _setval;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
		}
		// From here on each type is tested in its own if, not chained with else, so every one of
		// the remaining twenty-five checks runs on every call, even after an earlier branch has
		// matched.
		if (entity instanceof HuEntity) {
			{
				double _setval = 11;
				// Index 11 continues the count straight on from the chain above; nothing resets it
				// between the two groups.
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10_1 = _setval;
			}
			{
				double _setval = 100;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10 = _setval;
				// Every independent branch calls markSyncDirty again, so an entity that passed
				// several of these tests would mark the attachment once per matching branch.
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
		}
		// Because these tests are independent, if one entity passed more than one of them, the
		// last matching branch would decide both stored values, since each branch overwrites both
		// fields.
		if (entity instanceof JinfenghuEntity) {
			{
				double _setval = 12;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10_1 = _setval;
			}
			{
				double _setval = 500;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10 = _setval;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
		}
		if (entity instanceof JinrenwanghuEntity) {
			{
				double _setval = 13;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10_1 = _setval;
			}
			{
				double _setval = 1000;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10 = _setval;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
		}
		if (entity instanceof BiaoEntity) {
			{
				double _setval = 14;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10_1 = _setval;
			}
			{
				double _setval = 1000;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10 = _setval;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
		}
		if (entity instanceof XiongshabaihuEntity) {
			{
				double _setval = 15;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10_1 = _setval;
			}
			{
				// First branch to set the largest amount, 10000. Index 15 pairs with it.
				double _setval = 10000;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10 = _setval;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
		}
		// Index 16 again uses 50, the smallest amount, so the amounts restart low while the index
		// keeps rising.
		if (entity instanceof ShuilingyangEntity) {
			{
				double _setval = 16;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10_1 = _setval;
			}
			{
				// From index 11 onward the amounts follow a repeating climb, such as 50, 100, 500,
				// 1000 and 10000 for indices 16 to 20.
				double _setval = 50;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10 = _setval;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
		}
		if (entity instanceof BishuilingEntity) {
			{
				double _setval = 17;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10_1 = _setval;
			}
			{
				double _setval = 100;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10 = _setval;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
		}
		if (entity instanceof YuanyuelinEntity) {
			{
				double _setval = 18;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10_1 = _setval;
			}
			{
				double _setval = 500;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10 = _setval;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
		}
		if (entity instanceof CangyuelingjunEntity) {
			{
				double _setval = 19;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10_1 = _setval;
			}
			{
				double _setval = 1000;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10 = _setval;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
		}
		// Index 20 closes its group with 10000, the highest amount, before the next group starts
		// again at 50.
		if (entity instanceof HhongtaofuhailingEntity) {
			{
				double _setval = 20;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10_1 = _setval;
			}
			{
				double _setval = 10000;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10 = _setval;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
		}
		// Worked case: a TuQuanEntity target matches none of the ten chained types and none of the
		// independent checks before this one, so the source ends with index 21.0 and amount 50.0.
		if (entity instanceof TuQuanEntity) {
			{
				double _setval = 21;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10_1 = _setval;
			}
			{
				double _setval = 50;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10 = _setval;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
		}
		if (entity instanceof YanXuQuanEntity) {
			{
				double _setval = 22;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10_1 = _setval;
			}
			{
				double _setval = 100;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10 = _setval;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
		}
		if (entity instanceof YaoYaQuanEntity) {
			{
				double _setval = 23;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10_1 = _setval;
			}
			{
				double _setval = 500;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10 = _setval;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
		}
		if (entity instanceof YueAoYanQuanEntity) {
			{
				double _setval = 24;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10_1 = _setval;
			}
			{
				double _setval = 1000;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10 = _setval;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
		}
		// Index 25 with amount 10000 ends the next group; indices 21 to 25 climb through 50, 100,
		// 500, 1000 and 10000.
		if (entity instanceof ShanMaiDiYanQuanEntity) {
			{
				double _setval = 25;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10_1 = _setval;
			}
			{
				double _setval = 10000;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10 = _setval;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
		}
		// Indices 26 to 30 repeat the same climb of amounts, from 50 here up to 10000 at index 30.
		if (entity instanceof BingJiaoShaEntity) {
			{
				double _setval = 26;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10_1 = _setval;
			}
			{
				double _setval = 50;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10 = _setval;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
		}
		if (entity instanceof BingLinShaEntity) {
			{
				double _setval = 27;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10_1 = _setval;
			}
			{
				double _setval = 100;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10 = _setval;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
		}
		if (entity instanceof XuanShuangBingShaEntity) {
			{
				double _setval = 28;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10_1 = _setval;
			}
			{
				double _setval = 500;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10 = _setval;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
		}
		if (entity instanceof HanYuanBingShaEntity) {
			{
				double _setval = 29;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10_1 = _setval;
			}
			{
				double _setval = 1000;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10 = _setval;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
		}
		if (entity instanceof BingPoLongWenShaEntity) {
			{
				double _setval = 30;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10_1 = _setval;
			}
			{
				// 10000 here, at index 30, is the fourth of the five places the highest amount is
				// written.
				double _setval = 10000;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10 = _setval;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
		}
		// The last group starts at index 31 with 50 and climbs with each check to 10000 at index
		// 35.
		if (entity instanceof LanFengSunEntity) {
			{
				double _setval = 31;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10_1 = _setval;
			}
			{
				double _setval = 50;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10 = _setval;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
		}
		if (entity instanceof FengHuoYingEntity) {
			{
				double _setval = 32;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10_1 = _setval;
			}
			{
				double _setval = 100;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10 = _setval;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
		}
		if (entity instanceof LieGangFengYingEntity) {
			{
				double _setval = 33;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10_1 = _setval;
			}
			{
				double _setval = 500;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10 = _setval;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
		}
		if (entity instanceof YaoGuangFengSunEntity) {
			{
				double _setval = 34;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10_1 = _setval;
			}
			{
				double _setval = 1000;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10 = _setval;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
		}
		// Last check, giving index 35, the highest the method ever writes.
		if (entity instanceof JiFengLveYunDiaoEntity) {
			{
				double _setval = 35;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10_1 = _setval;
			}
			{
				// Amount 10000 again closes the final group. After this block the method ends with
				// no return value; its only effect is on the source entity's attachment.
				double _setval = 10000;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei_10 = _setval;
				sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
		}
	}
}
