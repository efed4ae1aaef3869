/*
 * Records which of 35 entity types was handled by writing a numeric code and a matching value into
 * the player variables of a second entity. The single static method takes the handled entity and a
 * source entity, tests the handled entity's runtime type against a fixed list, and on a match
 * writes two fields of the source's attached variables: nudaolanwei_7_1 gets the type's code (1 to
 * 35) and nudaolanwei_7 gets one of 50, 100, 500, 1000 or 10000. No state is kept in the class
 * itself; every write goes to the attachment read from the source entity, and each write is
 * followed by markSyncDirty.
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

// Stores the beast type and its value in the source's nudaolanwei_7 slot
public class NuDao7Procedure {
	/**
	 * Applies the type-to-code table: the first ten types sit in one if/else-if chain and the
	 * remaining twenty-five are separate if statements, so a handled entity that is none of the 35
	 * types leaves both fields of the source untouched. Each matching branch overwrites whatever
	 * code and value were in the slot before, with no check of the old contents.
	 */
	public static void execute(Entity entity, Entity sourceentity) {
		// Both entities are needed: the handled one supplies the type to test and the source one
		// owns the variables being written, so a null in either ends the call before any field
		// changes.
		if (entity == null || sourceentity == null)
			return;
		// Codes 1 to 10 are an else-if chain, so at most one of them can be written per call; once
		// a branch here matches, the rest of this chain is skipped.
		if ((entity instanceof DianLangEntity)) {
			// The variables object is fetched through the NeoForge data-attachment call on the
			// source entity, not the handled entity, so the code lands on whichever entity was
			// passed second.
			VeldeniaModVariables.PlayerVariables playerVariables = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// The code and the value are always written as a pair in the same branch, so a reader
			// of nudaolanwei_7_1 can expect nudaolanwei_7 to hold the value given in that same
			// branch.
			playerVariables.nudaolanwei_7_1 = 1;
			{
				// Values are stored as doubles even though every value in the table is a whole
				// number.
				double _setval = 50;
				playerVariables.nudaolanwei_7 = _setval;
				// Called after the value is set, so the flag covers both fields written in this
				// branch, code and value together.
				playerVariables.markSyncDirty();
			}
		} else if ((entity instanceof HuiLangEntity)) {
			VeldeniaModVariables.PlayerVariables playerVariables = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			playerVariables.nudaolanwei_7_1 = 2;
			{
				double _setval = 50;
				playerVariables.nudaolanwei_7 = _setval;
				playerVariables.markSyncDirty();
			}
		} else if ((entity instanceof TuLangEntity)) {
			VeldeniaModVariables.PlayerVariables playerVariables = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			playerVariables.nudaolanwei_7_1 = 3;
			{
				double _setval = 50;
				playerVariables.nudaolanwei_7 = _setval;
				playerVariables.markSyncDirty();
			}
		} else if ((entity instanceof HaoDianLangEntity)) {
			VeldeniaModVariables.PlayerVariables playerVariables = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			playerVariables.nudaolanwei_7_1 = 4;
			{
				double _setval = 100;
				playerVariables.nudaolanwei_7 = _setval;
				playerVariables.markSyncDirty();
			}
		} else if ((entity instanceof LeiDianLangEntity)) {
			VeldeniaModVariables.PlayerVariables playerVariables = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			playerVariables.nudaolanwei_7_1 = 5;
			{
				double _setval = 500;
				playerVariables.nudaolanwei_7 = _setval;
				playerVariables.markSyncDirty();
			}
		} else if ((entity instanceof LeiGuanTouLangEntity)) {
			VeldeniaModVariables.PlayerVariables playerVariables = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			playerVariables.nudaolanwei_7_1 = 6;
			{
				double _setval = 1000;
				playerVariables.nudaolanwei_7 = _setval;
				playerVariables.markSyncDirty();
			}
		} else if ((entity instanceof DianXiongEntity)) {
			VeldeniaModVariables.PlayerVariables playerVariables = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			playerVariables.nudaolanwei_7_1 = 7;
			{
				double _setval = 50;
				playerVariables.nudaolanwei_7 = _setval;
				playerVariables.markSyncDirty();
			}
		} else if ((entity instanceof HuoyanxiongEntity)) {
			VeldeniaModVariables.PlayerVariables playerVariables = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			playerVariables.nudaolanwei_7_1 = 8;
			{
				double _setval = 100;
				playerVariables.nudaolanwei_7 = _setval;
				playerVariables.markSyncDirty();
			}
		} else if ((entity instanceof LiaoyuanhuoxiongEntity)) {
			VeldeniaModVariables.PlayerVariables playerVariables = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			playerVariables.nudaolanwei_7_1 = 9;
			{
				double _setval = 1000;
				playerVariables.nudaolanwei_7 = _setval;
				playerVariables.markSyncDirty();
			}
		} else if ((entity instanceof LieyanxiongEntity)) {
			VeldeniaModVariables.PlayerVariables playerVariables = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			playerVariables.nudaolanwei_7_1 = 10;
			{
				double _setval = 500;
				playerVariables.nudaolanwei_7 = _setval;
				playerVariables.markSyncDirty();
			}
		}
		// From here on each check is its own if statement, so each is tested on every call; if the
		// handled entity were an instance of more than one listed type, the branch tested last
		// would set the final code and value.
		if ((entity instanceof HuEntity)) {
			VeldeniaModVariables.PlayerVariables playerVariables = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			playerVariables.nudaolanwei_7_1 = 11;
			{
				double _setval = 100;
				playerVariables.nudaolanwei_7 = _setval;
				playerVariables.markSyncDirty();
			}
		}
		// Codes 11 to 15 go 100, 500, 1000, 1000, 10000, with codes 13 and 14 sharing the same
		// value.
		if ((entity instanceof JinfenghuEntity)) {
			VeldeniaModVariables.PlayerVariables playerVariables = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			playerVariables.nudaolanwei_7_1 = 12;
			{
				double _setval = 500;
				playerVariables.nudaolanwei_7 = _setval;
				playerVariables.markSyncDirty();
			}
		}
		if ((entity instanceof JinrenwanghuEntity)) {
			VeldeniaModVariables.PlayerVariables playerVariables = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			playerVariables.nudaolanwei_7_1 = 13;
			{
				double _setval = 1000;
				playerVariables.nudaolanwei_7 = _setval;
				playerVariables.markSyncDirty();
			}
		}
		if ((entity instanceof BiaoEntity)) {
			VeldeniaModVariables.PlayerVariables playerVariables = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			playerVariables.nudaolanwei_7_1 = 14;
			{
				double _setval = 1000;
				playerVariables.nudaolanwei_7 = _setval;
				playerVariables.markSyncDirty();
			}
		}
		// Code 15 is the first to get 10000, the largest value in the table.
		if ((entity instanceof XiongshabaihuEntity)) {
			VeldeniaModVariables.PlayerVariables playerVariables = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			playerVariables.nudaolanwei_7_1 = 15;
			{
				double _setval = 10000;
				playerVariables.nudaolanwei_7 = _setval;
				playerVariables.markSyncDirty();
			}
		}
		// Codes 16 to 20 follow the regular ladder 50, 100, 500, 1000, 10000, one step per code.
		if ((entity instanceof ShuilingyangEntity)) {
			VeldeniaModVariables.PlayerVariables playerVariables = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			playerVariables.nudaolanwei_7_1 = 16;
			{
				double _setval = 50;
				playerVariables.nudaolanwei_7 = _setval;
				playerVariables.markSyncDirty();
			}
		}
		if ((entity instanceof BishuilingEntity)) {
			VeldeniaModVariables.PlayerVariables playerVariables = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			playerVariables.nudaolanwei_7_1 = 17;
			{
				double _setval = 100;
				playerVariables.nudaolanwei_7 = _setval;
				playerVariables.markSyncDirty();
			}
		}
		if ((entity instanceof YuanyuelinEntity)) {
			VeldeniaModVariables.PlayerVariables playerVariables = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			playerVariables.nudaolanwei_7_1 = 18;
			{
				double _setval = 500;
				playerVariables.nudaolanwei_7 = _setval;
				playerVariables.markSyncDirty();
			}
		}
		// Code 19 is the fourth step of its group and gets 1000.
		if ((entity instanceof CangyuelingjunEntity)) {
			VeldeniaModVariables.PlayerVariables playerVariables = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			playerVariables.nudaolanwei_7_1 = 19;
			{
				double _setval = 1000;
				playerVariables.nudaolanwei_7 = _setval;
				playerVariables.markSyncDirty();
			}
		}
		// Code 20 closes its group with 10000.
		if ((entity instanceof HhongtaofuhailingEntity)) {
			VeldeniaModVariables.PlayerVariables playerVariables = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			playerVariables.nudaolanwei_7_1 = 20;
			{
				double _setval = 10000;
				playerVariables.nudaolanwei_7 = _setval;
				playerVariables.markSyncDirty();
			}
		}
		// Codes 21 to 25 repeat the same five-step ladder: for example code 23 is the third step
		// and gets 500.
		if ((entity instanceof TuQuanEntity)) {
			VeldeniaModVariables.PlayerVariables playerVariables = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			playerVariables.nudaolanwei_7_1 = 21;
			{
				double _setval = 50;
				playerVariables.nudaolanwei_7 = _setval;
				playerVariables.markSyncDirty();
			}
		}
		if ((entity instanceof YanXuQuanEntity)) {
			VeldeniaModVariables.PlayerVariables playerVariables = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			playerVariables.nudaolanwei_7_1 = 22;
			{
				double _setval = 100;
				playerVariables.nudaolanwei_7 = _setval;
				playerVariables.markSyncDirty();
			}
		}
		if ((entity instanceof YaoYaQuanEntity)) {
			VeldeniaModVariables.PlayerVariables playerVariables = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			playerVariables.nudaolanwei_7_1 = 23;
			{
				double _setval = 500;
				playerVariables.nudaolanwei_7 = _setval;
				playerVariables.markSyncDirty();
			}
		}
		if ((entity instanceof YueAoYanQuanEntity)) {
			VeldeniaModVariables.PlayerVariables playerVariables = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			playerVariables.nudaolanwei_7_1 = 24;
			{
				double _setval = 1000;
				playerVariables.nudaolanwei_7 = _setval;
				playerVariables.markSyncDirty();
			}
		}
		// Code 25 ends this group at 10000.
		if ((entity instanceof ShanMaiDiYanQuanEntity)) {
			VeldeniaModVariables.PlayerVariables playerVariables = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			playerVariables.nudaolanwei_7_1 = 25;
			{
				double _setval = 10000;
				playerVariables.nudaolanwei_7 = _setval;
				playerVariables.markSyncDirty();
			}
		}
		// Codes 26 to 30 use the same ladder again, from 50 at code 26 to 10000 at code 30.
		if ((entity instanceof BingJiaoShaEntity)) {
			VeldeniaModVariables.PlayerVariables playerVariables = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			playerVariables.nudaolanwei_7_1 = 26;
			{
				double _setval = 50;
				playerVariables.nudaolanwei_7 = _setval;
				playerVariables.markSyncDirty();
			}
		}
		if ((entity instanceof BingLinShaEntity)) {
			VeldeniaModVariables.PlayerVariables playerVariables = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			playerVariables.nudaolanwei_7_1 = 27;
			{
				double _setval = 100;
				playerVariables.nudaolanwei_7 = _setval;
				playerVariables.markSyncDirty();
			}
		}
		if ((entity instanceof XuanShuangBingShaEntity)) {
			VeldeniaModVariables.PlayerVariables playerVariables = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			playerVariables.nudaolanwei_7_1 = 28;
			{
				double _setval = 500;
				playerVariables.nudaolanwei_7 = _setval;
				playerVariables.markSyncDirty();
			}
		}
		if ((entity instanceof HanYuanBingShaEntity)) {
			VeldeniaModVariables.PlayerVariables playerVariables = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			playerVariables.nudaolanwei_7_1 = 29;
			{
				double _setval = 1000;
				playerVariables.nudaolanwei_7 = _setval;
				playerVariables.markSyncDirty();
			}
		}
		// Code 30 gets 10000, the top of its group.
		if ((entity instanceof BingPoLongWenShaEntity)) {
			VeldeniaModVariables.PlayerVariables playerVariables = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			playerVariables.nudaolanwei_7_1 = 30;
			{
				double _setval = 10000;
				playerVariables.nudaolanwei_7 = _setval;
				playerVariables.markSyncDirty();
			}
		}
		// Codes 31 to 35 are the last group on the ladder; code 31 starts it at 50.
		if ((entity instanceof LanFengSunEntity)) {
			VeldeniaModVariables.PlayerVariables playerVariables = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			playerVariables.nudaolanwei_7_1 = 31;
			{
				double _setval = 50;
				playerVariables.nudaolanwei_7 = _setval;
				playerVariables.markSyncDirty();
			}
		}
		if ((entity instanceof FengHuoYingEntity)) {
			VeldeniaModVariables.PlayerVariables playerVariables = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			playerVariables.nudaolanwei_7_1 = 32;
			{
				double _setval = 100;
				playerVariables.nudaolanwei_7 = _setval;
				playerVariables.markSyncDirty();
			}
		}
		if ((entity instanceof LieGangFengYingEntity)) {
			VeldeniaModVariables.PlayerVariables playerVariables = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			playerVariables.nudaolanwei_7_1 = 33;
			{
				double _setval = 500;
				playerVariables.nudaolanwei_7 = _setval;
				playerVariables.markSyncDirty();
			}
		}
		if ((entity instanceof YaoGuangFengSunEntity)) {
			VeldeniaModVariables.PlayerVariables playerVariables = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			playerVariables.nudaolanwei_7_1 = 34;
			{
				double _setval = 1000;
				playerVariables.nudaolanwei_7 = _setval;
				playerVariables.markSyncDirty();
			}
		}
		// Code 35 is the highest code written and gets 10000; since it is the final check, a match
		// here is never overwritten later in the same call.
		if ((entity instanceof JiFengLveYunDiaoEntity)) {
			VeldeniaModVariables.PlayerVariables playerVariables = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			playerVariables.nudaolanwei_7_1 = 35;
			{
				double _setval = 10000;
				playerVariables.nudaolanwei_7 = _setval;
				playerVariables.markSyncDirty();
			}
		}
	}
}
