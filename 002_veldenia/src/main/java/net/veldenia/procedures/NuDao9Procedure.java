/*
 * Records on the source entity's PLAYER_VARIABLES data which of 35 listed entity types the given
 * entity is. It stores a numeric code in nudaolanwei_9_1 and a tier value in nudaolanwei_9. The
 * single static execute method does all the work: after a null guard, it tests the entity against
 * ten types in one else-if chain, then against twenty-five more in separate if statements. Each
 * match writes both fields and calls markSyncDirty. Nothing is returned and neither field is read,
 * so the only state touched is the PlayerVariables object fetched from sourceentity on each match.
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
 * Holds no fields; callers use only the static execute method.
 */
public class NuDao9Procedure {
	/**
	 * entity is the one whose runtime type is tested, and sourceentity is the one whose variables
	 * are written. When entity matches none of the 35 types, neither field changes and
	 * markSyncDirty is not called, so earlier values stay as they were.
	 */
	public static void execute(Entity entity, Entity sourceentity) {
		// A null sourceentity would fail at getData in any matching branch, and returning early
		// also makes a null entity write nothing.
		if (entity == null || sourceentity == null)
			return;
		// The first ten checks form one else-if chain, so at most one of codes 1 to 10 is written
		// per call. If entity is an instance of several of these types, the earliest check in the
		// chain wins.
		if (entity instanceof DianLangEntity) {
			{
				// Each branch fetches its own PlayerVariables from sourceentity, so every block is
				// self-contained and can be changed or removed without touching the others.
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Code 1 identifies DianLangEntity. Codes run from 1 to 35 in the order of the
				// checks, and no two types share a code.
				_vars.nudaolanwei_9_1 = 1;
				// The tier values used across the file are 50, 100, 500, 1000 and 10000. Within
				// this first chain they do not rise with the code: code 5 gets 500 but code 7 gets
				// 50.
				_vars.nudaolanwei_9 = 50;
				// Called only after both fields are set, so the new code and tier are marked in
				// one step.
				_vars.markSyncDirty();
			}
		} else if (entity instanceof HuiLangEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_9_1 = 2;
				_vars.nudaolanwei_9 = 50;
				_vars.markSyncDirty();
			}
		} else if (entity instanceof TuLangEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_9_1 = 3;
				_vars.nudaolanwei_9 = 50;
				_vars.markSyncDirty();
			}
		} else if (entity instanceof HaoDianLangEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_9_1 = 4;
				_vars.nudaolanwei_9 = 100;
				_vars.markSyncDirty();
			}
		} else if (entity instanceof LeiDianLangEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_9_1 = 5;
				// For a LeiDianLangEntity the chain fails four tests and stops here, setting
				// nudaolanwei_9_1 to 5 and nudaolanwei_9 to 500. No later branch of this chain
				// runs.
				_vars.nudaolanwei_9 = 500;
				_vars.markSyncDirty();
			}
		} else if (entity instanceof LeiGuanTouLangEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_9_1 = 6;
				_vars.nudaolanwei_9 = 1000;
				_vars.markSyncDirty();
			}
		} else if (entity instanceof DianXiongEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_9_1 = 7;
				_vars.nudaolanwei_9 = 50;
				_vars.markSyncDirty();
			}
		} else if (entity instanceof HuoyanxiongEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_9_1 = 8;
				_vars.nudaolanwei_9 = 100;
				_vars.markSyncDirty();
			}
		} else if (entity instanceof LiaoyuanhuoxiongEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_9_1 = 9;
				// Code 9 gets 1000 while code 10 below gets 500, so within this chain the tier
				// order does not follow the code order.
				_vars.nudaolanwei_9 = 1000;
				_vars.markSyncDirty();
			}
		} else if (entity instanceof LieyanxiongEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_9_1 = 10;
				_vars.nudaolanwei_9 = 500;
				_vars.markSyncDirty();
			}
		}
		// From here each check is an independent if outside the chain, so every matching block
		// runs and markSyncDirty is called once per match. If entity matches several listed types,
		// including one from the chain above, the last matching block's code and tier are the ones
		// that remain.
		if (entity instanceof HuEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_9_1 = 11;
				// Codes 11 to 15 get 100, 500, 1000, 1000 and 10000, so codes 13 and 14 share the
				// 1000 tier.
				_vars.nudaolanwei_9 = 100;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof JinfenghuEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_9_1 = 12;
				_vars.nudaolanwei_9 = 500;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof JinrenwanghuEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_9_1 = 13;
				_vars.nudaolanwei_9 = 1000;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof BiaoEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_9_1 = 14;
				_vars.nudaolanwei_9 = 1000;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof XiongshabaihuEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_9_1 = 15;
				// 10000 is the highest tier written anywhere in the file. It goes to codes 15, 20,
				// 25, 30 and 35, the last of each group of five from 11 onward.
				_vars.nudaolanwei_9 = 10000;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof ShuilingyangEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Codes 16 to 20, and each later group of five, follow 50, 100, 500, 1000, 10000
				// in order. So code n from 16 to 35 takes the tier at position (n - 16) mod 5 of
				// that list; for example, code 23 is position 2, which gives tier 500.
				_vars.nudaolanwei_9_1 = 16;
				_vars.nudaolanwei_9 = 50;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof BishuilingEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_9_1 = 17;
				_vars.nudaolanwei_9 = 100;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof YuanyuelinEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_9_1 = 18;
				_vars.nudaolanwei_9 = 500;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof CangyuelingjunEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_9_1 = 19;
				_vars.nudaolanwei_9 = 1000;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof HhongtaofuhailingEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_9_1 = 20;
				_vars.nudaolanwei_9 = 10000;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof TuQuanEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Code 21 starts another group at tier 50, repeating the pattern of codes 16 to
				// 20.
				_vars.nudaolanwei_9_1 = 21;
				_vars.nudaolanwei_9 = 50;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof YanXuQuanEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_9_1 = 22;
				_vars.nudaolanwei_9 = 100;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof YaoYaQuanEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_9_1 = 23;
				_vars.nudaolanwei_9 = 500;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof YueAoYanQuanEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_9_1 = 24;
				_vars.nudaolanwei_9 = 1000;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof ShanMaiDiYanQuanEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_9_1 = 25;
				_vars.nudaolanwei_9 = 10000;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof BingJiaoShaEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Codes 26 to 30 repeat the same five-step tier pattern, starting again at 50.
				_vars.nudaolanwei_9_1 = 26;
				_vars.nudaolanwei_9 = 50;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof BingLinShaEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_9_1 = 27;
				_vars.nudaolanwei_9 = 100;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof XuanShuangBingShaEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_9_1 = 28;
				_vars.nudaolanwei_9 = 500;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof HanYuanBingShaEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_9_1 = 29;
				_vars.nudaolanwei_9 = 1000;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof BingPoLongWenShaEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_9_1 = 30;
				_vars.nudaolanwei_9 = 10000;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof LanFengSunEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Code 31 opens the last group of five, again starting at tier 50.
				_vars.nudaolanwei_9_1 = 31;
				_vars.nudaolanwei_9 = 50;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof FengHuoYingEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_9_1 = 32;
				_vars.nudaolanwei_9 = 100;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof LieGangFengYingEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_9_1 = 33;
				_vars.nudaolanwei_9 = 500;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof YaoGuangFengSunEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_9_1 = 34;
				_vars.nudaolanwei_9 = 1000;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof JiFengLveYunDiaoEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Code 35 is the final and highest code. Because this is the last check, an entity
				// that also matched an earlier listed type ends the call with code 35 and tier
				// 10000.
				_vars.nudaolanwei_9_1 = 35;
				_vars.nudaolanwei_9 = 10000;
				_vars.markSyncDirty();
			}
		}
	}
}
