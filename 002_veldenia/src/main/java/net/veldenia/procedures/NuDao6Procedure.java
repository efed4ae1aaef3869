/*
 * Maps the runtime type of a target entity to a fixed pair of numbers and stores that pair in the
 * source entity's PlayerVariables data. The first ten type tests form one else-if chain, and the
 * remaining twenty-five are separate if blocks that are each checked in turn. Every match writes
 * an index into nudaolanwei_6_1 and an amount into nudaolanwei_6, then calls markSyncDirty. If
 * nothing matches, both fields keep whatever values they already held. The pair is only ever
 * overwritten here, never added to or read.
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
 * Stateless holder for the single static entry point; all of its effects land on the source
 * entity's attached data.
 */
public class NuDao6Procedure {
	/**
	 * The entity argument is only used for instanceof tests, and sourceentity is the only object
	 * whose data is changed. The result is the last matching assignment of the index (1 to 35) and
	 * the amount (50, 100, 500, 1000 or 10000).
	 */
	public static void execute(Entity entity, Entity sourceentity) {
		// Both arguments are needed, because the type test reads entity and every branch reads
		// data from sourceentity. With either one null, the method returns before any field is
		// touched.
		if (entity == null || sourceentity == null)
			return;
		// The first ten tests are exclusive. After one of them matches, the rest of this chain is
		// skipped, but the independent checks below still run.
		if (entity instanceof DianLangEntity) {
			{
				// Each branch fetches the PlayerVariables from sourceentity again rather than
				// sharing one reference. The fetch sits in its own inner block, so the same _vars
				// name can be reused in every branch.
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_6_1 = 1.0;
				_vars.nudaolanwei_6 = 50.0;
				// Both fields are assigned before markSyncDirty is called, so the flag is raised
				// only once the pair is complete.
				_vars.markSyncDirty();
			}
		} else if (entity instanceof HuiLangEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_6_1 = 2.0;
				_vars.nudaolanwei_6 = 50.0;
				_vars.markSyncDirty();
			}
		} else if (entity instanceof TuLangEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_6_1 = 3.0;
				_vars.nudaolanwei_6 = 50.0;
				_vars.markSyncDirty();
			}
		} else if (entity instanceof HaoDianLangEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_6_1 = 4.0;
				// The amount does not follow the index in this chain. For example, index 4 gets
				// 100, index 5 gets 500 and index 6 gets 1000, but index 7 drops back to 50.
				_vars.nudaolanwei_6 = 100.0;
				_vars.markSyncDirty();
			}
		} else if (entity instanceof LeiDianLangEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_6_1 = 5.0;
				_vars.nudaolanwei_6 = 500.0;
				_vars.markSyncDirty();
			}
		} else if (entity instanceof LeiGuanTouLangEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_6_1 = 6.0;
				_vars.nudaolanwei_6 = 1000.0;
				_vars.markSyncDirty();
			}
		} else if (entity instanceof DianXiongEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_6_1 = 7.0;
				_vars.nudaolanwei_6 = 50.0;
				_vars.markSyncDirty();
			}
		} else if (entity instanceof HuoyanxiongEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_6_1 = 8.0;
				_vars.nudaolanwei_6 = 100.0;
				_vars.markSyncDirty();
			}
		} else if (entity instanceof LiaoyuanhuoxiongEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Index 9 gets 1000 while index 10 below gets 500, so the amounts within this
				// chain are not ordered by index.
				_vars.nudaolanwei_6_1 = 9.0;
				_vars.nudaolanwei_6 = 1000.0;
				_vars.markSyncDirty();
			}
		} else if (entity instanceof LieyanxiongEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_6_1 = 10.0;
				_vars.nudaolanwei_6 = 500.0;
				_vars.markSyncDirty();
			}
		}
		// From here on every test is a plain if rather than else-if, so all of them are evaluated
		// even after an earlier match. If an entity were an instance of more than one listed
		// class, the later block would overwrite both fields, and the pair from the last match
		// would be the one kept.
		if (entity instanceof HuEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The group from index 11 to 15 runs 100, 500, 1000, 1000, 10000. This differs
				// from the later groups, which start at 50.
				_vars.nudaolanwei_6_1 = 11.0;
				_vars.nudaolanwei_6 = 100.0;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof JinfenghuEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_6_1 = 12.0;
				_vars.nudaolanwei_6 = 500.0;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof JinrenwanghuEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_6_1 = 13.0;
				_vars.nudaolanwei_6 = 1000.0;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof BiaoEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_6_1 = 14.0;
				_vars.nudaolanwei_6 = 1000.0;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof XiongshabaihuEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_6_1 = 15.0;
				// Index 15 is the first pair in this group to store 10000, the largest amount
				// written anywhere in the method.
				_vars.nudaolanwei_6 = 10000.0;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof ShuilingyangEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// From index 16 onward, each run of five indices repeats the amounts 50, 100, 500,
				// 1000 and 10000 in that order. For example, index 16 stores 50 and index 20
				// stores 10000.
				_vars.nudaolanwei_6_1 = 16.0;
				_vars.nudaolanwei_6 = 50.0;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof BishuilingEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_6_1 = 17.0;
				_vars.nudaolanwei_6 = 100.0;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof YuanyuelinEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_6_1 = 18.0;
				_vars.nudaolanwei_6 = 500.0;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof CangyuelingjunEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_6_1 = 19.0;
				_vars.nudaolanwei_6 = 1000.0;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof HhongtaofuhailingEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_6_1 = 20.0;
				_vars.nudaolanwei_6 = 10000.0;
				_vars.markSyncDirty();
			}
		}
		// Index 21 opens the next run of five with an amount of 50, following the same pattern as
		// indices 16 to 20.
		if (entity instanceof TuQuanEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_6_1 = 21.0;
				_vars.nudaolanwei_6 = 50.0;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof YanXuQuanEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_6_1 = 22.0;
				_vars.nudaolanwei_6 = 100.0;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof YaoYaQuanEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_6_1 = 23.0;
				_vars.nudaolanwei_6 = 500.0;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof YueAoYanQuanEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_6_1 = 24.0;
				_vars.nudaolanwei_6 = 1000.0;
				_vars.markSyncDirty();
			}
		}
		// Index 25 closes its run of five with 10000, the same position that 10000 holds in the
		// runs ending at 20, 30 and 35.
		if (entity instanceof ShanMaiDiYanQuanEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_6_1 = 25.0;
				_vars.nudaolanwei_6 = 10000.0;
				_vars.markSyncDirty();
			}
		}
		// The run from index 26 to 30 follows the same ascending amounts, from 50 at 26 up to
		// 10000 at 30.
		if (entity instanceof BingJiaoShaEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_6_1 = 26.0;
				_vars.nudaolanwei_6 = 50.0;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof BingLinShaEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_6_1 = 27.0;
				_vars.nudaolanwei_6 = 100.0;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof XuanShuangBingShaEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_6_1 = 28.0;
				_vars.nudaolanwei_6 = 500.0;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof HanYuanBingShaEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_6_1 = 29.0;
				_vars.nudaolanwei_6 = 1000.0;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof BingPoLongWenShaEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_6_1 = 30.0;
				_vars.nudaolanwei_6 = 10000.0;
				_vars.markSyncDirty();
			}
		}
		// Index 31 begins the final run of five, again starting from an amount of 50.
		if (entity instanceof LanFengSunEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_6_1 = 31.0;
				_vars.nudaolanwei_6 = 50.0;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof FengHuoYingEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_6_1 = 32.0;
				_vars.nudaolanwei_6 = 100.0;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof LieGangFengYingEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_6_1 = 33.0;
				_vars.nudaolanwei_6 = 500.0;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof YaoGuangFengSunEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_6_1 = 34.0;
				_vars.nudaolanwei_6 = 1000.0;
				_vars.markSyncDirty();
			}
		}
		// This is the last check, so a match here decides the stored pair no matter what any
		// earlier block wrote.
		if (entity instanceof JiFengLveYunDiaoEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Index 35 is the highest value this method stores in nudaolanwei_6_1, and it is
				// paired with the amount 10000.
				_vars.nudaolanwei_6_1 = 35.0;
				_vars.nudaolanwei_6 = 10000.0;
				_vars.markSyncDirty();
			}
		}
	}
}
