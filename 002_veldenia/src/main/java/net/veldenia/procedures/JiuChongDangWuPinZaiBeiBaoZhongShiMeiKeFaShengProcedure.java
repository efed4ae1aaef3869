/*
 * Runs a wear counter and an effect top-up for the item's holder, then always hands off to
 * Benminggu_shidaoProcedure. Unless the entity has CHENMO_2 or its zhuanshu is not 1, each call
 * adds one to its jiuchong_naijiu score. Reaching 500 resets the score and costs the item one
 * point of durability. JIU_CHONG_JIN_LIAN_ZHEN_YUAN is granted whenever the entity lacks it.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class JiuChongDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The empty branch skips only the counter and the effect; the final
		// Benminggu_shidaoProcedure call still runs.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO_2) : false) || entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu != 1) {
		} else {
			if (getEntityScore("jiuchong_naijiu", entity) < 500) {
				{
					Entity _ent = entity;
					Scoreboard _sco = _ent.level().getScoreboard();
					Objective _sobj = _sco.getObjective("jiuchong_naijiu");
					if (_sobj == null)
						_sobj = _sco.addObjective("jiuchong_naijiu", ObjectiveCriteria.DUMMY, Component.literal("jiuchong_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _sobj).set(getEntityScore("jiuchong_naijiu", entity) + 1);
				}
			}
			// This is checked after the increment in the same call, so going from 499 to 500
			// resets the score to 0 and damages the item at once. The result is one point of
			// damage per 500 counted calls.
			if (getEntityScore("jiuchong_naijiu", entity) >= 500) {
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("jiuchong_naijiu");
					if (_so == null)
						_so = _sc.addObjective("jiuchong_naijiu", ObjectiveCriteria.DUMMY, Component.literal("jiuchong_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				// Damage is applied only on a ServerLevel, and the break callback does nothing.
				if (world instanceof ServerLevel _serverLevel)
					itemstack.hurtAndBreak(1, _serverLevel, null, _berk -> {
					});
			}
			if ((((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.JIU_CHONG_JIN_LIAN_ZHEN_YUAN) : false)) ? 1 : 0) == 0) {
				// The effect lasts 20 ticks at amplifier 5 and is granted only while absent, so a
				// running instance is not reset.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.JIU_CHONG_JIN_LIAN_ZHEN_YUAN, 20, 5, (false), (true)));
			}
		}
		Benminggu_shidaoProcedure.execute(world, entity, itemstack);
	}

	/**
	 * Returns 0 when the objective does not exist, without creating it.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _scoreboard = entity.level().getScoreboard();
		Objective _scoreboardobjective = _scoreboard.getObjective(score);
		if (_scoreboardobjective != null)
			return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _scoreboardobjective).get();
		return 0;
	}
}
