/*
 * Runs whenever a living entity dies: it gives the entity the CHENMO_2 effect, clears its entries
 * in the "城镇警吿" and "通缉" objectives, and may reset the cultivation state of players who lack the
 * FUHUO effect. onEntityDeath is the event hook and passes into the private execute. The public
 * two-argument overload lets other code reach the same logic without an event. A reset writes
 * scoreboard objectives, each created on demand as an integer dummy objective, and fields of the
 * player's PLAYER_VARIABLES attachment, with SxProcedure called in between. The XIUWEI game rule
 * picks the path: when it is on, only players whose shouyuan has fallen to zero or below are
 * reset; when it is off, every such player death triggers a slightly narrower reset.
 */
package net.veldenia.procedures;

import javax.annotation.Nullable;

import net.veldenia.init.VeldeniaModGameRules;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

@EventBusSubscriber
public class JingJieBaoCunProcedure {
	/**
	 * Fires for any LivingEntity death, players and mobs alike; everything past the scoreboard
	 * clearing is further restricted to players inside execute.
	 */
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		// Guards the call so execute never receives a null entity from the event.
		if (event.getEntity() != null) {
			// Passes the entity's own level as world, so on this path the game rules read from
			// world and the scoreboard reached through entity.level() belong to the same level.
			execute(event, event.getEntity().level(), event.getEntity());
		}
	}

	/**
	 * Entry point for callers without an event; they supply world, which is used only for the
	 * XIUWEI game-rule lookups, while every scoreboard write still goes through entity.level().
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		// A null entity does nothing; every later step dereferences entity.
		if (entity == null)
			return;
		// The effect lasts 60 ticks (three seconds at the normal 20 ticks per second) at amplifier
		// 1, shown as level II, and the two false flags make it non-ambient with no particles. It
		// is applied only on the server side.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHENMO_2, 60, 1, false, false));
		{
			// Each objective is looked up by name and created as a dummy integer objective only
			// when missing, so the score write below never receives a null objective. The same
			// lookup-or-create step repeats for every objective in this method.
			Objective _obj = entity.level().getScoreboard().getObjective("城镇警吿");
			if (_obj == null) {
				_obj = entity.level().getScoreboard().addObjective("城镇警吿", ObjectiveCriteria.DUMMY,
						Component.literal("城镇警吿"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			// Scores are keyed by the entity's scoreboard name, not its UUID.
			// Players get the score set to 0; for other entities any existing entry is removed.
			if (entity instanceof Player)
				entity.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _obj)
						.set(0);
			else
				entity.level().getScoreboard().resetSinglePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _obj);
		}
		{
			// Same per-entity handling as the "城镇警吿" block above: players are set to 0 and other
			// entities have their entry removed.
			Objective _obj = entity.level().getScoreboard().getObjective("通缉");
			if (_obj == null) {
				_obj = entity.level().getScoreboard().addObjective("通缉", ObjectiveCriteria.DUMMY,
						Component.literal("通缉"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			if (entity instanceof Player)
				entity.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _obj)
						.set(0);
			else
				entity.level().getScoreboard().resetSinglePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _obj);
		}
		// Only players go further, and a player carrying the FUHUO effect is skipped entirely,
		// keeping every variable and score untouched by the reset below. The ternary simply yields
		// the hasEffect result.
		if (entity instanceof Player
				&& !((entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.FUHUO)) ? true : false)) {
			// The game rule is read from world, not entity.level(); via the public overload these
			// could be different levels.
			if ((world.getLevelData().getGameRules().getBoolean(VeldeniaModGameRules.XIUWEI))) {
				// kongqiao is a double and must equal exactly 1.0 here; for example, 1.5 or 0.9
				// leave yali unchanged. This check runs before any reset, so it sees the value
				// from before death.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).kongqiao) == 1) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.yali = 0.0;
						_vars.markSyncDirty();
					}
				}
				// The full reset happens only when shouyuan is zero or negative; for example, 0.0
				// or -3.0 reset the player, while 0.5 leaves everything else as it was.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).shouyuan) <= 0) {
					{
						// zhneyuanhuifu is set to 0 here and again a few blocks below; both writes
						// give the same final score.
						Objective _obj = entity.level().getScoreboard().getObjective("zhneyuanhuifu");
						if (_obj == null) {
							_obj = entity.level().getScoreboard().addObjective("zhneyuanhuifu", ObjectiveCriteria.DUMMY,
									Component.literal("zhneyuanhuifu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						entity.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()),
								_obj).set(0);
					}
					{
						// The 转数 and 阶段 scores are set to 1 while the attachment fields zhuanshu
						// and jieduan are set to 0 further down; the scoreboard and the attachment
						// are separate stores and are written independently.
						Objective _obj = entity.level().getScoreboard().getObjective("转数");
						if (_obj == null) {
							_obj = entity.level().getScoreboard().addObjective("转数", ObjectiveCriteria.DUMMY,
									Component.literal("转数"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						entity.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()),
								_obj).set(1);
					}
					{
						Objective _obj = entity.level().getScoreboard().getObjective("阶段");
						if (_obj == null) {
							_obj = entity.level().getScoreboard().addObjective("阶段", ObjectiveCriteria.DUMMY,
									Component.literal("阶段"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						entity.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()),
								_obj).set(1);
					}
					{
						Objective _obj = entity.level().getScoreboard().getObjective("zhneyuanhuifu");
						if (_obj == null) {
							_obj = entity.level().getScoreboard().addObjective("zhneyuanhuifu", ObjectiveCriteria.DUMMY,
									Component.literal("zhneyuanhuifu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						entity.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()),
								_obj).set(0);
					}
					// Called after the scoreboard writes but before any attachment field is
					// cleared, so SxProcedure still sees the player's pre-reset variables.
					SxProcedure.execute(entity);
					{
						// Each block fetches the attachment again through getData and marks it
						// with markSyncDirty after its writes.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhuanshu = 0.0;
						_vars.shouyuan = 100.0;
						_vars.jieduan = 0.0;
						_vars.kongqiao = 0.0;
						_vars.gushi_xiulian_jindu = 0.0;
						_vars.gushi_xiulian_dangqian = 0.0;
						_vars.tizhi = 0.0;
						_vars.zuida_zhenyuan = 0.0;
						_vars.markSyncDirty();
					}
					{
						// This block writes several fields already set in the previous block
						// (shouyuan, kongqiao, tizhi, zuida_zhenyuan, the gushi_xiulian pair) with
						// the same values. The final state therefore does not depend on the
						// earlier block, and it also clears zhenyuan, qiyun, daode and yali.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.daohen_yudao = 0.0;
						_vars.dahen_zhoudao = 0.0;
						_vars.dahen_rendao = 0.0;
						_vars.dahen_tiandao = 0.0;
						_vars.dahen_qidao = 0.0;
						_vars.dahen_nudao = 0.0;
						_vars.dahen_zhidao = 0.0;
						_vars.dahen_xingdao = 0.0;
						_vars.dahen_zhendao = 0.0;
						_vars.dahen_liandao = 0.0;
						_vars.daohen_bingxuedao = 0.0;
						_vars.daohen_jindao = 0.0;
						_vars.daohen_mudao = 0.0;
						_vars.daohen_shuidao = 0.0;
						_vars.daohen_yandao = 0.0;
						_vars.daohen_tudao = 0.0;
						_vars.daohen_fengdao = 0.0;
						_vars.daohen_guangdao = 0.0;
						_vars.daohen_andao = 0.0;
						_vars.daohen_yingdao = 0.0;
						_vars.daohen_lvdao = 0.0;
						_vars.daohen_lidao = 0.0;
						_vars.daohen_shidao = 0.0;
						_vars.daohen_huadao = 0.0;
						_vars.daohen_yundao = 0.0;
						_vars.daohen_yundao2 = 0.0;
						_vars.daohen_leidao = 0.0;
						_vars.daohen_xindao = 0.0;
						_vars.daohen_yindao = 0.0;
						_vars.daohen_gudao = 0.0;
						_vars.daohen_xudao = 0.0;
						_vars.daohen_jindao2 = 0.0;
						_vars.daohen_hundao = 0.0;
						_vars.daohen_jiandao = 0.0;
						_vars.daohen_daodao = 0.0;
						_vars.daohen_dandao = 0.0;
						_vars.daohen_xuedao = 0.0;
						_vars.daohen_dudao = 0.0;
						_vars.daohen_huandao = 0.0;
						_vars.daohen_yuedao = 0.0;
						_vars.daohen_mengdao = 0.0;
						_vars.daohen_bingdao = 0.0;
						_vars.daohen_bianhuadao = 0.0;
						_vars.liupai_yudao = 0.0;
						_vars.liupai_zhoudao = 0.0;
						_vars.liupai_rendao = 0.0;
						_vars.liupai_tiandao = 0.0;
						_vars.liupai_qidao = 0.0;
						_vars.liupai_nudao = 0.0;
						_vars.liupai_zhidao = 0.0;
						_vars.liupai_xingdao = 0.0;
						_vars.liupai_zhendao = 0.0;
						_vars.liupai_liandao = 0.0;
						_vars.liupai_qingmeidao = 0.0;
						_vars.liupai_jindao = 0.0;
						_vars.liupai_mudao = 0.0;
						_vars.liupai_shuidao = 0.0;
						_vars.liupai_yandao = 0.0;
						_vars.liupai_tudao = 0.0;
						_vars.liupai_fengdao = 0.0;
						_vars.liupai_guangdao = 0.0;
						_vars.liupai_andao = 0.0;
						_vars.liupai_yingdao = 0.0;
						_vars.liupai_lvdao = 0.0;
						_vars.liupai_lidao = 0.0;
						_vars.liupai_shidao = 0.0;
						_vars.liupai_huadao = 0.0;
						_vars.liupai_toudao = 0.0;
						_vars.liupai_yundao = 0.0;
						_vars.liupai_yundao2 = 0.0;
						_vars.liupai_leidao = 0.0;
						_vars.liupai_xindao = 0.0;
						_vars.liupai_yindao = 0.0;
						_vars.Liupai_gudao = 0.0;
						_vars.liupai_xudao = 0.0;
						_vars.liupai_jindao2 = 0.0;
						_vars.liupai_hundao = 0.0;
						_vars.liupai_jiandao = 0.0;
						_vars.liupai_daodao = 0.0;
						_vars.liupai_dandao = 0.0;
						_vars.liupai_xuedao = 0.0;
						_vars.liupai_dudao = 0.0;
						_vars.liupai_huandao = 0.0;
						_vars.liupai_yuedao = 0.0;
						_vars.liupai_mengdao = 0.0;
						_vars.liupai_bingdao = 0.0;
						_vars.liupai_bianhuadao = 0.0;
						_vars.liupai_bingxuedao = 0.0;
						_vars.liupai_feixingdao = 0.0;
						_vars.zuida_zhenyuan = 0.0;
						_vars.zhenyuan = 0.0;
						_vars.tizhi = 0.0;
						// shouyuan is restored to 100 rather than 0, so the next death on this
						// path with the rule on does not reset again unless it drops to zero or
						// below.
						_vars.shouyuan = 100.0;
						_vars.qiyun = 0.0;
						_vars.kongqiao = 0.0;
						_vars.daode = 0.0;
						_vars.gushi_xiulian_jindu = 0.0;
						_vars.gushi_xiulian_dangqian = 0.0;
						_vars.yali = 0.0;
						_vars.markSyncDirty();
					}
					{
						// Unlike the zeroed fields, zuida_hunpo, hunpo and niantou_zhida return to
						// 100 and niantou_rongliang to 1000; this path also clears zhongzu.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.benminggu = 0.0;
						_vars.zhongzu = 0.0;
						_vars.zuida_hunpo = 100.0;
						_vars.hunpo = 100.0;
						_vars.niantou_zhida = 100.0;
						_vars.niantou_rongliang = 1000.0;
						_vars.markSyncDirty();
					}
					{
						// ui_kaiqiao_chongzhi is reset to 0 on both reset paths.
						Objective _obj = entity.level().getScoreboard().getObjective("ui_kaiqiao_chongzhi");
						if (_obj == null) {
							_obj = entity.level().getScoreboard().addObjective("ui_kaiqiao_chongzhi", ObjectiveCriteria.DUMMY,
									Component.literal("ui_kaiqiao_chongzhi"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						entity.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()),
								_obj).set(0);
					}
					{
						// shiqiao is the one boolean in the reset and is cleared last on both
						// paths.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.shiqiao = false;
						_vars.markSyncDirty();
					}
				}
			} else if (!(world.getLevelData().getGameRules().getBoolean(VeldeniaModGameRules.XIUWEI))
					&& !(world.getLevelData().getGameRules().getBoolean(VeldeniaModGameRules.XIUWEI))) {
				{
					// This branch runs exactly when XIUWEI is false. No shouyuan check guards it,
					// so every death of a player without FUHUO resets the scores and variables
					// below.
					Objective _obj = entity.level().getScoreboard().getObjective("转数");
					if (_obj == null) {
						_obj = entity.level().getScoreboard().addObjective("转数", ObjectiveCriteria.DUMMY, Component.literal("转数"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					entity.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _obj).set(1);
				}
				{
					Objective _obj = entity.level().getScoreboard().getObjective("阶段");
					if (_obj == null) {
						_obj = entity.level().getScoreboard().addObjective("阶段", ObjectiveCriteria.DUMMY, Component.literal("阶段"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					entity.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _obj).set(1);
				}
				{
					// zhneyuanhuifu is written to 0 here and again in the next block, the same
					// pattern as the rule-on path.
					Objective _obj = entity.level().getScoreboard().getObjective("zhneyuanhuifu");
					if (_obj == null) {
						_obj = entity.level().getScoreboard().addObjective("zhneyuanhuifu", ObjectiveCriteria.DUMMY,
								Component.literal("zhneyuanhuifu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					entity.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _obj).set(0);
				}
				{
					Objective _obj = entity.level().getScoreboard().getObjective("zhneyuanhuifu");
					if (_obj == null) {
						_obj = entity.level().getScoreboard().addObjective("zhneyuanhuifu", ObjectiveCriteria.DUMMY,
								Component.literal("zhneyuanhuifu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					entity.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _obj).set(0);
				}
				// As on the rule-on path, SxProcedure runs after the scoreboard writes and before
				// the attachment fields are cleared.
				SxProcedure.execute(entity);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.zhuanshu = 0.0;
					_vars.shouyuan = 100.0;
					_vars.jieduan = 0.0;
					_vars.kongqiao = 0.0;
					_vars.gushi_xiulian_jindu = 0.0;
					_vars.gushi_xiulian_dangqian = 0.0;
					_vars.tizhi = 0.0;
					_vars.zuida_zhenyuan = 0.0;
					_vars.markSyncDirty();
				}
				{
					// Field for field, this matches the rule-on path's large reset block,
					// including shouyuan restored to 100 and yali cleared to 0.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.daohen_yudao = 0.0;
					_vars.dahen_zhoudao = 0.0;
					_vars.dahen_rendao = 0.0;
					_vars.dahen_tiandao = 0.0;
					_vars.dahen_qidao = 0.0;
					_vars.dahen_nudao = 0.0;
					_vars.dahen_zhidao = 0.0;
					_vars.dahen_xingdao = 0.0;
					_vars.dahen_zhendao = 0.0;
					_vars.dahen_liandao = 0.0;
					_vars.daohen_bingxuedao = 0.0;
					_vars.daohen_jindao = 0.0;
					_vars.daohen_mudao = 0.0;
					_vars.daohen_shuidao = 0.0;
					_vars.daohen_yandao = 0.0;
					_vars.daohen_tudao = 0.0;
					_vars.daohen_fengdao = 0.0;
					_vars.daohen_guangdao = 0.0;
					_vars.daohen_andao = 0.0;
					_vars.daohen_yingdao = 0.0;
					_vars.daohen_lvdao = 0.0;
					_vars.daohen_lidao = 0.0;
					_vars.daohen_shidao = 0.0;
					_vars.daohen_huadao = 0.0;
					_vars.daohen_yundao = 0.0;
					_vars.daohen_yundao2 = 0.0;
					_vars.daohen_leidao = 0.0;
					_vars.daohen_xindao = 0.0;
					_vars.daohen_yindao = 0.0;
					_vars.daohen_gudao = 0.0;
					_vars.daohen_xudao = 0.0;
					_vars.daohen_jindao2 = 0.0;
					_vars.daohen_hundao = 0.0;
					_vars.daohen_jiandao = 0.0;
					_vars.daohen_daodao = 0.0;
					_vars.daohen_dandao = 0.0;
					_vars.daohen_xuedao = 0.0;
					_vars.daohen_dudao = 0.0;
					_vars.daohen_huandao = 0.0;
					_vars.daohen_yuedao = 0.0;
					_vars.daohen_mengdao = 0.0;
					_vars.daohen_bingdao = 0.0;
					_vars.daohen_bianhuadao = 0.0;
					_vars.liupai_yudao = 0.0;
					_vars.liupai_zhoudao = 0.0;
					_vars.liupai_rendao = 0.0;
					_vars.liupai_tiandao = 0.0;
					_vars.liupai_qidao = 0.0;
					_vars.liupai_nudao = 0.0;
					_vars.liupai_zhidao = 0.0;
					_vars.liupai_xingdao = 0.0;
					_vars.liupai_zhendao = 0.0;
					_vars.liupai_liandao = 0.0;
					_vars.liupai_qingmeidao = 0.0;
					_vars.liupai_jindao = 0.0;
					_vars.liupai_mudao = 0.0;
					_vars.liupai_shuidao = 0.0;
					_vars.liupai_yandao = 0.0;
					_vars.liupai_tudao = 0.0;
					_vars.liupai_fengdao = 0.0;
					_vars.liupai_guangdao = 0.0;
					_vars.liupai_andao = 0.0;
					_vars.liupai_yingdao = 0.0;
					_vars.liupai_lvdao = 0.0;
					_vars.liupai_lidao = 0.0;
					_vars.liupai_shidao = 0.0;
					_vars.liupai_huadao = 0.0;
					_vars.liupai_toudao = 0.0;
					_vars.liupai_yundao = 0.0;
					_vars.liupai_yundao2 = 0.0;
					_vars.liupai_leidao = 0.0;
					_vars.liupai_xindao = 0.0;
					_vars.liupai_yindao = 0.0;
					_vars.Liupai_gudao = 0.0;
					_vars.liupai_xudao = 0.0;
					_vars.liupai_jindao2 = 0.0;
					_vars.liupai_hundao = 0.0;
					_vars.liupai_jiandao = 0.0;
					_vars.liupai_daodao = 0.0;
					_vars.liupai_dandao = 0.0;
					_vars.liupai_xuedao = 0.0;
					_vars.liupai_dudao = 0.0;
					_vars.liupai_huandao = 0.0;
					_vars.liupai_yuedao = 0.0;
					_vars.liupai_mengdao = 0.0;
					_vars.liupai_bingdao = 0.0;
					_vars.liupai_bianhuadao = 0.0;
					_vars.liupai_bingxuedao = 0.0;
					_vars.liupai_feixingdao = 0.0;
					_vars.zuida_zhenyuan = 0.0;
					_vars.zhenyuan = 0.0;
					_vars.tizhi = 0.0;
					_vars.shouyuan = 100.0;
					_vars.qiyun = 0.0;
					_vars.kongqiao = 0.0;
					_vars.daode = 0.0;
					_vars.gushi_xiulian_jindu = 0.0;
					_vars.gushi_xiulian_dangqian = 0.0;
					_vars.yali = 0.0;
					_vars.markSyncDirty();
				}
				{
					// Narrower than the rule-on path: only benminggu and niantou_zhida are set.
					// zhongzu, zuida_hunpo, hunpo and niantou_rongliang keep their current values
					// when XIUWEI is off.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.benminggu = 0.0;
					_vars.niantou_zhida = 100.0;
					_vars.markSyncDirty();
				}
				{
					Objective _obj = entity.level().getScoreboard().getObjective("ui_kaiqiao_chongzhi");
					if (_obj == null) {
						_obj = entity.level().getScoreboard().addObjective("ui_kaiqiao_chongzhi", ObjectiveCriteria.DUMMY,
								Component.literal("ui_kaiqiao_chongzhi"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					entity.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _obj).set(0);
				}
				{
					// Clears shiqiao, matching the last step of the rule-on reset.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.shiqiao = false;
					_vars.markSyncDirty();
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).kongqiao) == 1) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.yali = 0.0;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}
}
