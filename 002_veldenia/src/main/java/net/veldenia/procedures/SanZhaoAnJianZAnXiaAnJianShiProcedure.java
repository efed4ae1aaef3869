/*
 * Runs the procedure matched to the player variable sanzhao1, and only when all ten
 * ShaZhao1_GuChongN_NaiJiu counters are below 102 and sanzhao_CD is at or below zero. After the
 * matched procedure returns, its branch writes a new sanzhao_CD scaled by a liupai_* stat and by
 * zhoudao_cd_baifenbi and zhoudao_cd. Some branches also push one or more counters up. A shared
 * block then adds 10 to every counter. If either gate fails, the player gets a chat message and
 * nothing is written. All state is read from and written to the entity's PLAYER_VARIABLES
 * attachment, with markSyncDirty called after each batch of writes.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;

/**
 * Holds no state of its own: everything it reads or changes lives in the entity's PLAYER_VARIABLES
 * data or the level's scoreboard.
 */
public class SanZhaoAnJianZAnXiaAnJianShiProcedure {
	/**
	 * world, x, y, z are only passed on unchanged to whichever procedure sanzhao1 selects; this
	 * method reads nothing from them itself.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity returns at once, so no procedure runs, no message is sent and no variable
		// changes.
		if (entity == null)
			return;
		// The gate is strict: a counter at 101 passes and one at exactly 102 fails. A single
		// counter at 102 or above sends the whole call to the final else with its message. Since
		// every successful cast raises each counter by at least 10, a counter at 85 passes,
		// becomes 95, passes again, becomes 105 and then blocks further casts.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong1_NaiJiu < 102
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong2_NaiJiu < 102
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong3_NaiJiu < 102
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong4_NaiJiu < 102
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong5_NaiJiu < 102
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong6_NaiJiu < 102
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong7_NaiJiu < 102
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong8_NaiJiu < 102
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong9_NaiJiu < 102
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong10_NaiJiu < 102) {
			// This method only ever sets sanzhao_CD and never counts it down, so a positive value
			// keeps blocking here until something else lowers it to zero or below. Both 0 and any
			// negative value pass.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao_CD <= 0) {
				// Values 1 to 18 form one else-if chain, so once one of them matches the rest of
				// that chain is not tested. Values 19 to 44 are separate if statements that each
				// read sanzhao1 again. A value outside 1..44 matches no branch: the cooldown stays
				// as it was and only the shared wear block runs.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 == 1) {
					// The procedure runs before the cooldown is written, so during its call
					// sanzhao_CD still holds the old value that let the gate pass.
					FandaoshazhaohuoyanjinjingProcedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Each cooldown follows the same shape, evaluated left to right as (base /
						// (stat * k + 1)) * (zhoudao_cd_baifenbi + 1) + zhoudao_cd. Here the stat
						// is the sum of two liupai fields with k = 0.0005. With 1000 + 1000 the
						// divisor is 2, 15 / 2 = 7.5, a baifenbi of 0.2 makes it 9.0, and a
						// zhoudao_cd of 1 gives 10.0. Because 0.0005 is a double, the division is
						// floating point even though 15 is an int literal.
						_vars.sanzhao_CD = 15 / (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jindao
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yandao) * 0.0005 + 1)
								* ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi + 1) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
						// Called after the writes to the same _vars object, so the flag covers the
						// value just set.
						_vars.markSyncDirty();
					}
				} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 == 2) {
					DaoGuangJianYing2Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// liupai_jiandao of 1000 gives a divisor of 2, so 20 / 2 = 10 before the
						// two zhoudao terms.
						_vars.sanzhao_CD = 20 / ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jiandao * 0.001 + 1) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi + 1)
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
						_vars.markSyncDirty();
					}
				} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 == 3) {
					Yehuo2Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Same shape with base 50 and liupai_yandao: 1000 gives 50 / 2 = 25 before
						// the zhoudao terms.
						_vars.sanzhao_CD = 50 / ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yandao * 0.001 + 1) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi + 1)
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
						_vars.markSyncDirty();
					}
				} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 == 4) {
					BingRenFengBao2Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// liupai_bingxuedao 1000 gives 60 / 2 = 30 before the two zhoudao terms
						// are applied.
						_vars.sanzhao_CD = 60 / ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_bingxuedao * 0.001 + 1) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi + 1)
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
						_vars.markSyncDirty();
					}
				} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 == 5) {
					BingShuangLingYi2Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Shares the liupai_bingxuedao stat with value 4 but has base 30: 500
						// gives 30 / 1.5 = 20.
						_vars.sanzhao_CD = 30 / ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_bingxuedao * 0.001 + 1) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi + 1)
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
						_vars.markSyncDirty();
					}
				} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 == 6) {
					ShuilanglongxiProcedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// With k = 0.001, liupai_shuidao of 2000 gives a divisor of 3 and a
						// cooldown of 15 / 3 = 5 before the zhoudao terms.
						_vars.sanzhao_CD = 15 / ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_shuidao * 0.001 + 1) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi + 1)
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
						_vars.markSyncDirty();
					}
				} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 == 7) {
					Leiyong2Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// liupai_leidao of 250 gives 25 / 1.25 = 20.
						_vars.sanzhao_CD = 25 / ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_leidao * 0.001 + 1) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi + 1)
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
						_vars.markSyncDirty();
					}
				} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 == 8) {
					Bingjiyugu2Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// No liupai stat divides this base, so only the two zhoudao terms change
						// it. A baifenbi of 0.5 gives 45, and a baifenbi of -0.5 gives 15, before
						// zhoudao_cd is added.
						_vars.sanzhao_CD = 30 * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi + 1) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
						_vars.markSyncDirty();
					}
				} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 == 9) {
					ShexindunhunshazhaoProcedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Sums liupai_zhidao and liupai_hundao with k = 0.00025, so 3000 + 1000 =
						// 4000 gives a divisor of 2 and 25 / 2 = 12.5.
						_vars.sanzhao_CD = 25 / (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhidao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_hundao)
								* 0.00025 + 1) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi + 1) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
						_vars.markSyncDirty();
					}
				} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 == 10) {
					GangjintiegushazhaoProcedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Like value 8, a flat 30 scaled only by the zhoudao terms.
						_vars.sanzhao_CD = 30 * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi + 1) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
						_vars.markSyncDirty();
					}
				} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 == 11) {
					JinghongyijishazhaoProcedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Uses the smaller k of 0.0001, so liupai_guangdao must reach 10000 to
						// halve the base: 8 / 2 = 4.
						_vars.sanzhao_CD = 8 / ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_guangdao * 0.0001 + 1) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi + 1)
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
						_vars.markSyncDirty();
					}
				} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 == 12) {
					TongtoutiebishazhaoProcedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// liupai_jindao of 10000 gives 80 / 2 = 40. This is the same stat that
						// value 1 uses, but with a tenth of its k.
						_vars.sanzhao_CD = 80 / ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jindao * 0.0001 + 1) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi + 1)
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
						_vars.markSyncDirty();
					}
				} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 == 13) {
					ShijiezhanyueshazhaoProcedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// liupai_yuedao of 10000 gives 175 / 2 = 87.5.
						_vars.sanzhao_CD = 175 / ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yuedao * 0.0001 + 1) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi + 1)
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
						_vars.markSyncDirty();
					}
				} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 == 14) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// This branch only writes the cooldown. liupai_jiandao of 5000 gives a
						// divisor of 1.5 and 85 / 1.5 ≈ 56.67.
						_vars.sanzhao_CD = 85 / ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jiandao * 0.0001 + 1) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi + 1)
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
						_vars.markSyncDirty();
					}
				} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 == 15) {
					XuanLiuHuJingJie5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// liupai_shuidao of 10000 gives 85 / 2 = 42.5. Values 6, 15 and 16 all
						// read liupai_shuidao, each with its own base and k.
						_vars.sanzhao_CD = 85 / ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_shuidao * 0.0001 + 1) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi + 1)
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
						_vars.markSyncDirty();
					}
				} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 == 16) {
					YuhuhuxintashifangProcedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// liupai_shuidao of 30000 gives a divisor of 4 and 400 / 4 = 100.
						_vars.sanzhao_CD = 400 / ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_shuidao * 0.0001 + 1) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi + 1)
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
						_vars.markSyncDirty();
					}
				} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 == 17) {
					ZangFuRunXue5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// liupai_xuedao of 10000 gives 85 / 2 = 42.5.
						_vars.sanzhao_CD = 85 / ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_xuedao * 0.0001 + 1) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi + 1)
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
						_vars.markSyncDirty();
					}
				} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 == 18) {
					Rongyaowuqiang5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// With k = 0.00005 the stat must reach 20000 to halve the base:
						// liupai_guangdao 20000 gives 850 / 2 = 425.
						_vars.sanzhao_CD = 850 / ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_guangdao * 0.00005 + 1) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi + 1)
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
						_vars.markSyncDirty();
					}
				}
				// The chain of else-ifs ends above, and from here each value is tested by its own
				// if.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 == 19) {
					SiBiDiWang5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Values 19, 20 and 21 use the same formula on liupai_lidao: 20000 gives
						// 10 / 2 = 5.
						_vars.sanzhao_CD = 10 / ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_lidao * 0.00005 + 1) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi + 1)
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
						_vars.markSyncDirty();
					}
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 == 20) {
					SiBiFengWang5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.sanzhao_CD = 10 / ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_lidao * 0.00005 + 1) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi + 1)
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
						_vars.markSyncDirty();
					}
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 == 21) {
					LiuBiTianShiWang5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.sanzhao_CD = 10 / ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_lidao * 0.00005 + 1) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi + 1)
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
						_vars.markSyncDirty();
					}
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 == 22) {
					Chanafanghuazhou5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// liupai_mudao of 20000 gives 600 / 2 = 300.
						_vars.sanzhao_CD = 600 / ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_mudao * 0.00005 + 1) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi + 1)
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
						_vars.markSyncDirty();
					}
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 == 23) {
					XiuLuoBian5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// liupai_bianhuadao of 20000 gives 10 / 2 = 5.
						_vars.sanzhao_CD = 10 / ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_bianhuadao * 0.00005 + 1) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi + 1)
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
						_vars.markSyncDirty();
					}
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 == 24) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Only the cooldown is written. liupai_jiandao of 20000 gives 100 / 2 =
						// 50.
						_vars.sanzhao_CD = 100 / ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jiandao * 0.00005 + 1) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi + 1)
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
						_vars.markSyncDirty();
					}
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 == 25) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// liupai_fengdao of 1000 gives 20 / 2 = 10.
						_vars.sanzhao_CD = 20 / ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_fengdao * 0.001 + 1) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi + 1)
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
						_vars.markSyncDirty();
					}
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 == 26) {
					Xijuanbahuang5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// The same stat as value 25 with k = 0.0001: liupai_fengdao of 10000 gives
						// 200 / 2 = 100.
						_vars.sanzhao_CD = 200 / ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_fengdao * 0.0001 + 1) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi + 1)
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
						_vars.markSyncDirty();
					}
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 == 27) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Same numbers as value 2: liupai_jiandao of 1000 gives 20 / 2 = 10.
						_vars.sanzhao_CD = 20 / ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jiandao * 0.001 + 1) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi + 1)
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
						_vars.markSyncDirty();
					}
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 == 28) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// liupai_jiandao of 20000 gives 30 / 2 = 15.
						_vars.sanzhao_CD = 30 / ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jiandao * 0.00005 + 1) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi + 1)
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
						// Adding 102 on top of the shared +10 raises counter 2 by 112 in one cast.
						// For any start value of 0 or more it ends at 112 or higher, so the next
						// call fails the first gate with the missing-counter message.
						_vars.ShaZhao1_GuChong2_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong2_NaiJiu + 102;
						_vars.markSyncDirty();
					}
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 == 29) {
					Yijiezhenxinbo5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// liupai_yudao of 1000 gives 100 / 2 = 50.
						_vars.sanzhao_CD = 100 / ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yudao * 0.001 + 1) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi + 1)
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
						_vars.markSyncDirty();
					}
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 == 30) {
					Sifangyuanqi5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// liupai_yudao of 10000 gives 200 / 2 = 100.
						_vars.sanzhao_CD = 200 / ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yudao * 0.0001 + 1) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi + 1)
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
						_vars.markSyncDirty();
					}
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 == 31) {
					Baibengsuijie5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// liupai_yudao of 20000 gives 300 / 2 = 150. Values 29 to 31 share the
						// stat but step k down from 0.001 to 0.00005.
						_vars.sanzhao_CD = 300 / ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yudao * 0.00005 + 1) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi + 1)
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
						_vars.markSyncDirty();
					}
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 == 32) {
					Guishibaomingyin5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// liupai_zhoudao of 1000 gives 30 / 2 = 15.
						_vars.sanzhao_CD = 30 / ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhoudao * 0.001 + 1) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi + 1)
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
						_vars.markSyncDirty();
					}
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 == 33) {
					FenShouJiXiuJue5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// liupai_zhoudao of 10000 gives 10 / 2 = 5.
						_vars.sanzhao_CD = 10 / ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhoudao * 0.0001 + 1) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi + 1)
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
						_vars.markSyncDirty();
					}
					// This is tested after FenShouJiXiuJue5Procedure has run, so it sees the
					// effects as that call left them. A non-living entity fails the instanceof
					// test and skips the block.
					if ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.FEN_SHOU_JI_XIU_JUE_6)) == true) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// With the shared +10 below, counters 1 and 2 each rise by 112, which
							// lifts any non-negative value past the 102 gate for the next call.
							_vars.ShaZhao1_GuChong1_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong1_NaiJiu + 102;
							_vars.ShaZhao1_GuChong2_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong2_NaiJiu + 102;
							_vars.markSyncDirty();
						}
					}
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 == 34) {
					ZhouJinTuJie5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// liupai_zhoudao of 20000 gives 300 / 2 = 150.
						_vars.sanzhao_CD = 300 / ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhoudao * 0.00005 + 1) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi + 1)
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
						_vars.markSyncDirty();
					}
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 == 35) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Only the cooldown is written. liupai_jiandao of 10000 gives 300 / 2 =
						// 150.
						_vars.sanzhao_CD = 300 / ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jiandao * 0.0001 + 1) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi + 1)
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
						_vars.markSyncDirty();
					}
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 == 36) {
					TaiSuNiePanXiang5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// liupai_hundao of 20000 gives 100 / 2 = 50.
						_vars.sanzhao_CD = 100 / ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_hundao * 0.00005 + 1) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi + 1)
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
						_vars.markSyncDirty();
					}
					// If no scoreboard objective has this name, getEntityScore returns 0, which is
					// below 5, so counter 2 is pushed up in that case too. It is skipped only when
					// the entity's score on that objective is 5 or more.
					if (getEntityScore(("太素涅槃相"), entity) < 5) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Together with the shared +10 this adds 112 to counter 2, so the next
							// cast is refused at the gate for any non-negative start value.
							_vars.ShaZhao1_GuChong2_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong2_NaiJiu + 102;
							_vars.markSyncDirty();
						}
					}
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 == 37) {
					Baiqichuanyunheshazhao5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// liupai_qidao of 1000 gives 60 / 2 = 30.
						_vars.sanzhao_CD = 60 / ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_qidao * 0.001 + 1) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi + 1)
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
						_vars.markSyncDirty();
					}
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 == 38) {
					Qitunliuhe5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// liupai_qidao of 10000 gives 120 / 2 = 60.
						_vars.sanzhao_CD = 120 / ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_qidao * 0.0001 + 1) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi + 1)
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
						_vars.markSyncDirty();
					}
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 == 39) {
					Mingsishajieliucheng5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// liupai_qidao of 20000 gives 1200 / 2 = 600.
						_vars.sanzhao_CD = 1200 / ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_qidao * 0.00005 + 1) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi + 1)
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
						_vars.markSyncDirty();
					}
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 == 40) {
					Bailianshazhao5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// liupai_liandao of 1000 gives 120 / 2 = 60.
						_vars.sanzhao_CD = 120 / ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001 + 1) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi + 1)
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
						_vars.markSyncDirty();
					}
					{
						// This block and the next each add 5 to all ten counters, and the shared
						// block adds 10 more, so value 40 raises every counter by 20 per cast. A
						// counter at 85 passes the gate and then ends at 105.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.ShaZhao1_GuChong1_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong1_NaiJiu + 5;
						_vars.ShaZhao1_GuChong2_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong2_NaiJiu + 5;
						_vars.ShaZhao1_GuChong3_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong3_NaiJiu + 5;
						_vars.ShaZhao1_GuChong4_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong4_NaiJiu + 5;
						_vars.ShaZhao1_GuChong5_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong5_NaiJiu + 5;
						_vars.ShaZhao1_GuChong6_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong6_NaiJiu + 5;
						_vars.ShaZhao1_GuChong7_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong7_NaiJiu + 5;
						_vars.ShaZhao1_GuChong8_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong8_NaiJiu + 5;
						_vars.ShaZhao1_GuChong9_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong9_NaiJiu + 5;
						_vars.ShaZhao1_GuChong10_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong10_NaiJiu + 5;
						_vars.markSyncDirty();
					}
					{
						// Reads each counter again after the block above, so the two +5 steps
						// stack rather than overwrite each other.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.ShaZhao1_GuChong1_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong1_NaiJiu + 5;
						_vars.ShaZhao1_GuChong2_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong2_NaiJiu + 5;
						_vars.ShaZhao1_GuChong3_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong3_NaiJiu + 5;
						_vars.ShaZhao1_GuChong4_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong4_NaiJiu + 5;
						_vars.ShaZhao1_GuChong5_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong5_NaiJiu + 5;
						_vars.ShaZhao1_GuChong6_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong6_NaiJiu + 5;
						_vars.ShaZhao1_GuChong7_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong7_NaiJiu + 5;
						_vars.ShaZhao1_GuChong8_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong8_NaiJiu + 5;
						_vars.ShaZhao1_GuChong9_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong9_NaiJiu + 5;
						_vars.ShaZhao1_GuChong10_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong10_NaiJiu + 5;
						_vars.markSyncDirty();
					}
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 == 41) {
					Liudeqiangshanshazhao5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// liupai_liandao of 10000 gives 260 / 2 = 130.
						_vars.sanzhao_CD = 260 / ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.0001 + 1) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi + 1)
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
						_vars.markSyncDirty();
					}
					{
						// The +5 here plus the shared +10 makes value 41 raise each counter by 15
						// per cast. A counter at 90 passes and then ends at 105.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.ShaZhao1_GuChong1_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong1_NaiJiu + 5;
						_vars.ShaZhao1_GuChong2_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong2_NaiJiu + 5;
						_vars.ShaZhao1_GuChong3_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong3_NaiJiu + 5;
						_vars.ShaZhao1_GuChong4_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong4_NaiJiu + 5;
						_vars.ShaZhao1_GuChong5_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong5_NaiJiu + 5;
						_vars.ShaZhao1_GuChong6_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong6_NaiJiu + 5;
						_vars.ShaZhao1_GuChong7_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong7_NaiJiu + 5;
						_vars.ShaZhao1_GuChong8_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong8_NaiJiu + 5;
						_vars.ShaZhao1_GuChong9_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong9_NaiJiu + 5;
						_vars.ShaZhao1_GuChong10_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong10_NaiJiu + 5;
						_vars.markSyncDirty();
					}
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 == 42) {
					Canlianshazhao5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// liupai_liandao of 20000 gives 80 / 2 = 40.
						_vars.sanzhao_CD = 80 / ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.00005 + 1) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi + 1)
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
						_vars.markSyncDirty();
					}
					{
						// As with value 41, each counter rises by 15 in total per cast.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.ShaZhao1_GuChong1_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong1_NaiJiu + 5;
						_vars.ShaZhao1_GuChong2_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong2_NaiJiu + 5;
						_vars.ShaZhao1_GuChong3_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong3_NaiJiu + 5;
						_vars.ShaZhao1_GuChong4_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong4_NaiJiu + 5;
						_vars.ShaZhao1_GuChong5_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong5_NaiJiu + 5;
						_vars.ShaZhao1_GuChong6_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong6_NaiJiu + 5;
						_vars.ShaZhao1_GuChong7_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong7_NaiJiu + 5;
						_vars.ShaZhao1_GuChong8_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong8_NaiJiu + 5;
						_vars.ShaZhao1_GuChong9_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong9_NaiJiu + 5;
						_vars.ShaZhao1_GuChong10_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong10_NaiJiu + 5;
						_vars.markSyncDirty();
					}
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 == 43) {
					Yijianjiezhanshazhao5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// liupai_jiandao of 20000 gives 1200 / 2 = 600.
						_vars.sanzhao_CD = 1200 / ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jiandao * 0.00005 + 1) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi + 1)
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
						_vars.markSyncDirty();
					}
					{
						// Each counter rises by 15 in total per cast once the shared +10 is added.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.ShaZhao1_GuChong1_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong1_NaiJiu + 5;
						_vars.ShaZhao1_GuChong2_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong2_NaiJiu + 5;
						_vars.ShaZhao1_GuChong3_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong3_NaiJiu + 5;
						_vars.ShaZhao1_GuChong4_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong4_NaiJiu + 5;
						_vars.ShaZhao1_GuChong5_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong5_NaiJiu + 5;
						_vars.ShaZhao1_GuChong6_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong6_NaiJiu + 5;
						_vars.ShaZhao1_GuChong7_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong7_NaiJiu + 5;
						_vars.ShaZhao1_GuChong8_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong8_NaiJiu + 5;
						_vars.ShaZhao1_GuChong9_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong9_NaiJiu + 5;
						_vars.ShaZhao1_GuChong10_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong10_NaiJiu + 5;
						_vars.markSyncDirty();
					}
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 == 44) {
					JianDuanShanHe5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// liupai_jiandao of 10000 gives 600 / 2 = 300.
						_vars.sanzhao_CD = 600 / ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jiandao * 0.0001 + 1) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi + 1)
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
						_vars.markSyncDirty();
					}
				}
				// every cast adds wear to all ten Gu slots
				{
					// This runs after every branch above, and for any sanzhao1 that passed both
					// gates, including one that matched no branch. Each line reads the current
					// value, so the +102 and +5 steps made by the branches are kept and the 10 is
					// added on top.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.ShaZhao1_GuChong1_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong1_NaiJiu + 10;
					_vars.ShaZhao1_GuChong2_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong2_NaiJiu + 10;
					_vars.ShaZhao1_GuChong3_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong3_NaiJiu + 10;
					_vars.ShaZhao1_GuChong4_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong4_NaiJiu + 10;
					_vars.ShaZhao1_GuChong5_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong5_NaiJiu + 10;
					_vars.ShaZhao1_GuChong6_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong6_NaiJiu + 10;
					_vars.ShaZhao1_GuChong7_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong7_NaiJiu + 10;
					_vars.ShaZhao1_GuChong8_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong8_NaiJiu + 10;
					_vars.ShaZhao1_GuChong9_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong9_NaiJiu + 10;
					_vars.ShaZhao1_GuChong10_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong10_NaiJiu + 10;
					_vars.markSyncDirty();
				}
			} else {
				// The isClientSide check means only the server-side call sends the line. The false
				// argument puts it in chat rather than the action bar. No variable is changed on
				// this path.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("无法连续催动杀招"), false);
			}
		} else {
			// Reached when any one counter is at 102 or above. In this case the cooldown is not
			// checked, so only this message is sent even if sanzhao_CD is also positive.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("蛊虫缺少!无法催动杀招!"), false);
		}
	}

	/**
	 * Returns the entity's integer score on the named objective, or 0 when no objective with that
	 * name exists. A missing objective and a real score of 0 therefore look the same to the
	 * caller.
	 */
	private static int getEntityScore(String score, Entity entity) {
		// Uses the scoreboard of the entity's own level, so the result depends on which level the
		// entity is in.
		Scoreboard scoreboard = entity.level().getScoreboard();
		// getObjective returns null for an unknown name, which the next line turns into 0.
		Objective objective = scoreboard.getObjective(score);
		// getOrCreatePlayerScore adds an entry for this holder if none exists yet, so reading a
		// score can create one. The holder is built from the entity's scoreboard name alone.
		return objective != null ? scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), objective).get() : 0;
	}
}
