/*
 * Records which of 35 entity classes the given entity belongs to, by writing a code from 1 to 35
 * and a paired amount into the player-variables attachment of the source entity. The single method
 * tests the entity against each class in turn, and each match sets both fields and then calls
 * markSyncDirty. Nothing else is read or returned, so the effect lives entirely in those two
 * fields, which other code reads. If the entity matches none of the classes, the attachment is
 * left untouched.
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
 * Stateless holder for a static procedure. It keeps no fields, so calls from any caller share only
 * the data stored on the entities passed in.
 */
public class NuDao3Procedure {
	/**
	 * The entity is the one whose class is checked, and sourceentity is the one whose attachment
	 * is written. Swapping them would tag the wrong entity.
	 */
	public static void execute(Entity entity, Entity sourceentity) {
		// Either argument being null ends the call before any attachment is fetched or changed.
		if (entity == null || sourceentity == null)
			return;
		// The first ten checks form one else-if chain, so only the first class that matches within
		// it runs.
		if (entity instanceof DianLangEntity) {
			// getData on the attachment type returns the holder's PlayerVariables, creating the
			// default if it is absent, so the fields below are set on that live object.
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// The code written here is 1, and codes rise by one per branch, through 35 in the last
			// check.
			_vars.nudaolanwei_3_1 = 1;
			_vars.nudaolanwei_3 = 50.0;
			// Each branch calls this after both assignments, so both new values are marked
			// together. Leaving it out would change the fields without that flag.
			_vars.markSyncDirty();
		} else if (entity instanceof HuiLangEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaolanwei_3_1 = 2;
			_vars.nudaolanwei_3 = 50.0;
			_vars.markSyncDirty();
		} else if (entity instanceof TuLangEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaolanwei_3_1 = 3;
			_vars.nudaolanwei_3 = 50.0;
			_vars.markSyncDirty();
		} else if (entity instanceof HaoDianLangEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaolanwei_3_1 = 4;
			// Within the chain, amounts are not ordered by code. For example, code 4 gets 100,
			// code 5 gets 500 and code 6 gets 1000, but code 7 drops back to 50.
			_vars.nudaolanwei_3 = 100.0;
			_vars.markSyncDirty();
		} else if (entity instanceof LeiDianLangEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaolanwei_3_1 = 5;
			_vars.nudaolanwei_3 = 500.0;
			_vars.markSyncDirty();
		} else if (entity instanceof LeiGuanTouLangEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaolanwei_3_1 = 6;
			_vars.nudaolanwei_3 = 1000.0;
			_vars.markSyncDirty();
		} else if (entity instanceof DianXiongEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaolanwei_3_1 = 7;
			_vars.nudaolanwei_3 = 50.0;
			_vars.markSyncDirty();
		} else if (entity instanceof HuoyanxiongEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaolanwei_3_1 = 8;
			_vars.nudaolanwei_3 = 100.0;
			_vars.markSyncDirty();
		} else if (entity instanceof LiaoyuanhuoxiongEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaolanwei_3_1 = 9;
			_vars.nudaolanwei_3 = 1000.0;
			_vars.markSyncDirty();
		} else if (entity instanceof LieyanxiongEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaolanwei_3_1 = 10;
			_vars.nudaolanwei_3 = 500.0;
			_vars.markSyncDirty();
		}
		// From here on, each check is a separate if rather than part of the chain. An entity that
		// is an instance of several listed classes therefore runs every matching block, and the
		// last one to run decides the final code and amount.
		if (entity instanceof HuEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// Codes 11 to 15 pair with 100, 500, 1000, 1000 and 10000, so codes 13 and 14 share
			// the same amount.
			_vars.nudaolanwei_3_1 = 11;
			_vars.nudaolanwei_3 = 100.0;
			_vars.markSyncDirty();
		}
		if (entity instanceof JinfenghuEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaolanwei_3_1 = 12;
			_vars.nudaolanwei_3 = 500.0;
			_vars.markSyncDirty();
		}
		if (entity instanceof JinrenwanghuEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaolanwei_3_1 = 13;
			_vars.nudaolanwei_3 = 1000.0;
			_vars.markSyncDirty();
		}
		if (entity instanceof BiaoEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaolanwei_3_1 = 14;
			_vars.nudaolanwei_3 = 1000.0;
			_vars.markSyncDirty();
		}
		if (entity instanceof XiongshabaihuEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaolanwei_3_1 = 15;
			// 10000 is the largest amount written anywhere. It is used by codes 15, 20, 25, 30 and
			// 35.
			_vars.nudaolanwei_3 = 10000.0;
			_vars.markSyncDirty();
		}
		// Codes 16 to 20 follow a fixed five-step ladder: 50, 100, 500, 1000, 10000. For example,
		// code 18 gets 500.
		if (entity instanceof ShuilingyangEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaolanwei_3_1 = 16;
			_vars.nudaolanwei_3 = 50.0;
			_vars.markSyncDirty();
		}
		if (entity instanceof BishuilingEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaolanwei_3_1 = 17;
			_vars.nudaolanwei_3 = 100.0;
			_vars.markSyncDirty();
		}
		if (entity instanceof YuanyuelinEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaolanwei_3_1 = 18;
			_vars.nudaolanwei_3 = 500.0;
			_vars.markSyncDirty();
		}
		if (entity instanceof CangyuelingjunEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaolanwei_3_1 = 19;
			_vars.nudaolanwei_3 = 1000.0;
			_vars.markSyncDirty();
		}
		// This closes the 16 to 20 group at the top step of 10000.
		if (entity instanceof HhongtaofuhailingEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaolanwei_3_1 = 20;
			_vars.nudaolanwei_3 = 10000.0;
			_vars.markSyncDirty();
		}
		// Codes 21 to 25 repeat the same ladder. Code 21 gets 50, and code 25 gets 10000.
		if (entity instanceof TuQuanEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaolanwei_3_1 = 21;
			_vars.nudaolanwei_3 = 50.0;
			_vars.markSyncDirty();
		}
		if (entity instanceof YanXuQuanEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaolanwei_3_1 = 22;
			_vars.nudaolanwei_3 = 100.0;
			_vars.markSyncDirty();
		}
		if (entity instanceof YaoYaQuanEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaolanwei_3_1 = 23;
			_vars.nudaolanwei_3 = 500.0;
			_vars.markSyncDirty();
		}
		// The fourth step of the 21 to 25 group writes 1000, matching codes 19, 29 and 34.
		if (entity instanceof YueAoYanQuanEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaolanwei_3_1 = 24;
			_vars.nudaolanwei_3 = 1000.0;
			_vars.markSyncDirty();
		}
		if (entity instanceof ShanMaiDiYanQuanEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaolanwei_3_1 = 25;
			_vars.nudaolanwei_3 = 10000.0;
			_vars.markSyncDirty();
		}
		// Codes 26 to 30 use the same five amounts. Code 26 therefore stores 50, the same as codes
		// 1, 2, 3, 7, 16, 21 and 31.
		if (entity instanceof BingJiaoShaEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaolanwei_3_1 = 26;
			_vars.nudaolanwei_3 = 50.0;
			_vars.markSyncDirty();
		}
		if (entity instanceof BingLinShaEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaolanwei_3_1 = 27;
			_vars.nudaolanwei_3 = 100.0;
			_vars.markSyncDirty();
		}
		if (entity instanceof XuanShuangBingShaEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaolanwei_3_1 = 28;
			_vars.nudaolanwei_3 = 500.0;
			_vars.markSyncDirty();
		}
		if (entity instanceof HanYuanBingShaEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaolanwei_3_1 = 29;
			_vars.nudaolanwei_3 = 1000.0;
			_vars.markSyncDirty();
		}
		// The top step for the 26 to 30 group. Code 30 pairs with 10000.
		if (entity instanceof BingPoLongWenShaEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaolanwei_3_1 = 30;
			_vars.nudaolanwei_3 = 10000.0;
			_vars.markSyncDirty();
		}
		// Codes 31 to 35 form the last group with the same ladder. Code 33, for example, resolves
		// to 500.
		if (entity instanceof LanFengSunEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaolanwei_3_1 = 31;
			_vars.nudaolanwei_3 = 50.0;
			_vars.markSyncDirty();
		}
		if (entity instanceof FengHuoYingEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaolanwei_3_1 = 32;
			_vars.nudaolanwei_3 = 100.0;
			_vars.markSyncDirty();
		}
		if (entity instanceof LieGangFengYingEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaolanwei_3_1 = 33;
			_vars.nudaolanwei_3 = 500.0;
			_vars.markSyncDirty();
		}
		if (entity instanceof YaoGuangFengSunEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaolanwei_3_1 = 34;
			_vars.nudaolanwei_3 = 1000.0;
			_vars.markSyncDirty();
		}
		// This is the final check, so for an entity matching it, code 35 and 10000 are the values
		// left after any earlier match in the standalone ifs.
		if (entity instanceof JiFengLveYunDiaoEntity) {
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaolanwei_3_1 = 35;
			_vars.nudaolanwei_3 = 10000.0;
			// Nothing runs after this block. The method returns with the attachment holding
			// whatever the last matching branch wrote.
			_vars.markSyncDirty();
		}
	}
}
