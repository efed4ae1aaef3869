/*
 * Acts only when the entity lacks the CHENMO_2 effect and its PLAYER_VARIABLES attachment has
 * zhuanshu equal to 2. In that case it advances a scoreboard counter, damages the stack by one
 * point each time the counter wraps, and keeps JIU_CHONG_JIN_LIAN_ZHEN_YUAN applied.
 * Benminggu_shidaoProcedure.execute runs at the end whether or not those conditions held.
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

public class SiWeiJiuChongDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((!(entity instanceof LivingEntity _entGetEffect && _entGetEffect.hasEffect(VeldeniaModMobEffects.CHENMO_2))) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2)) {
			// durability counter: every 1000 ticks the item takes one point of damage
			if (getEntityScore("四味酒虫_naijiu", entity) < 1000) {
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("四味酒虫_naijiu");
				if (_so == null)
					_so = _sc.addObjective("四味酒虫_naijiu", ObjectiveCriteria.DUMMY, Component.literal("四味酒虫_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(getEntityScore("四味酒虫_naijiu", entity) + 1);
			}
			// This check comes after the increment, so a score of 999 becomes 1000 above and is
			// reset to 0 here in the same call, with one damage point applied.
			if (getEntityScore("四味酒虫_naijiu", entity) >= 1000) {
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("四味酒虫_naijiu");
					if (_so == null)
						_so = _sc.addObjective("四味酒虫_naijiu", ObjectiveCriteria.DUMMY, Component.literal("四味酒虫_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				if (world instanceof ServerLevel _level)
					itemstack.hurtAndBreak(1, _level, null, _stkprov -> {
					});
			}
			if (!(entity instanceof LivingEntity _livingEntity1 && _livingEntity1.hasEffect(VeldeniaModMobEffects.JIU_CHONG_JIN_LIAN_ZHEN_YUAN))) {
				// The effect lasts 20 ticks at amplifier 5 and is added only on the server. It is
				// re-added on any call where it is missing.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.JIU_CHONG_JIN_LIAN_ZHEN_YUAN, 20, 5, true, true));
			}
		}
		Benminggu_shidaoProcedure.execute(world, entity, itemstack);
	}

	/**
	 * Returns 0 when the objective does not exist yet. Otherwise it reads the entry for the
	 * entity's scoreboard name, creating that entry if needed.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}
}
