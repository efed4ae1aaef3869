/*
 * Casts the skill chosen by the player's sanzhao2 value, but only when all ten ShaZhao2 counters
 * are below 102 and sanzhao_CD1 is zero or less. When both gates pass, the method dispatches on
 * sanzhao2 to one skill procedure, passing world, position and entity through unchanged. It then
 * writes a new sanzhao_CD1 computed from that skill's base time, a stream stat and the shared
 * zhoudao cooldown modifiers. After the dispatch each of the ten counters rises by 10, and some
 * skills add 5 or 102 more, so repeated casts push counters toward the 102 limit that the opening
 * guard checks. All state lives in the entity's PLAYER_VARIABLES attachment, and writes to it are
 * followed by markSyncDirty.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.veldenia.network.VeldeniaModVariables.PlayerVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;

/**
 * Holds no fields. Everything it reads or changes lives on the entity passed in, so calls for
 * different players share no state in this class.
 */
public class SanZhaoAnJianXAnXiaAnJianShiProcedure {
	/**
	 * world and x, y, z are not read here; they are only forwarded to the skill procedures. The
	 * method returns nothing. Its effects are the skill call, the new cooldown, the counter
	 * increments, and at most one chat message sent by this method itself.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity ends the call before anything else runs, since every later step reads the
		// entity's attachment through getData.
		if (entity == null)
			return;
		// The negated conjunction means the cast is refused if any single counter is 102 or more.
		// For example, with nine counters at 50 and counter 7 at 102, the message is shown and the
		// method returns without touching cooldown or counters. A counter at 101 still passes.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong1_NaiJiu < 102
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong2_NaiJiu < 102
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong3_NaiJiu < 102
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong4_NaiJiu < 102
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong5_NaiJiu < 102
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong6_NaiJiu < 102
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong7_NaiJiu < 102
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong8_NaiJiu < 102
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong9_NaiJiu < 102
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong10_NaiJiu < 102)) {
			// Only a player on the server side receives the notice. For a non-player entity, or on
			// the client side, the method still returns, just silently. The literal text is sent
			// unchanged.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u86ca\u866b\u7f3a\u5c11!\u65e0\u6cd5\u50ac\u52a8\u6740\u62db!"), false);
			// Returning here skips the cooldown gate and the counter increments, so a refused call
			// changes no state.
			return;
		}
		// This is the cooldown gate: only a value of zero or below allows a cast, and anything
		// positive falls to the else branch at the end. This method only ever sets sanzhao_CD1 and
		// never lowers it.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao_CD1 <= 0) {
			// Skills 1 to 16 form one else-if chain, so at most one of them runs per call. In each
			// branch the skill procedure runs first and the cooldown is written after it. A
			// procedure that reads sanzhao_CD1 therefore still sees the pre-cast value of zero or
			// less.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 == 1) {
				FandaoshazhaohuoyanjinjingProcedure.execute(world, x, y, z, entity);
				// Skill 1 divides 15 by a term built from the sum of two stream stats, then
				// multiplies by zhoudao_shijian_baifenbi and by one plus an effect amplifier. It
				// then adds zhoudao_shijian and ten times a second effect's amplifier. Example:
				// jindao+yandao = 1000 gives 15/1.5 = 10, and shijian_baifenbi 1 keeps it at 10.
				// An amplifier of 1 on the percentage effect doubles that to 20, while amplifier 0
				// leaves it unchanged, as does having no effect.
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao_CD1 = 15
						/ (1 + 0.0005 * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jindao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yandao))
						* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
						* (1 + (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF) ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0))
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian + ((entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF) ? _livEnt1.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0) * 10);
				// Flags the attachment as changed after the cooldown write. The counter blocks at
				// the end of the method flag it again after their own writes.
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 == 2) {
				DaoGuangJianYing2Procedure.execute(world, x, y, z, entity);
				// This is the shape most later branches share: base / (1 + k * stream stat) * (1 +
				// zhoudao_cd_baifenbi) + zhoudao_cd. The int base divided by a double gives
				// floating division, not integer division. Example: jiandao 500 gives 20/1.5 =
				// 13.33, cd_baifenbi 0.2 scales it to 16, and zhoudao_cd 0 leaves 16. A stat of
				// -1000 here makes the divisor zero, and double division then yields infinity
				// rather than throwing.
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao_CD1 = 20
						/ (1 + 0.001 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jiandao) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 == 3) {
				Yehuo2Procedure.execute(world, x, y, z, entity);
				// Skill 3 multiplies by both zhoudao_shijian_baifenbi and (1 +
				// zhoudao_cd_baifenbi). Example: yandao 1000 gives 50/2 = 25, shijian_baifenbi 1
				// keeps 25, cd_baifenbi 0 keeps 25, and zhoudao_cd 3 makes 28.
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao_CD1 = 50
						/ (1 + 0.001 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yandao) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
						* (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 == 4) {
				BingRenFengBao2Procedure.execute(world, x, y, z, entity);
				// Skills 4 and 5 both scale with liupai_bingxuedao and differ only in base time,
				// 60 against 30. With bingxuedao 1000 and no modifiers they come out at 30 and 15.
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao_CD1 = 60
						/ (1 + 0.001 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_bingxuedao) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 == 5) {
				BingShuangLingYi2Procedure.execute(world, x, y, z, entity);
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao_CD1 = 30
						/ (1 + 0.001 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_bingxuedao) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 == 6) {
				ShuilanglongxiProcedure.execute(world, x, y, z, entity);
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao_CD1 = 15
						/ (1 + 0.001 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_shuidao) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 == 7) {
				Leiyong2Procedure.execute(world, x, y, z, entity);
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao_CD1 = 25
						/ (1 + 0.001 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_leidao) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 == 8) {
				Bingjiyugu2Procedure.execute(world, x, y, z, entity);
				// Skill 8 has no stream-stat divisor, so only the two percentage fields and
				// zhoudao_cd change it. Example: shijian_baifenbi 1.5 and cd_baifenbi 0 give 45.
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao_CD1 = 30 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
						* (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 == 9) {
				ShexindunhunshazhaoProcedure.execute(world, x, y, z, entity);
				// Skill 9 uses the sum of two stream stats with coefficient 0.00025. Example:
				// zhidao 2000 plus hundao 2000 gives 1 + 1 = 2, so 25/2 = 12.5 before the zhoudao
				// modifiers.
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao_CD1 = 25
						/ (1 + 0.00025 * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhidao + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_hundao)) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 == 10) {
				GangjintiegushazhaoProcedure.execute(world, x, y, z, entity);
				// Skill 10 ignores stream stats entirely. With cd_baifenbi 0.5 and zhoudao_cd 2 it
				// gives 30 * 1.5 + 2 = 47.
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao_CD1 = 30 * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 == 11) {
				JinghongyijishazhaoProcedure.execute(world, x, y, z, entity);
				// Skills 11 to 16 use coefficient 0.0001, so a stat of 10000 halves the base. Here
				// that turns 8 into 4.
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao_CD1 = 8
						/ (1 + 0.0001 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_guangdao) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 == 12) {
				TongtoutiebishazhaoProcedure.execute(world, x, y, z, entity);
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao_CD1 = 80
						/ (1 + 0.0001 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jindao) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 == 13) {
				ShijiezhanyueshazhaoProcedure.execute(world, x, y, z, entity);
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao_CD1 = 175
						/ (1 + 0.0001 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yuedao) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 == 14) {
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao_CD1 = 85 / (1 + 0.0001 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jiandao) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 == 15) {
				XuanLiuHuJingJie5Procedure.execute(world, x, y, z, entity);
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao_CD1 = 85
						/ (1 + 0.0001 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_shuidao) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 == 16) {
				YuhuhuxintashifangProcedure.execute(world, x, y, z, entity);
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao_CD1 = 400
						/ (1 + 0.0001 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_shuidao) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// From skill 17 on, each test is a separate if rather than an else-if, and each
			// re-reads sanzhao2. They are all evaluated even after a branch in 1 to 16 ran, but
			// with sanzhao2 unchanged at most one of them matches. A value that matches no branch
			// still reaches the counter increments at the end, and the cooldown stays at zero or
			// below.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 == 17) {
				ZangFuRunXue5Procedure.execute(world, x, y, z, entity);
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao_CD1 = 85
						/ (1 + 0.0001 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_xuedao) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 == 18) {
				Rongyaowuqiang5Procedure.execute(world, x, y, z, entity);
				// Coefficient 0.00005 needs twice the stat for the same reduction. Example:
				// guangdao 2000 gives 850/1.1 = 772.7 before the zhoudao modifiers.
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao_CD1 = 850
						/ (1 + 0.00005 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_guangdao) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 == 19) {
				SiBiDiWang5Procedure.execute(world, x, y, z, entity);
				// Skills 19, 20 and 21 share this exact formula on liupai_lidao and differ only in
				// which procedure runs. With lidao 0 and no modifiers each sets a cooldown of 10.
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao_CD1 = 10 / (1 + 0.00005 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_lidao) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 == 20) {
				SiBiFengWang5Procedure.execute(world, x, y, z, entity);
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao_CD1 = 10 / (1 + 0.00005 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_lidao) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 == 21) {
				LiuBiTianShiWang5Procedure.execute(world, x, y, z, entity);
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao_CD1 = 10 / (1 + 0.00005 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_lidao) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 == 22) {
				Chanafanghuazhou5Procedure.execute(world, x, y, z, entity);
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao_CD1 = 600 / (1 + 0.00005 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_mudao) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 == 23) {
				XiuLuoBian5Procedure.execute(world, x, y, z, entity);
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao_CD1 = 10 / (1 + 0.00005 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_bianhuadao) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 == 24) {
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao_CD1 = 100 / (1 + 0.00005 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jiandao) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 == 25) {
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao_CD1 = 20 / (1 + 0.001 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_fengdao) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 == 26) {
				Xijuanbahuang5Procedure.execute(world, x, y, z, entity);
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao_CD1 = 200 / (1 + 0.0001 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_fengdao) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 == 27) {
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao_CD1 = 20 / (1 + 0.001 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jiandao) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 == 28) {
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao_CD1 = 30 / (1 + 0.00005 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jiandao) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
				{
					PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
					// Adds 102 to counter 2 on top of the common +10 below. For any starting value
					// of 0 or more, counter 2 ends at 112 or higher, so the guard refuses the next
					// call.
					_vars.ShaZhao2_GuChong2_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong2_NaiJiu + 102;
					_vars.markSyncDirty();
				}
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 == 29) {
				Yijiezhenxinbo5Procedure.execute(world, x, y, z, entity);
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao_CD1 = 100
						/ (1 + 0.001 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yudao) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 == 30) {
				Sifangyuanqi5Procedure.execute(world, x, y, z, entity);
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao_CD1 = 200
						/ (1 + 0.0001 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yudao) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 == 31) {
				Baibengsuijie5Procedure.execute(world, x, y, z, entity);
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao_CD1 = 300 / (1 + 0.00005 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yudao) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 == 32) {
				Guishibaomingyin5Procedure.execute(world, x, y, z, entity);
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao_CD1 = 30 / (1 + 0.001 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhoudao) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 == 33) {
				FenShouJiXiuJue5Procedure.execute(world, x, y, z, entity);
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao_CD1 = 10 / (1 + 0.0001 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhoudao) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				// An entity that is not a LivingEntity counts as lacking the effect, giving 0. The
				// comparison with 1 is just a boolean test on the effect's presence.
				if ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.FEN_SHOU_JI_XIU_JUE_6) ? 1 : 0) == 1) {
					{
						PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
						// With the effect present, counters 1 and 2 each gain 102 here plus 10 at
						// the end. Either one alone reaching 102 is enough to make the next call
						// fail the guard.
						_vars.ShaZhao2_GuChong1_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong1_NaiJiu + 102;
						_vars.markSyncDirty();
					}
					{
						PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
						_vars.ShaZhao2_GuChong2_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong2_NaiJiu + 102;
						_vars.markSyncDirty();
					}
				}
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 == 34) {
				ZhouJinTuJie5Procedure.execute(world, x, y, z, entity);
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao_CD1 = 300 / (1 + 0.00005 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhoudao) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 == 35) {
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao_CD1 = 300 / (1 + 0.0001 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jiandao) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 == 36) {
				TaiSuNiePanXiang5Procedure.execute(world, x, y, z, entity);
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao_CD1 = 100 / (1 + 0.00005 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_hundao) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				// Reads the entity's score on a named objective through getEntityScore. If the
				// objective does not exist the helper returns 0, which is below 5, so counter 2
				// still gets the extra 102.
				if (getEntityScore("\u592a\u7d20\u6d85\u69c3\u76f8", entity)
						< 5) {
					{
						PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
						_vars.ShaZhao2_GuChong2_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong2_NaiJiu + 102;
						_vars.markSyncDirty();
					}
				}
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 == 37) {
				Baiqichuanyunheshazhao5Procedure.execute(world, x, y, z, entity);
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao_CD1 = 60 / (1 + 0.001 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_qidao) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 == 38) {
				Qitunliuhe5Procedure.execute(world, x, y, z, entity);
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao_CD1 = 120 / (1 + 0.0001 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_qidao) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 == 39) {
				Mingsishajieliucheng5Procedure.execute(world, x, y, z, entity);
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao_CD1 = 1200 / (1 + 0.00005 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_qidao) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 == 40) {
				Bailianshazhao5Procedure.execute(world, x, y, z, entity);
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao_CD1 = 120 / (1 + 0.001 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				{
					PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
					// Each of these blocks adds 5 to one counter, on top of the common +10 applied
					// to every counter at the end of the method.
					_vars.ShaZhao2_GuChong1_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong1_NaiJiu + 5;
					_vars.markSyncDirty();
				}
				{
					PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
					_vars.ShaZhao2_GuChong2_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong2_NaiJiu + 5;
					_vars.markSyncDirty();
				}
				{
					PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
					_vars.ShaZhao2_GuChong3_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong3_NaiJiu + 5;
					_vars.markSyncDirty();
				}
				{
					PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
					_vars.ShaZhao2_GuChong4_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong4_NaiJiu + 5;
					_vars.markSyncDirty();
				}
				{
					PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
					_vars.ShaZhao2_GuChong5_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong5_NaiJiu + 5;
					_vars.markSyncDirty();
				}
				{
					PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
					_vars.ShaZhao2_GuChong6_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong6_NaiJiu + 5;
					_vars.markSyncDirty();
				}
				{
					PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
					_vars.ShaZhao2_GuChong7_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong7_NaiJiu + 5;
					_vars.markSyncDirty();
				}
				{
					PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
					_vars.ShaZhao2_GuChong8_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong8_NaiJiu + 5;
					_vars.markSyncDirty();
				}
				{
					PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
					_vars.ShaZhao2_GuChong9_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong9_NaiJiu + 5;
					_vars.markSyncDirty();
				}
				{
					PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
					_vars.ShaZhao2_GuChong10_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong10_NaiJiu + 5;
					_vars.markSyncDirty();
				}
				{
					PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
					_vars.ShaZhao2_GuChong1_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong1_NaiJiu + 5;
					_vars.markSyncDirty();
				}
				{
					PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
					_vars.ShaZhao2_GuChong2_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong2_NaiJiu + 5;
					_vars.markSyncDirty();
				}
				{
					PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
					_vars.ShaZhao2_GuChong3_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong3_NaiJiu + 5;
					_vars.markSyncDirty();
				}
				{
					PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
					_vars.ShaZhao2_GuChong4_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong4_NaiJiu + 5;
					_vars.markSyncDirty();
				}
				{
					PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
					_vars.ShaZhao2_GuChong5_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong5_NaiJiu + 5;
					_vars.markSyncDirty();
				}
				{
					PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
					_vars.ShaZhao2_GuChong6_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong6_NaiJiu + 5;
					_vars.markSyncDirty();
				}
				{
					PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
					_vars.ShaZhao2_GuChong7_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong7_NaiJiu + 5;
					_vars.markSyncDirty();
				}
				{
					PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
					_vars.ShaZhao2_GuChong8_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong8_NaiJiu + 5;
					_vars.markSyncDirty();
				}
				{
					PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
					_vars.ShaZhao2_GuChong9_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong9_NaiJiu + 5;
					_vars.markSyncDirty();
				}
				{
					PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
					_vars.ShaZhao2_GuChong10_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong10_NaiJiu + 5;
					_vars.markSyncDirty();
				}
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 == 41) {
				Liudeqiangshanshazhao5Procedure.execute(world, x, y, z, entity);
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao_CD1 = 260 / (1 + 0.0001 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				{
					PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
					// Skill 41 adds 5 to each counter, so together with the common +10 each rises
					// by 15 per cast. A counter at 87 ends at 102 and blocks the next call.
					_vars.ShaZhao2_GuChong1_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong1_NaiJiu + 5;
					_vars.markSyncDirty();
				}
				{
					PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
					_vars.ShaZhao2_GuChong2_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong2_NaiJiu + 5;
					_vars.markSyncDirty();
				}
				{
					PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
					_vars.ShaZhao2_GuChong3_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong3_NaiJiu + 5;
					_vars.markSyncDirty();
				}
				{
					PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
					_vars.ShaZhao2_GuChong4_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong4_NaiJiu + 5;
					_vars.markSyncDirty();
				}
				{
					PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
					_vars.ShaZhao2_GuChong5_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong5_NaiJiu + 5;
					_vars.markSyncDirty();
				}
				{
					PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
					_vars.ShaZhao2_GuChong6_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong6_NaiJiu + 5;
					_vars.markSyncDirty();
				}
				{
					PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
					_vars.ShaZhao2_GuChong7_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong7_NaiJiu + 5;
					_vars.markSyncDirty();
				}
				{
					PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
					_vars.ShaZhao2_GuChong8_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong8_NaiJiu + 5;
					_vars.markSyncDirty();
				}
				{
					PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
					_vars.ShaZhao2_GuChong9_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong9_NaiJiu + 5;
					_vars.markSyncDirty();
				}
				{
					PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
					_vars.ShaZhao2_GuChong10_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong10_NaiJiu + 5;
					_vars.markSyncDirty();
				}
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 == 42) {
				Canlianshazhao5Procedure.execute(world, x, y, z, entity);
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao_CD1 = 80 / (1 + 0.00005 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				{
					PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
					// Skill 42 uses the same per-counter +5 as skill 41. Its cooldown uses
					// coefficient 0.00005, so liandao 20000 halves 80 to 40.
					_vars.ShaZhao2_GuChong1_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong1_NaiJiu + 5;
					_vars.markSyncDirty();
				}
				{
					PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
					_vars.ShaZhao2_GuChong2_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong2_NaiJiu + 5;
					_vars.markSyncDirty();
				}
				{
					PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
					_vars.ShaZhao2_GuChong3_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong3_NaiJiu + 5;
					_vars.markSyncDirty();
				}
				{
					PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
					_vars.ShaZhao2_GuChong4_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong4_NaiJiu + 5;
					_vars.markSyncDirty();
				}
				{
					PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
					_vars.ShaZhao2_GuChong5_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong5_NaiJiu + 5;
					_vars.markSyncDirty();
				}
				{
					PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
					_vars.ShaZhao2_GuChong6_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong6_NaiJiu + 5;
					_vars.markSyncDirty();
				}
				{
					PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
					_vars.ShaZhao2_GuChong7_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong7_NaiJiu + 5;
					_vars.markSyncDirty();
				}
				{
					PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
					_vars.ShaZhao2_GuChong8_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong8_NaiJiu + 5;
					_vars.markSyncDirty();
				}
				{
					PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
					_vars.ShaZhao2_GuChong9_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong9_NaiJiu + 5;
					_vars.markSyncDirty();
				}
				{
					PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
					_vars.ShaZhao2_GuChong10_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong10_NaiJiu + 5;
					_vars.markSyncDirty();
				}
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 == 43) {
				Yijianjiezhanshazhao5Procedure.execute(world, x, y, z, entity);
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao_CD1 = 1200 / (1 + 0.00005 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jiandao) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				{
					PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
					// Skill 43 also adds 5 per counter. Its base of 1200 is the largest in the
					// chain, shared only with skill 39: qidao or jiandao 0 leaves 1200 before the
					// zhoudao modifiers.
					_vars.ShaZhao2_GuChong1_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong1_NaiJiu + 5;
					_vars.markSyncDirty();
				}
				{
					PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
					_vars.ShaZhao2_GuChong2_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong2_NaiJiu + 5;
					_vars.markSyncDirty();
				}
				{
					PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
					_vars.ShaZhao2_GuChong3_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong3_NaiJiu + 5;
					_vars.markSyncDirty();
				}
				{
					PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
					_vars.ShaZhao2_GuChong4_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong4_NaiJiu + 5;
					_vars.markSyncDirty();
				}
				{
					PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
					_vars.ShaZhao2_GuChong5_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong5_NaiJiu + 5;
					_vars.markSyncDirty();
				}
				{
					PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
					_vars.ShaZhao2_GuChong6_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong6_NaiJiu + 5;
					_vars.markSyncDirty();
				}
				{
					PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
					_vars.ShaZhao2_GuChong7_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong7_NaiJiu + 5;
					_vars.markSyncDirty();
				}
				{
					PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
					_vars.ShaZhao2_GuChong8_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong8_NaiJiu + 5;
					_vars.markSyncDirty();
				}
				{
					PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
					_vars.ShaZhao2_GuChong9_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong9_NaiJiu + 5;
					_vars.markSyncDirty();
				}
				{
					PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
					_vars.ShaZhao2_GuChong10_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong10_NaiJiu + 5;
					_vars.markSyncDirty();
				}
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao2 == 44) {
				JianDuanShanHe5Procedure.execute(world, x, y, z, entity);
				// Skill 44 sets its cooldown and calls its procedure but adds nothing extra to the
				// counters beyond the common +10.
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao_CD1 = 600 / (1 + 0.0001 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jiandao) * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd_baifenbi)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				// These ten blocks run after any cast that passed both gates, whichever branch
				// matched, adding 10 to every counter. Example: a counter at 91 becomes 101 and
				// still allows the next call, while one at 92 becomes 102 and blocks it. Each
				// block reads the field again through getData, so it builds on any increment a
				// skill branch made just above.
				PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
				_vars.ShaZhao2_GuChong1_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong1_NaiJiu + 10;
				_vars.markSyncDirty();
			}
			{
				PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
				_vars.ShaZhao2_GuChong2_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong2_NaiJiu + 10;
				_vars.markSyncDirty();
			}
			{
				PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
				_vars.ShaZhao2_GuChong3_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong3_NaiJiu + 10;
				_vars.markSyncDirty();
			}
			{
				PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
				_vars.ShaZhao2_GuChong4_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong4_NaiJiu + 10;
				_vars.markSyncDirty();
			}
			{
				PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
				_vars.ShaZhao2_GuChong5_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong5_NaiJiu + 10;
				_vars.markSyncDirty();
			}
			{
				PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
				_vars.ShaZhao2_GuChong6_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong6_NaiJiu + 10;
				_vars.markSyncDirty();
			}
			{
				PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
				_vars.ShaZhao2_GuChong7_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong7_NaiJiu + 10;
				_vars.markSyncDirty();
			}
			{
				PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
				_vars.ShaZhao2_GuChong8_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong8_NaiJiu + 10;
				_vars.markSyncDirty();
			}
			{
				PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
				_vars.ShaZhao2_GuChong9_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong9_NaiJiu + 10;
				_vars.markSyncDirty();
			}
			{
				PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
				_vars.ShaZhao2_GuChong10_NaiJiu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong10_NaiJiu + 10;
				_vars.markSyncDirty();
			}
		} else {
			// Reached when sanzhao_CD1 is still positive. Nothing is cast and no counter or
			// cooldown changes. As with the guard message, only a server-side player sees the
			// text.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u65e0\u6cd5\u8fde\u7eed\u50ac\u52a8\u6740\u62db"), false);
		}
	}

	/**
	 * Looks up an entity's value on a scoreboard objective named by the score argument. It returns
	 * 0 both when the objective is absent and when the stored score is 0, so callers cannot tell
	 * the two apart.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		// getObjective returns null when no objective of that name exists in the level's
		// scoreboard, which leads to the fallback of 0.
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null) {
			// Uses the entity's scoreboard name as the holder: the player name for players, the
			// UUID string for other entities. getOrCreatePlayerScore adds an entry if the holder
			// has none on that objective, so a first read creates a stored score of 0 rather than
			// failing.
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		}
		// Reached only when the objective is missing. In the skill 36 check this fallback of 0
		// satisfies the "below 5" condition.
		return 0;
	}
}
