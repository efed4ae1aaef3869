/*
 * Counts calls per entity on the "四转元气蛊_naijiu" scoreboard objective. On every 200th call it
 * resets the count to 0 and lowers the stack's damage by 1, unless the entity is a living entity
 * with the CHENMO_2 effect. BenmingguqidaoProcedure then runs on every call with a non-null
 * entity.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class YuanqiGu4WuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Entities that are not LivingEntity fail the instanceof test, so the negation lets them
		// count too.
		if (!(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO_2))) {
			if (getEntityScore("四转元气蛊_naijiu", entity) < 200) {
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("四转元气蛊_naijiu");
					if (_so == null)
						_so = _sc.addObjective("四转元气蛊_naijiu", ObjectiveCriteria.DUMMY, Component.literal("四转元气蛊_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// The counter is keyed by scoreboard name under one fixed objective, so every
					// stack this runs for on the same entity shares it.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(((getEntityScore("四转元气蛊_naijiu", entity)) + 1));
				}
			}
			// Checked after the increment, so the call that lifts the score from 199 to 200 also
			// resets it and repairs one damage point; starting from 0 that is the 200th call.
			if (getEntityScore("四转元气蛊_naijiu", entity) >= 200) {
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("四转元气蛊_naijiu");
					if (_so == null)
						_so = _sc.addObjective("四转元气蛊_naijiu", ObjectiveCriteria.DUMMY, Component.literal("四转元气蛊_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				itemstack.setDamageValue(((itemstack.getDamageValue()) - 1));
			}
		}
		BenmingguqidaoProcedure.execute(world, entity, itemstack);
	}

	/**
	 * Reads without creating: returns 0 when the objective does not exist yet.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		Scoreboard _sc = _ent.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
		return 0;
	}
}
