/*
 * Records on the source entity which of thirty-five listed entity types the target entity belongs
 * to: an id from 1 to 35 goes in nudaolanwei_8_1 and an amount from 50 to 10000 goes in
 * nudaolanwei_8. The target's type is tested with instanceof, while the variables are read and
 * written on sourceentity only. The first ten types form one if/else-if chain, and the other
 * twenty-five each have a separate if, so testing continues after a match. Each matching branch
 * assigns both fields and then calls markSyncDirty, and the class keeps no state of its own
 * between calls.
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
 * Holds only the static execute method and no fields, so callers invoke it without creating an
 * instance.
 */
public class NuDao8Procedure {
	// Stores the beast type id and its value in slot 8 of the source entity's variables.
	public static void execute(Entity entity, Entity sourceentity) {
		// If either argument is null, the method returns before any variables are fetched, so
		// nothing is written. A target of none of the listed types also leaves both fields at
		// their earlier values.
		if (entity == null || sourceentity == null)
			return;
		// This chain stops at the first matching type, so at most one of the ids 1 to 10 is
		// assigned here. For example, a LeiDianLangEntity target skips the first four tests and
		// gets id 5 with amount 500.
		if (entity instanceof DianLangEntity) {
			{
				// The attachment comes from sourceentity, not entity, so the source entity
				// receives the record of the target's type. Each branch fetches its own reference
				// rather than sharing one fetched before the tests.
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_8_1 = 1;
				_vars.nudaolanwei_8 = 50;
				// markSyncDirty runs only after both fields are assigned, so a single call follows
				// each complete pair of writes.
				_vars.markSyncDirty();
			}
		} else if (entity instanceof HuiLangEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_8_1 = 2;
				_vars.nudaolanwei_8 = 50;
				_vars.markSyncDirty();
			}
		} else if (entity instanceof TuLangEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_8_1 = 3;
				_vars.nudaolanwei_8 = 50;
				_vars.markSyncDirty();
			}
		} else if (entity instanceof HaoDianLangEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Amounts in this chain do not rise with the id. Ids 1 to 3 and 7 give 50, ids 4
				// and 8 give 100, ids 5 and 10 give 500, and ids 6 and 9 give 1000.
				_vars.nudaolanwei_8_1 = 4;
				_vars.nudaolanwei_8 = 100;
				_vars.markSyncDirty();
			}
		} else if (entity instanceof LeiDianLangEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_8_1 = 5;
				_vars.nudaolanwei_8 = 500;
				_vars.markSyncDirty();
			}
		} else if (entity instanceof LeiGuanTouLangEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_8_1 = 6;
				_vars.nudaolanwei_8 = 1000;
				_vars.markSyncDirty();
			}
		} else if (entity instanceof DianXiongEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_8_1 = 7;
				_vars.nudaolanwei_8 = 50;
				_vars.markSyncDirty();
			}
		} else if (entity instanceof HuoyanxiongEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_8_1 = 8;
				_vars.nudaolanwei_8 = 100;
				_vars.markSyncDirty();
			}
		} else if (entity instanceof LiaoyuanhuoxiongEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_8_1 = 9;
				_vars.nudaolanwei_8 = 1000;
				_vars.markSyncDirty();
			}
		} else if (entity instanceof LieyanxiongEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_8_1 = 10;
				_vars.nudaolanwei_8 = 500;
				_vars.markSyncDirty();
			}
		}
		// From here on, each test is its own if and not part of the chain above, so every later
		// test still runs after a match. A target that passes more than one instanceof check keeps
		// the id and amount of the last match, because each later branch overwrites both fields.
		if (entity instanceof HuEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_8_1 = 11;
				_vars.nudaolanwei_8 = 100;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof JinfenghuEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_8_1 = 12;
				_vars.nudaolanwei_8 = 500;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof JinrenwanghuEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_8_1 = 13;
				_vars.nudaolanwei_8 = 1000;
				_vars.markSyncDirty();
			}
		}
		// BiaoEntity gets 1000, the same amount as id 13. The ids 11 to 15 therefore give 100,
		// 500, 1000, 1000 and 10000, and this group has no 50 entry.
		if (entity instanceof BiaoEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_8_1 = 14;
				_vars.nudaolanwei_8 = 1000;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof XiongshabaihuEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_8_1 = 15;
				// 10000 is the largest amount assigned anywhere in the method. It goes only to ids
				// 15, 20, 25, 30 and 35.
				_vars.nudaolanwei_8 = 10000;
				_vars.markSyncDirty();
			}
		}
		// From id 16 on, each run of five ids repeats the amounts 50, 100, 500, 1000 and 10000 in
		// order: 16 to 20, 21 to 25, 26 to 30 and 31 to 35. For example, BishuilingEntity at id 17
		// is second in its run and gets 100.
		if (entity instanceof ShuilingyangEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_8_1 = 16;
				_vars.nudaolanwei_8 = 50;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof BishuilingEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_8_1 = 17;
				_vars.nudaolanwei_8 = 100;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof YuanyuelinEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_8_1 = 18;
				_vars.nudaolanwei_8 = 500;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof CangyuelingjunEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_8_1 = 19;
				_vars.nudaolanwei_8 = 1000;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof HhongtaofuhailingEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_8_1 = 20;
				_vars.nudaolanwei_8 = 10000;
				_vars.markSyncDirty();
			}
		}
		// Ids 21 to 25 follow the same five-step amounts as 16 to 20. A YaoYaQuanEntity target,
		// third in this run, gets id 23 and 500.
		if (entity instanceof TuQuanEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_8_1 = 21;
				_vars.nudaolanwei_8 = 50;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof YanXuQuanEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_8_1 = 22;
				_vars.nudaolanwei_8 = 100;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof YaoYaQuanEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_8_1 = 23;
				_vars.nudaolanwei_8 = 500;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof YueAoYanQuanEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_8_1 = 24;
				_vars.nudaolanwei_8 = 1000;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof ShanMaiDiYanQuanEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_8_1 = 25;
				_vars.nudaolanwei_8 = 10000;
				_vars.markSyncDirty();
			}
		}
		// Ids 26 to 30 repeat the pattern again, so BingJiaoShaEntity starts this run with 50 and
		// BingPoLongWenShaEntity ends it with 10000.
		if (entity instanceof BingJiaoShaEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_8_1 = 26;
				_vars.nudaolanwei_8 = 50;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof BingLinShaEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_8_1 = 27;
				_vars.nudaolanwei_8 = 100;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof XuanShuangBingShaEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_8_1 = 28;
				_vars.nudaolanwei_8 = 500;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof HanYuanBingShaEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_8_1 = 29;
				_vars.nudaolanwei_8 = 1000;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof BingPoLongWenShaEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_8_1 = 30;
				_vars.nudaolanwei_8 = 10000;
				_vars.markSyncDirty();
			}
		}
		// The last run, ids 31 to 35, starts here with 50. Like every branch after the first
		// chain, it is reached even when an earlier test already matched.
		if (entity instanceof LanFengSunEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_8_1 = 31;
				_vars.nudaolanwei_8 = 50;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof FengHuoYingEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_8_1 = 32;
				_vars.nudaolanwei_8 = 100;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof LieGangFengYingEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_8_1 = 33;
				_vars.nudaolanwei_8 = 500;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof YaoGuangFengSunEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_8_1 = 34;
				_vars.nudaolanwei_8 = 1000;
				_vars.markSyncDirty();
			}
		}
		// This is the final test, so a match here is never overwritten. A JiFengLveYunDiaoEntity
		// target always ends with id 35 and amount 10000, whatever earlier branch also ran.
		if (entity instanceof JiFengLveYunDiaoEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_8_1 = 35;
				_vars.nudaolanwei_8 = 10000;
				_vars.markSyncDirty();
			}
		}
	}
}
