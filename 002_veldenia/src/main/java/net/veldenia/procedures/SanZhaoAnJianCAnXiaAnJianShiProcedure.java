/*
 * Runs the action chosen by the sanzhao3 player variable, but only when each of the ten
 * ShaZhao3_GuChong*_NaiJiu counters is below 102 and the sanzhao_CD2 cooldown is at or below zero.
 * The execute method matches sanzhao3 against the values 1 to 44 and calls that value's procedure.
 * It then writes a new sanzhao_CD2 built from a base number, a liupai stat reduction and the
 * shared zhoudao_cd_baifenbi and zhoudao_cd modifiers. Every call that passes the cooldown check
 * then adds 10 to all ten counters, and a few values add more. If either check fails, the server
 * side sends the player a fixed chat message and nothing is written. getEntityScore reads one
 * scoreboard objective, which only value 36 uses.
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
 * Holds only static members: execute is the entry point and getEntityScore is its private
 * scoreboard helper. No state is kept between calls; everything lives in the entity's
 * PLAYER_VARIABLES attachment.
 */
public class SanZhaoAnJianCAnXiaAnJianShiProcedure {
	/**
	 * world, x, y and z are only passed on to the per-value procedures; this method itself reads
	 * and writes just the attachment. Each call goes through these steps in order: the wear check,
	 * the cooldown check, at most one value's procedure and cooldown write, the extra wear for
	 * some values, then the shared +10 wear.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity returns before any attachment read, so no counter, cooldown or message is
		// touched.
		if (entity == null)
			return;
		// All ten counters must be strictly below 102; a single counter at 102 or above sends
		// control to the final else and its message. The limit matches the +102 that values 28, 33
		// and 36 add. A counter at 0 that gains 102 plus the shared 10 ends at 112, so the next
		// call is refused here.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong1_NaiJiu) < 102
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong2_NaiJiu) < 102
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong3_NaiJiu) < 102
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong4_NaiJiu) < 102
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong5_NaiJiu) < 102
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong6_NaiJiu) < 102
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong7_NaiJiu) < 102
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong8_NaiJiu) < 102
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong9_NaiJiu) < 102
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong10_NaiJiu) < 102) {
			// Any value at or below zero passes, so a negative leftover cooldown also counts as
			// ready. This check sits inside the wear check, so its refusal message only appears
			// while all ten counters are under 102.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao_CD2) <= 0) {
				// Values 1 to 16 form one else-if chain, so at most one of them runs. A value
				// outside 1 to 44 calls no procedure and leaves sanzhao_CD2 at or below zero, but
				// it still takes the shared +10 wear at the end.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3) == 1) {
					// The value's procedure runs before the cooldown is written, so during that
					// call sanzhao_CD2 still holds the value that passed the check.
					FandaoshazhaohuoyanjinjingProcedure.execute(world, x, y, z, entity);
					{
						// The attachment and the stats are read again after the procedure call, so
						// the cooldown uses whatever values the attachment holds at that point.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Cooldown = base / (1 + rate × stat) × (1 + zhoudao_cd_baifenbi) +
						// zhoudao_cd. Here the stat is liupai_jindao plus liupai_yandao at rate
						// 0.0005. A sum of 2000 gives 15 / 2 = 7.5. zhoudao_cd_baifenbi at -0.2
						// scales that to 6, and zhoudao_cd of 1 makes it 7. The divisor is a
						// double, so no integer truncation happens.
						_vars.sanzhao_CD2 = 15 / (1 + 0.0005 * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_jindao) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yandao)))
								* (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi))
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd);
						// Every field write in this method is followed by its own markSyncDirty
						// call on the same _vars object.
						_vars.markSyncDirty();
					}
				} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3) == 2) {
					// Value 2 uses the same two steps as value 1: call the procedure, then write
					// the cooldown.
					DaoGuangJianYing2Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Base 20 with liupai_jiandao at rate 0.001. jiandao 1000 doubles the
						// divisor and halves the base to 10 before the modifiers.
						_vars.sanzhao_CD2 = 20 / (1 + 0.001 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_jiandao)) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi))
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd);
						_vars.markSyncDirty();
					}
				} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3) == 3) {
					Yehuo2Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Base 50 with liupai_yandao at 0.001. yandao 4000 gives a divisor of 5,
						// so the cooldown is 10 before the modifiers.
						_vars.sanzhao_CD2 = 50 / (1 + 0.001 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yandao)) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi))
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd);
						_vars.markSyncDirty();
					}
				} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3) == 4) {
					// Values 4 and 5 both scale with liupai_bingxuedao at the same rate; only
					// their bases, 60 and 30, differ.
					BingRenFengBao2Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// liupai_bingxuedao 1000 halves the base 60 to 30.
						_vars.sanzhao_CD2 = 60 / (1 + 0.001 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_bingxuedao)) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi))
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd);
						_vars.markSyncDirty();
					}
				} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3) == 5) {
					BingShuangLingYi2Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Base 30 at rate 0.001. bingxuedao 500 gives 30 / 1.5 = 20.
						_vars.sanzhao_CD2 = 30 / (1 + 0.001 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_bingxuedao)) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi))
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd);
						_vars.markSyncDirty();
					}
				} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3) == 6) {
					ShuilanglongxiProcedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Base 15 with liupai_shuidao at 0.001. shuidao 2000 gives 15 / 3 = 5.
						_vars.sanzhao_CD2 = 15 / (1 + 0.001 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_shuidao)) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi))
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd);
						_vars.markSyncDirty();
					}
				} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3) == 7) {
					Leiyong2Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Base 25 with liupai_leidao at 0.001. leidao 1500 gives 25 / 2.5 = 10.
						_vars.sanzhao_CD2 = 25 / (1 + 0.001 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_leidao)) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi))
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd);
						_vars.markSyncDirty();
					}
				} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3) == 8) {
					// Values 8 and 10 are the only ones whose cooldown ignores every liupai stat.
					Bingjiyugu2Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// With no stat term, base 30 is only scaled and shifted.
						// zhoudao_cd_baifenbi 0.5 and zhoudao_cd 2 give 30 × 1.5 + 2 = 47. A
						// zhoudao_cd_baifenbi of -1 removes the base entirely and leaves just
						// zhoudao_cd.
						_vars.sanzhao_CD2 = 30 * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi)) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd);
						_vars.markSyncDirty();
					}
				} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3) == 9) {
					ShexindunhunshazhaoProcedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Rate 0.00025 applied to liupai_zhidao plus liupai_hundao. A sum of 4000
						// gives 25 / 2 = 12.5.
						_vars.sanzhao_CD2 = 25 / (1 + 0.00025 * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_zhidao) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_hundao)))
								* (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi))
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd);
						_vars.markSyncDirty();
					}
				} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3) == 10) {
					GangjintiegushazhaoProcedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Same fixed base of 30 as value 8, so both give the same cooldown for the
						// same modifiers.
						_vars.sanzhao_CD2 = 30 * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi)) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd);
						_vars.markSyncDirty();
					}
				} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3) == 11) {
					JinghongyijishazhaoProcedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// At rate 0.0001, liupai_guangdao must reach 10000 to halve the base 8 to
						// 4.
						_vars.sanzhao_CD2 = 8 / (1 + 0.0001 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_guangdao)) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi))
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd);
						_vars.markSyncDirty();
					}
				} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3) == 12) {
					TongtoutiebishazhaoProcedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Base 80 with liupai_jindao at 0.0001. jindao 30000 gives a divisor of 4,
						// so the cooldown is 20.
						_vars.sanzhao_CD2 = 80 / (1 + 0.0001 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_jindao)) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi))
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd);
						_vars.markSyncDirty();
					}
				} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3) == 13) {
					ShijiezhanyueshazhaoProcedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Base 175 with liupai_yuedao at 0.0001. yuedao 2500 gives 175 / 1.25 =
						// 140.
						_vars.sanzhao_CD2 = 175 / (1 + 0.0001 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yuedao)) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi))
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd);
						_vars.markSyncDirty();
					}
				} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3) == 14) {
					{
						// Value 14 calls no procedure; it only writes the cooldown. It still
						// reaches the shared +10 wear, so using it costs wear with nothing else
						// run by this method.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Base 85 with liupai_jiandao at 0.0001. jiandao 0 leaves the full 85
						// before the modifiers.
						_vars.sanzhao_CD2 = 85 / (1 + 0.0001 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_jiandao)) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi))
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd);
						_vars.markSyncDirty();
					}
				} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3) == 15) {
					XuanLiuHuJingJie5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Base 85 again, here divided by the liupai_shuidao term.
						_vars.sanzhao_CD2 = 85 / (1 + 0.0001 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_shuidao)) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi))
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd);
						_vars.markSyncDirty();
					}
				} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3) == 16) {
					YuhuhuxintashifangProcedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Base 400 with liupai_shuidao at 0.0001. shuidao 10000 gives 400 / 2 =
						// 200.
						_vars.sanzhao_CD2 = 400 / (1 + 0.0001 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_shuidao)) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi))
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd);
						_vars.markSyncDirty();
					}
				}
				// From 17 onward each value has its own if instead of an else-if. Each check reads
				// sanzhao3 from the attachment again. If a procedure called earlier in this same
				// call had changed sanzhao3 to a later value, that later block would also run.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3) == 17) {
					ZangFuRunXue5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Base 85 with liupai_xuedao at 0.0001. xuedao 5000 gives 85 / 1.5 ≈ 56.7.
						_vars.sanzhao_CD2 = 85 / (1 + 0.0001 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_xuedao)) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi))
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd);
						_vars.markSyncDirty();
					}
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3) == 18) {
					Rongyaowuqiang5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// At the smaller rate 0.00005, liupai_guangdao must reach 20000 to halve
						// 850 to 425.
						_vars.sanzhao_CD2 = 850 / (1 + 0.00005 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_guangdao)) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi))
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd);
						_vars.markSyncDirty();
					}
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3) == 19) {
					SiBiDiWang5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Values 19, 20 and 21 share base 10 and the liupai_lidao rate 0.00005, so
						// the same stats give them equal cooldowns. lidao 20000 gives 5.
						_vars.sanzhao_CD2 = 10 / (1 + 0.00005 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_lidao)) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi))
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd);
						_vars.markSyncDirty();
					}
				}
				// Same cooldown formula as value 19, but with its own procedure.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3) == 20) {
					SiBiFengWang5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.sanzhao_CD2 = 10 / (1 + 0.00005 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_lidao)) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi))
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd);
						_vars.markSyncDirty();
					}
				}
				// Same cooldown formula as values 19 and 20.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3) == 21) {
					LiuBiTianShiWang5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.sanzhao_CD2 = 10 / (1 + 0.00005 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_lidao)) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi))
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd);
						_vars.markSyncDirty();
					}
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3) == 22) {
					Chanafanghuazhou5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Base 600 with liupai_mudao at 0.00005. mudao 10000 gives 600 / 1.5 =
						// 400.
						_vars.sanzhao_CD2 = 600 / (1 + 0.00005 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_mudao)) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi))
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd);
						_vars.markSyncDirty();
					}
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3) == 23) {
					XiuLuoBian5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Base 10 with liupai_bianhuadao at 0.00005. This is one of the shortest
						// bases, along with values 19 to 21 and 33.
						_vars.sanzhao_CD2 = 10 / (1 + 0.00005 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_bianhuadao)) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi))
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd);
						_vars.markSyncDirty();
					}
				}
				// Values 24, 25, 27, 28 and 35 also call no procedure. Like value 14, they only
				// set the cooldown and then take the wear.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3) == 24) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Base 100 with liupai_jiandao at 0.00005. jiandao 20000 gives 50.
						_vars.sanzhao_CD2 = 100 / (1 + 0.00005 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_jiandao)) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi))
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd);
						_vars.markSyncDirty();
					}
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3) == 25) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Base 20 with liupai_fengdao at 0.001. fengdao 1000 gives 10.
						_vars.sanzhao_CD2 = 20 / (1 + 0.001 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_fengdao)) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi))
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd);
						_vars.markSyncDirty();
					}
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3) == 26) {
					Xijuanbahuang5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Base 200 with liupai_fengdao at the smaller rate 0.0001. fengdao 1000
						// only brings it down to 200 / 1.1 ≈ 181.8.
						_vars.sanzhao_CD2 = 200 / (1 + 0.0001 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_fengdao)) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi))
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd);
						_vars.markSyncDirty();
					}
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3) == 27) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Same formula and numbers as value 2: base 20 with liupai_jiandao at
						// 0.001.
						_vars.sanzhao_CD2 = 20 / (1 + 0.001 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_jiandao)) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi))
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd);
						_vars.markSyncDirty();
					}
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3) == 28) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Base 30 with liupai_jiandao at 0.00005. jiandao 20000 gives 15.
						_vars.sanzhao_CD2 = 30 / (1 + 0.00005 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_jiandao)) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi))
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd);
						_vars.markSyncDirty();
					}
					{
						// Value 28 also adds 102 to GuChong2. With the shared 10 that makes 112,
						// so any start at -10 or above ends at 102 or more. The wear check then
						// refuses every later call while it stays there.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.ShaZhao3_GuChong2_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong2_NaiJiu) + 102;
						_vars.markSyncDirty();
					}
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3) == 29) {
					Yijiezhenxinbo5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Base 100 with liupai_yudao at 0.001. yudao 1000 gives 50.
						_vars.sanzhao_CD2 = 100 / (1 + 0.001 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yudao)) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi))
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd);
						_vars.markSyncDirty();
					}
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3) == 30) {
					Sifangyuanqi5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Base 200 with liupai_yudao at 0.0001. yudao 10000 gives 100.
						_vars.sanzhao_CD2 = 200 / (1 + 0.0001 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yudao)) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi))
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd);
						_vars.markSyncDirty();
					}
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3) == 31) {
					Baibengsuijie5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Base 300 with liupai_yudao at 0.00005. yudao 20000 gives 150.
						_vars.sanzhao_CD2 = 300 / (1 + 0.00005 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yudao)) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi))
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd);
						_vars.markSyncDirty();
					}
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3) == 32) {
					Guishibaomingyin5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Base 30 with liupai_zhoudao at 0.001. zhoudao 2000 gives 10.
						_vars.sanzhao_CD2 = 30 / (1 + 0.001 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_zhoudao)) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi))
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd);
						_vars.markSyncDirty();
					}
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3) == 33) {
					FenShouJiXiuJue5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Base 10 with liupai_zhoudao at 0.0001. zhoudao 10000 gives 5.
						_vars.sanzhao_CD2 = 10 / (1 + 0.0001 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_zhoudao)) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi))
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd);
						_vars.markSyncDirty();
					}
					// The effect check runs after the procedure call, so it sees the effects the
					// entity has at that point. A non-living entity yields 0 here and skips the
					// extra wear.
					if ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.FEN_SHOU_JI_XIU_JUE_6) ? 1 : 0) == 1) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// With the effect, GuChong1 and GuChong2 each gain 102 on top of the
							// shared 10. Any counter that started at -10 or above is pushed to 102
							// or more, which blocks the next call.
							_vars.ShaZhao3_GuChong1_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong1_NaiJiu) + 102;
							_vars.markSyncDirty();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.ShaZhao3_GuChong2_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong2_NaiJiu) + 102;
							_vars.markSyncDirty();
						}
					}
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3) == 34) {
					ZhouJinTuJie5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Base 300 with liupai_zhoudao at 0.00005. zhoudao 20000 gives 150.
						_vars.sanzhao_CD2 = 300 / (1 + 0.00005 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_zhoudao)) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi))
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd);
						_vars.markSyncDirty();
					}
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3) == 35) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Value 35 only sets the cooldown: base 300 with liupai_jiandao at 0.0001.
						// jiandao 10000 gives 150.
						_vars.sanzhao_CD2 = 300 / (1 + 0.0001 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_jiandao)) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi))
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd);
						_vars.markSyncDirty();
					}
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3) == 36) {
					TaiSuNiePanXiang5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Base 100 with liupai_hundao at 0.00005. hundao 20000 gives 50.
						_vars.sanzhao_CD2 = 100 / (1 + 0.00005 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_hundao)) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi))
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd);
						_vars.markSyncDirty();
					}
					// The score is read after the procedure call. If the named objective does not
					// exist, getEntityScore returns 0. That is below 5, so the 102 is added in
					// that case too.
					if (getEntityScore("太素涅槃相", entity) < 5) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// The same +102 on GuChong2 as value 28. It is added only while that
							// score is under 5; at 5 or more only the shared wear applies.
							_vars.ShaZhao3_GuChong2_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong2_NaiJiu) + 102;
							_vars.markSyncDirty();
						}
					}
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3) == 37) {
					Baiqichuanyunheshazhao5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Base 60 with liupai_qidao at 0.001. qidao 2000 gives 20.
						_vars.sanzhao_CD2 = 60 / (1 + 0.001 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao)) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi))
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd);
						_vars.markSyncDirty();
					}
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3) == 38) {
					Qitunliuhe5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Base 120 with liupai_qidao at 0.0001. qidao 10000 gives 60.
						_vars.sanzhao_CD2 = 120 / (1 + 0.0001 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao)) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi))
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd);
						_vars.markSyncDirty();
					}
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3) == 39) {
					Mingsishajieliucheng5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Base 1200 with liupai_qidao at 0.00005. qidao 20000 gives 600; 1200 is
						// the largest base here, shared only with value 43.
						_vars.sanzhao_CD2 = 1200 / (1 + 0.00005 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao)) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi))
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd);
						_vars.markSyncDirty();
					}
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3) == 40) {
					Bailianshazhao5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Base 120 with liupai_liandao at 0.001. liandao 3000 gives 30.
						_vars.sanzhao_CD2 = 120 / (1 + 0.001 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao)) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi))
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd);
						_vars.markSyncDirty();
					}
					{
						// Value 40 runs the +5 pass over all ten counters twice, so each gains 10
						// here and 20 in total with the shared increase. A counter at 85 ends at
						// 105 and blocks the next call, where most values would leave it at 95.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.ShaZhao3_GuChong1_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong1_NaiJiu) + 5;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.ShaZhao3_GuChong2_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong2_NaiJiu) + 5;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.ShaZhao3_GuChong3_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong3_NaiJiu) + 5;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.ShaZhao3_GuChong4_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong4_NaiJiu) + 5;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.ShaZhao3_GuChong5_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong5_NaiJiu) + 5;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.ShaZhao3_GuChong6_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong6_NaiJiu) + 5;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.ShaZhao3_GuChong7_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong7_NaiJiu) + 5;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.ShaZhao3_GuChong8_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong8_NaiJiu) + 5;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.ShaZhao3_GuChong9_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong9_NaiJiu) + 5;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.ShaZhao3_GuChong10_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong10_NaiJiu) + 5;
						_vars.markSyncDirty();
					}
					{
						// Second +5 pass over the same ten counters, in the same order as the
						// first.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.ShaZhao3_GuChong1_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong1_NaiJiu) + 5;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.ShaZhao3_GuChong2_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong2_NaiJiu) + 5;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.ShaZhao3_GuChong3_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong3_NaiJiu) + 5;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.ShaZhao3_GuChong4_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong4_NaiJiu) + 5;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.ShaZhao3_GuChong5_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong5_NaiJiu) + 5;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.ShaZhao3_GuChong6_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong6_NaiJiu) + 5;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.ShaZhao3_GuChong7_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong7_NaiJiu) + 5;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.ShaZhao3_GuChong8_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong8_NaiJiu) + 5;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.ShaZhao3_GuChong9_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong9_NaiJiu) + 5;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.ShaZhao3_GuChong10_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong10_NaiJiu) + 5;
						_vars.markSyncDirty();
					}
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3) == 41) {
					Liudeqiangshanshazhao5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Base 260 with liupai_liandao at 0.0001. liandao 3000 gives 200.
						_vars.sanzhao_CD2 = 260 / (1 + 0.0001 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao)) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi))
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd);
						_vars.markSyncDirty();
					}
					{
						// Values 41, 42 and 43 run the +5 pass once, so each counter gains 15 in
						// total with the shared 10. A counter at 90 ends at 105 and is refused
						// next time, where the plain +10 would leave it at an allowed 100.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.ShaZhao3_GuChong1_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong1_NaiJiu) + 5;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.ShaZhao3_GuChong2_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong2_NaiJiu) + 5;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.ShaZhao3_GuChong3_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong3_NaiJiu) + 5;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.ShaZhao3_GuChong4_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong4_NaiJiu) + 5;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.ShaZhao3_GuChong5_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong5_NaiJiu) + 5;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.ShaZhao3_GuChong6_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong6_NaiJiu) + 5;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.ShaZhao3_GuChong7_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong7_NaiJiu) + 5;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.ShaZhao3_GuChong8_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong8_NaiJiu) + 5;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.ShaZhao3_GuChong9_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong9_NaiJiu) + 5;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.ShaZhao3_GuChong10_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong10_NaiJiu) + 5;
						_vars.markSyncDirty();
					}
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3) == 42) {
					Canlianshazhao5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Base 80 with liupai_liandao at 0.00005. liandao 20000 gives 40.
						_vars.sanzhao_CD2 = 80 / (1 + 0.00005 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao)) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi))
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd);
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.ShaZhao3_GuChong1_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong1_NaiJiu) + 5;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.ShaZhao3_GuChong2_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong2_NaiJiu) + 5;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.ShaZhao3_GuChong3_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong3_NaiJiu) + 5;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.ShaZhao3_GuChong4_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong4_NaiJiu) + 5;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.ShaZhao3_GuChong5_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong5_NaiJiu) + 5;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.ShaZhao3_GuChong6_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong6_NaiJiu) + 5;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.ShaZhao3_GuChong7_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong7_NaiJiu) + 5;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.ShaZhao3_GuChong8_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong8_NaiJiu) + 5;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.ShaZhao3_GuChong9_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong9_NaiJiu) + 5;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.ShaZhao3_GuChong10_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong10_NaiJiu) + 5;
						_vars.markSyncDirty();
					}
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3) == 43) {
					Yijianjiezhanshazhao5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Base 1200 with liupai_jiandao at 0.00005, the same scale as value 39.
						// jiandao 20000 gives 600.
						_vars.sanzhao_CD2 = 1200 / (1 + 0.00005 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_jiandao)) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi))
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd);
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.ShaZhao3_GuChong1_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong1_NaiJiu) + 5;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.ShaZhao3_GuChong2_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong2_NaiJiu) + 5;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.ShaZhao3_GuChong3_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong3_NaiJiu) + 5;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.ShaZhao3_GuChong4_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong4_NaiJiu) + 5;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.ShaZhao3_GuChong5_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong5_NaiJiu) + 5;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.ShaZhao3_GuChong6_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong6_NaiJiu) + 5;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.ShaZhao3_GuChong7_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong7_NaiJiu) + 5;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.ShaZhao3_GuChong8_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong8_NaiJiu) + 5;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.ShaZhao3_GuChong9_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong9_NaiJiu) + 5;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.ShaZhao3_GuChong10_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong10_NaiJiu) + 5;
						_vars.markSyncDirty();
					}
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3) == 44) {
					JianDuanShanHe5Procedure.execute(world, x, y, z, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Base 600 with liupai_jiandao at 0.0001. jiandao 5000 gives 400. Value 44
						// adds no wear of its own.
						_vars.sanzhao_CD2 = 600 / (1 + 0.0001 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_jiandao)) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd_baifenbi))
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_cd);
						_vars.markSyncDirty();
					}
				}
				{
					// This runs on every call that passed the cooldown check, whatever sanzhao3
					// held, even a value that matched no block. If only this increase applies, a
					// counter starting at 0 is at 100 after ten calls and still allowed. At 110
					// after eleven, the twelfth call is refused.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.ShaZhao3_GuChong1_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong1_NaiJiu) + 10;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.ShaZhao3_GuChong2_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong2_NaiJiu) + 10;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.ShaZhao3_GuChong3_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong3_NaiJiu) + 10;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.ShaZhao3_GuChong4_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong4_NaiJiu) + 10;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.ShaZhao3_GuChong5_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong5_NaiJiu) + 10;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.ShaZhao3_GuChong6_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong6_NaiJiu) + 10;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.ShaZhao3_GuChong7_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong7_NaiJiu) + 10;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.ShaZhao3_GuChong8_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong8_NaiJiu) + 10;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.ShaZhao3_GuChong9_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong9_NaiJiu) + 10;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.ShaZhao3_GuChong10_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong10_NaiJiu) + 10;
					_vars.markSyncDirty();
				}
			} else {
				// Reached when sanzhao_CD2 is above zero; no counter or cooldown changes. The
				// message is sent only from a server-side level, and the false argument puts it in
				// chat rather than on the action bar.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("无法连续催动杀招"), false);
			}
		} else {
			// Reached when any of the ten counters is at 102 or more. It uses the same server-only
			// chat message pattern, and nothing in the attachment is written.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("蛊虫缺少!无法催动杀招!"), false);
		}
	}

	/**
	 * Returns the entity's value for the objective whose name is passed in, looked up by the
	 * entity's scoreboard name.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		// Uses the scoreboard of the entity's own level.
		Scoreboard _sc = _ent.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		// A missing objective falls through to 0, which callers cannot tell apart from a real
		// score of 0; value 36 treats both as below 5.
		if (_so != null) {
			// getOrCreatePlayerScore adds an entry for this holder when none exists, so reading
			// can itself give the entity a score in that objective.
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
		}
		return 0;
	}
}
