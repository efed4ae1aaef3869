/*
 * Applies a rolled result to an entity's PLAYER_VARIABLES data, choosing one branch by its
 * kongqiao value and setting fields such as zuida_zhenyuan, qiyun_shangxian and tizhi, with
 * markSyncDirty after each group of writes. The kongqiao tests cover separate values (3, 2, 1 or
 * 4, 5–7, 8–10), and no branch changes kongqiao, so at most one branch runs. Each branch also
 * completes its own advancement for a ServerPlayer. For kongqiao 3, the per-tizhi rewards and the
 * "压力" score reset are passed to VeldeniaMod.queueServerWork as a lambda. Every non-null entity
 * then goes through the one-time zhuanshu/jieduan setup and
 * ZhenyuanliangzengzhangProcedure.execute.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class UikongqiaoquedingProcedure {
	/**
	 * Returns at once on a null entity. For a kongqiao outside 1–10, only the final
	 * zhuanshu/jieduan step and the closing call take effect.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Only Player entities have their container closed; other entities still go through the
		// rest of the method.
		if (entity instanceof Player _player)
			_player.closeContainer();
		// kongqiao 3 gets a fixed zuida_zhenyuan of 1000 and a tizhi roll. Mth.nextInt bounds are
		// inclusive, so tizhi is 1 to 10, and the queued lambda has one case for each of those
		// values.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).kongqiao == 3) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zuida_zhenyuan = 1000;
				_vars.tizhi = Mth.nextInt(RandomSource.create(), 1, 10);
				_vars.markSyncDirty();
			}
			// The lambda reads tizhi again from the attachment when it runs instead of capturing
			// the rolled number. Nothing later in this method changes tizhi for kongqiao 3,
			// because the branches that set tizhi test other kongqiao values. Each case writes
			// 2000 to one daohen/dahen field and 200 to the matching liupai field. It then sets
			// the entity's "压力" score to 0, first creating a dummy integer objective with that
			// name if the scoreboard has none.
			VeldeniaMod.queueServerWork(10, () -> {
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tizhi == 1) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.daohen_yudao = 2000;
						_vars.liupai_yudao = 200;
						_vars.markSyncDirty();
					}
					Entity ent = entity;
					{
						Scoreboard scoreboard = ent.level().getScoreboard();
						Objective objective = scoreboard.getObjective("压力");
						if (objective == null)
							objective = scoreboard.addObjective("压力", ObjectiveCriteria.DUMMY, Component.literal("压力"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						// ScoreHolder.forNameOnly keys the score by the entity's scoreboard name,
						// the same key getEntityScore uses when reading.
						scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), objective).set(0);
					}
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tizhi == 2) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.dahen_zhoudao = 2000;
						_vars.liupai_zhoudao = 200;
						_vars.zhoudao_shijian_baifenbi = 1.5;
						_vars.zhoudao_cd_baifenbi = 0.8;
						_vars.markSyncDirty();
					}
					Entity ent = entity;
					{
						Scoreboard scoreboard = ent.level().getScoreboard();
						Objective objective = scoreboard.getObjective("压力");
						if (objective == null)
							objective = scoreboard.addObjective("压力", ObjectiveCriteria.DUMMY, Component.literal("压力"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), objective).set(0);
					}
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tizhi == 3) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// tizhi 3 also sets hunpo_kangxing to 30 and zuida_hunpo to 300 before the
						// 压力 reset.
						_vars.hunpo_kangxing = 30;
						_vars.zuida_hunpo = 300;
						_vars.markSyncDirty();
					}
					Entity ent = entity;
					{
						Scoreboard scoreboard = ent.level().getScoreboard();
						Objective objective = scoreboard.getObjective("压力");
						if (objective == null)
							objective = scoreboard.addObjective("压力", ObjectiveCriteria.DUMMY, Component.literal("压力"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), objective).set(0);
					}
					// nextInt(0, 1) returns 0 or 1, so each of the hundao and bingxuedao pairs
					// gets the 2000/200 values half the time, and only one of the two pairs is
					// set.
					if (Mth.nextInt(RandomSource.create(), 0, 1) == 1) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.daohen_hundao = 2000;
							_vars.liupai_hundao = 200;
							_vars.markSyncDirty();
						}
					} else {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.daohen_bingxuedao = 2000;
							_vars.liupai_bingxuedao = 200;
							_vars.markSyncDirty();
						}
					}
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tizhi == 4) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.daohen_mudao = 2000;
						_vars.liupai_mudao = 200;
						_vars.markSyncDirty();
					}
					Entity ent = entity;
					{
						Scoreboard scoreboard = ent.level().getScoreboard();
						Objective objective = scoreboard.getObjective("压力");
						if (objective == null)
							objective = scoreboard.addObjective("压力", ObjectiveCriteria.DUMMY, Component.literal("压力"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), objective).set(0);
					}
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tizhi == 5) {
					// Uses the same 0-or-1 roll as case 3, here choosing between the yandao and
					// leidao pairs. The roll happens before the 压力 reset, and that order does not
					// affect either result.
					if (Mth.nextInt(RandomSource.create(), 0, 1) == 1) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.daohen_yandao = 2000;
							_vars.liupai_yandao = 200;
							_vars.markSyncDirty();
						}
					} else {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.daohen_leidao = 2000;
							_vars.liupai_leidao = 200;
							_vars.markSyncDirty();
						}
					}
					Entity ent = entity;
					{
						Scoreboard scoreboard = ent.level().getScoreboard();
						Objective objective = scoreboard.getObjective("压力");
						if (objective == null)
							objective = scoreboard.addObjective("压力", ObjectiveCriteria.DUMMY, Component.literal("压力"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), objective).set(0);
					}
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tizhi == 6) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.daohen_jindao = 2000;
						_vars.liupai_jindao = 200;
						_vars.markSyncDirty();
					}
					Entity ent = entity;
					{
						Scoreboard scoreboard = ent.level().getScoreboard();
						Objective objective = scoreboard.getObjective("压力");
						if (objective == null)
							objective = scoreboard.addObjective("压力", ObjectiveCriteria.DUMMY, Component.literal("压力"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), objective).set(0);
					}
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tizhi == 7) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.daohen_lidao = 2000;
						_vars.liupai_lidao = 200;
						// tizhi 7 also raises zuida_jingli to 200 along with its pair.
						_vars.zuida_jingli = 200;
						_vars.markSyncDirty();
					}
					Entity ent = entity;
					{
						Scoreboard scoreboard = ent.level().getScoreboard();
						Objective objective = scoreboard.getObjective("压力");
						if (objective == null)
							objective = scoreboard.addObjective("压力", ObjectiveCriteria.DUMMY, Component.literal("压力"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), objective).set(0);
					}
					// Adds 20 to the gjl score instead of overwriting it. The objective is created
					// just below if it is missing, so getEntityScore finds it. A score with no
					// earlier entry reads 0 and ends at 20; a score of 15 ends at 35.
					ent = entity;
					{
						Scoreboard scoreboard = ent.level().getScoreboard();
						Objective objective = scoreboard.getObjective("gjl");
						if (objective == null)
							objective = scoreboard.addObjective("gjl", ObjectiveCriteria.DUMMY, Component.literal("gjl"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), objective).set(getEntityScore("gjl", entity) + 20);
					}
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tizhi == 8) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.dahen_zhidao = 2000;
						_vars.liupai_zhidao = 200;
						_vars.markSyncDirty();
					}
					Entity ent = entity;
					{
						Scoreboard scoreboard = ent.level().getScoreboard();
						Objective objective = scoreboard.getObjective("压力");
						if (objective == null)
							objective = scoreboard.addObjective("压力", ObjectiveCriteria.DUMMY, Component.literal("压力"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), objective).set(0);
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.niantou_zhida = 1000;
						_vars.niantou_rongliang = 5000;
						_vars.markSyncDirty();
					}
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tizhi == 9) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.daohen_tudao = 2000;
						_vars.liupai_tudao = 200;
						_vars.markSyncDirty();
					}
					Entity ent = entity;
					{
						Scoreboard scoreboard = ent.level().getScoreboard();
						Objective objective = scoreboard.getObjective("压力");
						if (objective == null)
							objective = scoreboard.addObjective("压力", ObjectiveCriteria.DUMMY, Component.literal("压力"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), objective).set(0);
					}
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).tizhi == 10) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.daohen_lvdao = 2000;
						_vars.liupai_lvdao = 200;
						_vars.markSyncDirty();
					}
					Entity ent = entity;
					{
						Scoreboard scoreboard = ent.level().getScoreboard();
						Objective objective = scoreboard.getObjective("压力");
						if (objective == null)
							objective = scoreboard.addObjective("压力", ObjectiveCriteria.DUMMY, Component.literal("压力"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), objective).set(0);
					}
				}
			});
			// Completes the advancement by awarding every criterion still remaining. Nothing
			// happens if the id does not resolve on this server or the advancement is already
			// done, and entities that are not ServerPlayers skip this. The other branches repeat
			// this pattern with their own ids.
			if (entity instanceof ServerPlayer sp) {
				AdvancementHolder advancement = sp.server.getAdvancements().get(ResourceLocation.parse("veldenia:cchengjiushijietianzi"));
				if (advancement != null) {
					AdvancementProgress advancementProgress = sp.getAdvancements().getOrStartProgress(advancement);
					if (!advancementProgress.isDone()) {
						for (String criteria : advancementProgress.getRemainingCriteria())
							sp.getAdvancements().award(advancement, criteria);
					}
				}
			}
		}
		// kongqiao 2 rolls zuida_zhenyuan from 800–990 and qiyun from 1–10, both inclusive. This
		// branch writes qiyun, while the other branches write qiyun_shangxian.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).kongqiao == 2) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zuida_zhenyuan = Mth.nextInt(RandomSource.create(), 800, 990);
				_vars.qiyun = Mth.nextInt(RandomSource.create(), 1, 10);
				_vars.markSyncDirty();
			}
			// nextInt(1, 3) hits 1 for one of three equally likely values. About a third of the
			// time, tizhi becomes 13, qiyun_shangxian is rolled from 35–45 and shouyuan grows by
			// 50 on its current value (100 becomes 150). On a miss, tizhi keeps whatever it held
			// before.
			if (Mth.nextInt(RandomSource.create(), 1, 3) == 1) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.tizhi = 13;
					_vars.qiyun_shangxian = Mth.nextInt(RandomSource.create(), 35, 45);
					_vars.shouyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).shouyuan + 50;
					_vars.markSyncDirty();
				}
			}
			if (entity instanceof ServerPlayer sp) {
				AdvancementHolder advancement = sp.server.getAdvancements().get(ResourceLocation.parse("veldenia:chengjiujiadeng"));
				if (advancement != null) {
					AdvancementProgress advancementProgress = sp.getAdvancements().getOrStartProgress(advancement);
					if (!advancementProgress.isDone()) {
						for (String criteria : advancementProgress.getRemainingCriteria())
							sp.getAdvancements().award(advancement, criteria);
					}
				}
			}
		}
		// kongqiao 1 or 4 rolls zuida_zhenyuan from 600–790 and qiyun_shangxian from 10–20.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).kongqiao == 1 || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).kongqiao == 4) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zuida_zhenyuan = Mth.nextInt(RandomSource.create(), 600, 790);
				_vars.qiyun_shangxian = Mth.nextInt(RandomSource.create(), 10, 20);
				_vars.markSyncDirty();
			}
			// Math.random() lies in [0, 1), so this gives a 50% chance of tizhi 14. On a miss,
			// tizhi is left as it was.
			if (Math.random() < 0.5) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.tizhi = 14;
					_vars.markSyncDirty();
				}
			}
			if (entity instanceof ServerPlayer sp) {
				AdvancementHolder advancement = sp.server.getAdvancements().get(ResourceLocation.parse("veldenia:cchengjiuyideng"));
				if (advancement != null) {
					AdvancementProgress advancementProgress = sp.getAdvancements().getOrStartProgress(advancement);
					if (!advancementProgress.isDone()) {
						for (String criteria : advancementProgress.getRemainingCriteria())
							sp.getAdvancements().award(advancement, criteria);
					}
				}
			}
		}
		// kongqiao 5 to 7 inclusive rolls zuida_zhenyuan from 400–590 and qiyun_shangxian from
		// 1–3. The zuida_zhenyuan bands fall as kongqiao rises across the branches.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).kongqiao >= 5 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).kongqiao <= 7) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zuida_zhenyuan = Mth.nextInt(RandomSource.create(), 400, 590);
				_vars.qiyun_shangxian = Mth.nextInt(RandomSource.create(), 1, 3);
				_vars.markSyncDirty();
			}
			if (entity instanceof ServerPlayer sp) {
				AdvancementHolder advancement = sp.server.getAdvancements().get(ResourceLocation.parse("veldenia:cchengjiubingde"));
				if (advancement != null) {
					AdvancementProgress advancementProgress = sp.getAdvancements().getOrStartProgress(advancement);
					if (!advancementProgress.isDone()) {
						for (String criteria : advancementProgress.getRemainingCriteria())
							sp.getAdvancements().award(advancement, criteria);
					}
				}
			}
			// Gives a 70% chance of tizhi 14, rolled after the advancement award. In the 1/4
			// branch the roll comes first, but that order changes neither result.
			if (Math.random() < 0.7) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.tizhi = 14;
					_vars.markSyncDirty();
				}
			}
		}
		// kongqiao 8 to 10 rolls zuida_zhenyuan from 200–390 and qiyun_shangxian from 1–10. The
		// tizhi 14 chance at the end of this branch is 90%.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).kongqiao >= 8 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).kongqiao <= 10) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zuida_zhenyuan = Mth.nextInt(RandomSource.create(), 200, 390);
				_vars.qiyun_shangxian = Mth.nextInt(RandomSource.create(), 1, 10);
				_vars.markSyncDirty();
			}
			if (entity instanceof ServerPlayer sp) {
				AdvancementHolder advancement = sp.server.getAdvancements().get(ResourceLocation.parse("veldenia:chengjiudingdeng"));
				if (advancement != null) {
					AdvancementProgress advancementProgress = sp.getAdvancements().getOrStartProgress(advancement);
					if (!advancementProgress.isDone()) {
						for (String criteria : advancementProgress.getRemainingCriteria())
							sp.getAdvancements().award(advancement, criteria);
					}
				}
			}
			if (Math.random() < 0.9) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.tizhi = 14;
					_vars.markSyncDirty();
				}
			}
		}
		// Runs for every non-null entity whatever its kongqiao. Only when zhuanshu and jieduan are
		// both still 0 are both set to 1. A second call, or an entity with either value already
		// nonzero, leaves them unchanged.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 0 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan == 0) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.jieduan = 1;
				_vars.zhuanshu = 1;
				_vars.markSyncDirty();
			}
		}
		// Called after all writes made directly in this method; this line does not order the
		// writes inside the queued lambda.
		ZhenyuanliangzengzhangProcedure.execute(entity);
	}

	/**
	 * Reads the entity's score in the named objective by scoreboard name and returns 0 when the
	 * objective does not exist. Because it uses getOrCreatePlayerScore, reading can add an entry
	 * for the entity.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null) {
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		}
		return 0;
	}
}
