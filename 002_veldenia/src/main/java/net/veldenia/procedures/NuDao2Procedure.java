/*
 * Records, on the player-variable data attached to the source entity, which of a fixed set of
 * entity types the target entity is. It stores this as an index from 1 to 35, paired with an
 * amount of 50, 100, 500, 1000 or 10000. The single static method tests the target against each
 * type in turn; the first ten tests form one else-if chain and the other twenty-five are
 * independent checks, so an entity matching several of them ends with the pair from the last
 * match. A target matching no listed type leaves the data untouched.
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
 * Has no fields; callers use only the static execute method, so no instance is needed.
 */
public class NuDao2Procedure {
	/**
	 * entity is the one whose type is tested, while sourceentity only holds the data that gets
	 * written, so swapping the arguments changes which object is checked and which is updated.
	 */
	public static void execute(Entity entity, Entity sourceentity) {
		// Both arguments are needed, entity for the type tests and sourceentity for getData, so a
		// null in either ends the call before any field changes.
		if (entity == null || sourceentity == null)
			return;
		// Start of the else-if chain for indices 1 to 10; once one of these tests passes, the rest
		// of the chain is skipped, but the separate checks from index 11 onward still run.
		if (entity instanceof DianLangEntity) {
			// The data is fetched inside each branch rather than once up front, so getData is
			// called only after a test passes; an unlisted entity never triggers it.
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// The indices run from 1 to 35 in the same order as the tests, and each type has its
			// own number.
			_vars.nudaolanwei_2_1 = (double) 1;
			// In this chain the amounts do not rise with the index; index 7 drops back to 50 after
			// index 6 got 1000.
			_vars.nudaolanwei_2 = (double) 50;
			// Called only after both fields are written, so both new values are in place when it
			// runs.
			_vars.markSyncDirty();
		} else if (entity instanceof HuiLangEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaolanwei_2_1 = (double) 2;
			_vars.nudaolanwei_2 = (double) 50;
			_vars.markSyncDirty();
		} else if (entity instanceof TuLangEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaolanwei_2_1 = (double) 3;
			_vars.nudaolanwei_2 = (double) 50;
			_vars.markSyncDirty();
		} else if (entity instanceof HaoDianLangEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaolanwei_2_1 = (double) 4;
			// Index 4 gets 100, the first amount in the chain above 50.
			_vars.nudaolanwei_2 = (double) 100;
			_vars.markSyncDirty();
		} else if (entity instanceof LeiDianLangEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaolanwei_2_1 = (double) 5;
			_vars.nudaolanwei_2 = (double) 500;
			_vars.markSyncDirty();
		} else if (entity instanceof LeiGuanTouLangEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaolanwei_2_1 = (double) 6;
			// Index 6 gets 1000, the largest amount any branch of this chain assigns; no chain
			// entry reaches 10000.
			_vars.nudaolanwei_2 = (double) 1000;
			_vars.markSyncDirty();
		} else if (entity instanceof DianXiongEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaolanwei_2_1 = (double) 7;
			_vars.nudaolanwei_2 = (double) 50;
			_vars.markSyncDirty();
		} else if (entity instanceof HuoyanxiongEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaolanwei_2_1 = (double) 8;
			_vars.nudaolanwei_2 = (double) 100;
			_vars.markSyncDirty();
		} else if (entity instanceof LiaoyuanhuoxiongEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// Index 9 gets 1000 and the next index, 10, gets 500, again breaking any rising order.
			_vars.nudaolanwei_2_1 = (double) 9;
			_vars.nudaolanwei_2 = (double) 1000;
			_vars.markSyncDirty();
		} else if (entity instanceof LieyanxiongEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaolanwei_2_1 = (double) 10;
			_vars.nudaolanwei_2 = (double) 500;
			_vars.markSyncDirty();
		}
		// From here each test is its own if, not an else-if, so it runs even when a chain type
		// already matched; if both match, this later write replaces the earlier pair.
		if (entity instanceof HuEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaolanwei_2_1 = (double) 11;
			_vars.nudaolanwei_2 = (double) 100;
			_vars.markSyncDirty();
		}
		// Same pattern as above, with index 12 paired with 500.
		if (entity instanceof JinfenghuEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaolanwei_2_1 = (double) 12;
			_vars.nudaolanwei_2 = (double) 500;
			_vars.markSyncDirty();
		}
		if (entity instanceof JinrenwanghuEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaolanwei_2_1 = (double) 13;
			_vars.nudaolanwei_2 = (double) 1000;
			_vars.markSyncDirty();
		}
		// Index 14 repeats the 1000 of index 13; outside the chain, this is the only pair of
		// consecutive indices that share an amount.
		if (entity instanceof BiaoEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaolanwei_2_1 = (double) 14;
			_vars.nudaolanwei_2 = (double) 1000;
			_vars.markSyncDirty();
		}
		// First use of 10000; from here every fifth index (15, 20, 25, 30, 35) gets 10000.
		if (entity instanceof XiongshabaihuEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaolanwei_2_1 = (double) 15;
			_vars.nudaolanwei_2 = (double) 10000;
			_vars.markSyncDirty();
		}
		// Indices 16 to 35 come in runs of five with amounts 50, 100, 500, 1000 and 10000 in that
		// order; for example index 18 gets 500 and index 19 gets 1000.
		if (entity instanceof ShuilingyangEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaolanwei_2_1 = (double) 16;
			_vars.nudaolanwei_2 = (double) 50;
			_vars.markSyncDirty();
		}
		if (entity instanceof BishuilingEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaolanwei_2_1 = (double) 17;
			_vars.nudaolanwei_2 = (double) 100;
			_vars.markSyncDirty();
		}
		if (entity instanceof YuanyuelinEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaolanwei_2_1 = (double) 18;
			_vars.nudaolanwei_2 = (double) 500;
			_vars.markSyncDirty();
		}
		if (entity instanceof CangyuelingjunEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaolanwei_2_1 = (double) 19;
			_vars.nudaolanwei_2 = (double) 1000;
			_vars.markSyncDirty();
		}
		// Index 20 closes the second run of five with 10000.
		if (entity instanceof HhongtaofuhailingEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaolanwei_2_1 = (double) 20;
			_vars.nudaolanwei_2 = (double) 10000;
			_vars.markSyncDirty();
		}
		// Index 21 starts the next run, so the amount drops back to 50.
		if (entity instanceof TuQuanEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaolanwei_2_1 = (double) 21;
			_vars.nudaolanwei_2 = (double) 50;
			_vars.markSyncDirty();
		}
		if (entity instanceof YanXuQuanEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaolanwei_2_1 = (double) 22;
			_vars.nudaolanwei_2 = (double) 100;
			_vars.markSyncDirty();
		}
		if (entity instanceof YaoYaQuanEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaolanwei_2_1 = (double) 23;
			_vars.nudaolanwei_2 = (double) 500;
			_vars.markSyncDirty();
		}
		if (entity instanceof YueAoYanQuanEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaolanwei_2_1 = (double) 24;
			_vars.nudaolanwei_2 = (double) 1000;
			_vars.markSyncDirty();
		}
		if (entity instanceof ShanMaiDiYanQuanEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaolanwei_2_1 = (double) 25;
			_vars.nudaolanwei_2 = (double) 10000;
			_vars.markSyncDirty();
		}
		// Index 26 starts the fourth run at 50; its run ends with index 30 at 10000.
		if (entity instanceof BingJiaoShaEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaolanwei_2_1 = (double) 26;
			_vars.nudaolanwei_2 = (double) 50;
			_vars.markSyncDirty();
		}
		if (entity instanceof BingLinShaEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaolanwei_2_1 = (double) 27;
			_vars.nudaolanwei_2 = (double) 100;
			_vars.markSyncDirty();
		}
		if (entity instanceof XuanShuangBingShaEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaolanwei_2_1 = (double) 28;
			_vars.nudaolanwei_2 = (double) 500;
			_vars.markSyncDirty();
		}
		if (entity instanceof HanYuanBingShaEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaolanwei_2_1 = (double) 29;
			_vars.nudaolanwei_2 = (double) 1000;
			_vars.markSyncDirty();
		}
		if (entity instanceof BingPoLongWenShaEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaolanwei_2_1 = (double) 30;
			_vars.nudaolanwei_2 = (double) 10000;
			_vars.markSyncDirty();
		}
		// Last run of five, indices 31 to 35, again starting at 50.
		if (entity instanceof LanFengSunEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaolanwei_2_1 = (double) 31;
			_vars.nudaolanwei_2 = (double) 50;
			_vars.markSyncDirty();
		}
		if (entity instanceof FengHuoYingEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaolanwei_2_1 = (double) 32;
			_vars.nudaolanwei_2 = (double) 100;
			_vars.markSyncDirty();
		}
		if (entity instanceof LieGangFengYingEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaolanwei_2_1 = (double) 33;
			_vars.nudaolanwei_2 = (double) 500;
			_vars.markSyncDirty();
		}
		if (entity instanceof YaoGuangFengSunEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaolanwei_2_1 = (double) 34;
			_vars.nudaolanwei_2 = (double) 1000;
			_vars.markSyncDirty();
		}
		// Index 35 is the highest, and because this is the final test, its pair is never
		// overwritten within the same call.
		if (entity instanceof JiFengLveYunDiaoEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaolanwei_2_1 = (double) 35;
			_vars.nudaolanwei_2 = (double) 10000;
			// The fields keep these values after the call returns; nothing here clears them when a
			// later call matches no type.
			_vars.markSyncDirty();
		}
	}
}
