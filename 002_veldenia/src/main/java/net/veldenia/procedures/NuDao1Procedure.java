/*
 * Records on the source entity's player variables which kind of entity was involved, by matching
 * the target entity against 35 entity types. Each matching type writes an index from 1 to 35 into
 * nudaolanwei_1_1 and an amount (50, 100, 500, 1000 or 10000) into nudaolanwei_1 on the data that
 * sourceentity.getData returns for PLAYER_VARIABLES. It then calls markSyncDirty on that same
 * object. The only shared state is that player-variable record; the class keeps no fields of its
 * own.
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
 * Stateless holder for a single static procedure; nothing here needs to be constructed or called
 * in any order.
 */
public class NuDao1Procedure {
	/**
	 * Classifies entity by runtime type and writes the matching index and amount onto
	 * sourceentity's player variables. If entity matches none of the listed types, nothing is
	 * written and markSyncDirty is never called, so the variables keep whatever values they had
	 * before.
	 */
	public static void execute(Entity entity, Entity sourceentity) {
		// Both arguments are dereferenced below (instanceof on entity, getData on sourceentity),
		// so a missing one ends the call with no change rather than a NullPointerException.
		if (entity == null || sourceentity == null)
			return;
		// The first ten checks form an else-if chain, so at most one of the indices 1 to 10 can be
		// written per call, and the first matching type in this order wins.
		if (entity instanceof DianLangEntity) {
			{
				// Each block fetches the record again from sourceentity instead of sharing one
				// variable, so every branch is self-contained and reads the attachment only when
				// its type matches.
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Indices are assigned in declaration order, 1 for DianLangEntity up to 35 for
				// JiFengLveYunDiaoEntity, so the index alone identifies which branch ran.
				_vars.nudaolanwei_1_1 = 1.0;
				_vars.nudaolanwei_1 = 50.0;
				// Called only after both fields are set, so whatever markSyncDirty triggers sees
				// the index and the amount as a matching pair rather than half an update.
				_vars.markSyncDirty();
			}
		} else if (entity instanceof HuiLangEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_1_1 = 2.0;
				_vars.nudaolanwei_1 = 50.0;
				_vars.markSyncDirty();
			}
		} else if (entity instanceof TuLangEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_1_1 = 3.0;
				_vars.nudaolanwei_1 = 50.0;
				_vars.markSyncDirty();
			}
		} else if (entity instanceof HaoDianLangEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_1_1 = 4.0;
				// Amounts within the first chain are not monotone in the index: indices 1 to 3
				// give 50, 4 gives 100, 5 gives 500 and 6 gives 1000, then 7 drops back to 50.
				_vars.nudaolanwei_1 = 100.0;
				_vars.markSyncDirty();
			}
		} else if (entity instanceof LeiDianLangEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_1_1 = 5.0;
				_vars.nudaolanwei_1 = 500.0;
				_vars.markSyncDirty();
			}
		} else if (entity instanceof LeiGuanTouLangEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_1_1 = 6.0;
				_vars.nudaolanwei_1 = 1000.0;
				_vars.markSyncDirty();
			}
		} else if (entity instanceof DianXiongEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_1_1 = 7.0;
				_vars.nudaolanwei_1 = 50.0;
				_vars.markSyncDirty();
			}
		} else if (entity instanceof HuoyanxiongEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_1_1 = 8.0;
				_vars.nudaolanwei_1 = 100.0;
				_vars.markSyncDirty();
			}
		} else if (entity instanceof LiaoyuanhuoxiongEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_1_1 = 9.0;
				_vars.nudaolanwei_1 = 1000.0;
				_vars.markSyncDirty();
			}
		} else if (entity instanceof LieyanxiongEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Index 10 gets 500 while index 9 gets 1000, so a larger index in this chain does
				// not mean a larger amount.
				_vars.nudaolanwei_1_1 = 10.0;
				_vars.nudaolanwei_1 = 500.0;
				_vars.markSyncDirty();
			}
		}
		// From here on every check is a separate if rather than an else-if, so an entity that is
		// an instance of more than one listed type would have every matching block run. In that
		// case the last match overwrites both fields; for example a match on HuEntity and then
		// JinfenghuEntity would leave index 12 and amount 500.
		if (entity instanceof HuEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Indices 11 to 35 follow a fixed pattern of five per group (11 to 15, 16 to 20,
				// 21 to 25, 26 to 30, 31 to 35). Within each group the amounts are 50, 100, 500,
				// 1000 and 10000, with one exception: the group starting here gives 100 for its
				// first entry, index 11, instead of 50.
				_vars.nudaolanwei_1_1 = 11.0;
				_vars.nudaolanwei_1 = 100.0;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof JinfenghuEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_1_1 = 12.0;
				_vars.nudaolanwei_1 = 500.0;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof JinrenwanghuEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_1_1 = 13.0;
				_vars.nudaolanwei_1 = 1000.0;
				_vars.markSyncDirty();
			}
		}
		// BiaoEntity repeats the amount 1000 at index 14, so the index-11 group reads 100, 500,
		// 1000, 1000, 10000 rather than the stepped pattern of the later groups.
		if (entity instanceof BiaoEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_1_1 = 14.0;
				_vars.nudaolanwei_1 = 1000.0;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof XiongshabaihuEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_1_1 = 15.0;
				// 10000 is the largest amount written anywhere in this method and appears only at
				// the last index of each five-entry group: 15, 20, 25, 30 and 35.
				_vars.nudaolanwei_1 = 10000.0;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof ShuilingyangEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_1_1 = 16.0;
				_vars.nudaolanwei_1 = 50.0;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof BishuilingEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_1_1 = 17.0;
				_vars.nudaolanwei_1 = 100.0;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof YuanyuelinEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_1_1 = 18.0;
				_vars.nudaolanwei_1 = 500.0;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof CangyuelingjunEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_1_1 = 19.0;
				_vars.nudaolanwei_1 = 1000.0;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof HhongtaofuhailingEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_1_1 = 20.0;
				_vars.nudaolanwei_1 = 10000.0;
				_vars.markSyncDirty();
			}
		}
		// Worked example: a TuQuanEntity target is the first entry of its group, so it sets
		// nudaolanwei_1_1 = 21.0 and nudaolanwei_1 = 50.0. Its type then matches none of the later
		// checks, so those values stand.
		if (entity instanceof TuQuanEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_1_1 = 21.0;
				_vars.nudaolanwei_1 = 50.0;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof YanXuQuanEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_1_1 = 22.0;
				_vars.nudaolanwei_1 = 100.0;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof YaoYaQuanEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_1_1 = 23.0;
				_vars.nudaolanwei_1 = 500.0;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof YueAoYanQuanEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_1_1 = 24.0;
				_vars.nudaolanwei_1 = 1000.0;
				_vars.markSyncDirty();
			}
		}
		// Last entry of the 21 to 25 group, so it carries the top amount of 10000.
		if (entity instanceof ShanMaiDiYanQuanEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_1_1 = 25.0;
				_vars.nudaolanwei_1 = 10000.0;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof BingJiaoShaEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_1_1 = 26.0;
				_vars.nudaolanwei_1 = 50.0;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof BingLinShaEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_1_1 = 27.0;
				_vars.nudaolanwei_1 = 100.0;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof XuanShuangBingShaEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_1_1 = 28.0;
				_vars.nudaolanwei_1 = 500.0;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof HanYuanBingShaEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_1_1 = 29.0;
				_vars.nudaolanwei_1 = 1000.0;
				_vars.markSyncDirty();
			}
		}
		// BingPoLongWenShaEntity closes the 26 to 30 group with the 10000 amount, like the other
		// final entries.
		if (entity instanceof BingPoLongWenShaEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_1_1 = 30.0;
				_vars.nudaolanwei_1 = 10000.0;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof LanFengSunEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_1_1 = 31.0;
				_vars.nudaolanwei_1 = 50.0;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof FengHuoYingEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_1_1 = 32.0;
				_vars.nudaolanwei_1 = 100.0;
				_vars.markSyncDirty();
			}
		}
		if (entity instanceof LieGangFengYingEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_1_1 = 33.0;
				_vars.nudaolanwei_1 = 500.0;
				_vars.markSyncDirty();
			}
		}
		// Fourth entry of the last group: index 34 gets 1000, one step below that group's final
		// 10000.
		if (entity instanceof YaoGuangFengSunEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_1_1 = 34.0;
				_vars.nudaolanwei_1 = 1000.0;
				_vars.markSyncDirty();
			}
		}
		// This is the final check, so under the separate-if structure a match here always
		// determines the last values written in a call.
		if (entity instanceof JiFengLveYunDiaoEntity) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.nudaolanwei_1_1 = 35.0;
				_vars.nudaolanwei_1 = 10000.0;
				// Both fields are stored as doubles even though the index is always a whole
				// number, so any reader comparing nudaolanwei_1_1 must compare against values like
				// 35.0.
				_vars.markSyncDirty();
			}
		}
	}
}
