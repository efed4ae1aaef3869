/*
 * Counts calls on a per-entity scoreboard objective, but only while the entity lacks CHENMO_2 and
 * its zhuanshu player variable is 3. Every 1000 counted calls the counter resets to 0 and the
 * stack takes one point of damage. In the same gated block the JIU_CHONG_JIN_LIAN_ZHEN_YUAN effect
 * is re-added whenever it has lapsed. Benminggu_shidaoProcedure.execute always runs last with the
 * same arguments, whether or not the gated block ran.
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

public class QiXiangJiuChongDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((!(entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO_2) : false)) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
			// The score is read fresh here and again below, so a call that lifts it from 999 to
			// 1000 also resets it in the same call; the net result is one damage point per 1000
			// counted calls.
			if (getEntityScore("七香酒虫_naijiu", entity) < 1000) {
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("七香酒虫_naijiu");
					// The objective is created on first write; until then getEntityScore reports
					// 0, so counting starts from 0.
					if (_so == null) {
						_so = _sc.addObjective("七香酒虫_naijiu", ObjectiveCriteria.DUMMY, Component.literal("七香酒虫_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(getEntityScore("七香酒虫_naijiu", entity) + 1);
				}
			}
			if (getEntityScore("七香酒虫_naijiu", entity) >= 1000) {
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("七香酒虫_naijiu");
					if (_so == null) {
						_so = _sc.addObjective("七香酒虫_naijiu", ObjectiveCriteria.DUMMY, Component.literal("七香酒虫_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				// Damage is applied only when the world is a ServerLevel; otherwise the counter
				// still resets without damaging the stack.
				if (world instanceof ServerLevel _level)
					itemstack.hurtAndBreak(1, _level, null, item -> {
					});
			}
			if (!((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.JIU_CHONG_JIN_LIAN_ZHEN_YUAN) : false))) {
				// Lasts 20 ticks at amplifier 5 and is added only when absent, so an active
				// instance is not refreshed before it runs out.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.JIU_CHONG_JIN_LIAN_ZHEN_YUAN, 20, 5, (true), (true)));
			}
		}
		Benminggu_shidaoProcedure.execute(world, entity, itemstack);
	}

	/**
	 * Returns the entity's score under the named objective, keyed by its scoreboard name, or 0
	 * when the objective does not exist; a read also creates the score entry if it was missing.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null) {
			var _sco = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so);
			return _sco.get();
		}
		return 0;
	}
}
