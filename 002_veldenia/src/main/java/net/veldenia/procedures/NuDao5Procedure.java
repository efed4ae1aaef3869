/*
 * Records, on the player variables of the entity passed as sourceentity, which of 35 checked
 * entity types the first argument belongs to, as an index from 1 to 35 in nudaolanwei_5_1 and a
 * paired amount in nudaolanwei_5. The class holds no state. Every matching branch does the same
 * thing: it reads the variable attachment with getData, writes both fields, and then calls
 * markSyncDirty. If the entity matches none of the types, nothing is written.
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

public class NuDao5Procedure {
	/**
	 * Both arguments must be non-null. The type of entity picks the values, and sourceentity is
	 * the one whose variables are written. Nothing is returned; the only effect is the overwrite
	 * of the two fields.
	 */
	public static void execute(Entity entity, Entity sourceentity) {
		// Both references are dereferenced below (instanceof needs entity and getData needs
		// sourceentity), so a null for either ends the call with no change.
		if (entity == null || sourceentity == null)
			return;
		// The first ten checks form one else-if chain, so at most one of indices 1 to 10 is
		// written in this part, and the earliest matching type in the chain wins.
		if (entity instanceof DianLangEntity) {
			{
				// The attachment is fetched from sourceentity, not from entity, so the checked
				// entity's own data is never touched.
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Index 1 goes with amount 50; indices 2 and 3 below get the same amount of 50, so
				// only the index tells these three types apart.
				_vars.nudaolanwei_5_1 = 1;
				_vars.nudaolanwei_5 = 50;
				// markSyncDirty runs after both fields are assigned, so the flag covers the index
				// and the amount together.
				_vars.markSyncDirty();
			}
		} else if (entity instanceof HuiLangEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_5_1 = 2;
				_vars.nudaolanwei_5 = 50;
				_vars.markSyncDirty();
			}
		} else if (entity instanceof TuLangEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_5_1 = 3;
				_vars.nudaolanwei_5 = 50;
				_vars.markSyncDirty();
			}
		} else if (entity instanceof HaoDianLangEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Worked case: a HaoDianLangEntity leaves nudaolanwei_5_1 = 4 and nudaolanwei_5 =
				// 100.
				_vars.nudaolanwei_5_1 = 4;
				_vars.nudaolanwei_5 = 100;
				_vars.markSyncDirty();
			}
		} else if (entity instanceof LeiDianLangEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_5_1 = 5;
				_vars.nudaolanwei_5 = 500;
				_vars.markSyncDirty();
			}
		} else if (entity instanceof LeiGuanTouLangEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Within the chain the amounts go 50, 50, 50, 100, 500, 1000 for indices 1 to 6,
				// then start again at 50 for index 7.
				_vars.nudaolanwei_5_1 = 6;
				_vars.nudaolanwei_5 = 1000;
				_vars.markSyncDirty();
			}
		} else if (entity instanceof DianXiongEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_5_1 = 7;
				_vars.nudaolanwei_5 = 50;
				_vars.markSyncDirty();
			}
		} else if (entity instanceof HuoyanxiongEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_5_1 = 8;
				_vars.nudaolanwei_5 = 100;
				_vars.markSyncDirty();
			}
		} else if (entity instanceof LiaoyuanhuoxiongEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Index 9 carries 1000 while index 10 below carries 500, so a larger index does
				// not always mean a larger amount.
				_vars.nudaolanwei_5_1 = 9;
				_vars.nudaolanwei_5 = 1000;
				_vars.markSyncDirty();
			}
		} else if (entity instanceof LieyanxiongEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_5_1 = 10;
				_vars.nudaolanwei_5 = 500;
				_vars.markSyncDirty();
			}
		}
		// From here on, each check is a separate if, not an else-if. Every remaining test still
		// runs after a match, and if entity is an instance of more than one checked type, the last
		// matching block's values are the ones left in place.
		if (entity instanceof HuEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_5_1 = 11;
				// Indices 11 to 15 carry 100, 500, 1000, 1000 and 10000.
				_vars.nudaolanwei_5 = 100;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof JinfenghuEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_5_1 = 12;
				_vars.nudaolanwei_5 = 500;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof JinrenwanghuEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_5_1 = 13;
				_vars.nudaolanwei_5 = 1000;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof BiaoEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_5_1 = 14;
				_vars.nudaolanwei_5 = 1000;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof XiongshabaihuEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_5_1 = 15;
				// Amount 10000 is the largest value written, and it appears only at indices 15,
				// 20, 25, 30 and 35, the last slot of each run of five.
				_vars.nudaolanwei_5 = 10000;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof ShuilingyangEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// From index 16 onward, each run of five indices follows the same amount sequence:
				// 50, 100, 500, 1000, 10000.
				_vars.nudaolanwei_5_1 = 16;
				_vars.nudaolanwei_5 = 50;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof BishuilingEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_5_1 = 17;
				_vars.nudaolanwei_5 = 100;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof YuanyuelinEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Worked case: a YuanyuelinEntity is the third type of the run starting at 16, so
				// it gets index 18 and amount 500.
				_vars.nudaolanwei_5_1 = 18;
				_vars.nudaolanwei_5 = 500;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof CangyuelingjunEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_5_1 = 19;
				_vars.nudaolanwei_5 = 1000;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof HhongtaofuhailingEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_5_1 = 20;
				_vars.nudaolanwei_5 = 10000;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof TuQuanEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Index 21 restarts the run at amount 50, like indices 16, 26 and 31.
				_vars.nudaolanwei_5_1 = 21;
				_vars.nudaolanwei_5 = 50;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof YanXuQuanEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_5_1 = 22;
				_vars.nudaolanwei_5 = 100;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof YaoYaQuanEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_5_1 = 23;
				_vars.nudaolanwei_5 = 500;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof YueAoYanQuanEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_5_1 = 24;
				_vars.nudaolanwei_5 = 1000;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof ShanMaiDiYanQuanEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Index 25 closes the run that starts at 21, with amount 10000.
				_vars.nudaolanwei_5_1 = 25;
				_vars.nudaolanwei_5 = 10000;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof BingJiaoShaEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_5_1 = 26;
				_vars.nudaolanwei_5 = 50;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof BingLinShaEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Worked case: a BingLinShaEntity is the second type of the run starting at 26, so
				// it gets index 27 and amount 100.
				_vars.nudaolanwei_5_1 = 27;
				_vars.nudaolanwei_5 = 100;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof XuanShuangBingShaEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_5_1 = 28;
				_vars.nudaolanwei_5 = 500;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof HanYuanBingShaEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_5_1 = 29;
				_vars.nudaolanwei_5 = 1000;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof BingPoLongWenShaEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_5_1 = 30;
				_vars.nudaolanwei_5 = 10000;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof LanFengSunEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Index 31 opens the last run, at amount 50.
				_vars.nudaolanwei_5_1 = 31;
				_vars.nudaolanwei_5 = 50;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof FengHuoYingEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_5_1 = 32;
				_vars.nudaolanwei_5 = 100;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof LieGangFengYingEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_5_1 = 33;
				_vars.nudaolanwei_5 = 500;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof YaoGuangFengSunEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_5_1 = 34;
				_vars.nudaolanwei_5 = 1000;
				_vars.markSyncDirty();
			}
		}
		// This is the last check, so a JiFengLveYunDiaoEntity overrides any earlier match, leaving
		// index 35 and amount 10000.
		if (entity instanceof JiFengLveYunDiaoEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_5_1 = 35;
				_vars.nudaolanwei_5 = 10000;
				_vars.markSyncDirty();
			}
		}
	}
}
