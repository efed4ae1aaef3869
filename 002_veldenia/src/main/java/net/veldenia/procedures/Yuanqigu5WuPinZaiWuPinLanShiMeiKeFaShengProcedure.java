/*
 * Adds one to a per-entity counter on the scoreboard objective "五转元气蛊_naijiu" on each call, unless
 * the entity has the CHENMO_2 effect. When the counter reaches 100, it goes back to 0 and the
 * item's damage drops by 1. BenmingguqidaoProcedure then runs on every call, with or without the
 * effect.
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

public class Yuanqigu5WuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A non-living entity can never have the effect, so it always counts.
		if (!((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO_2) : false))) {
			if ((getEntityScore("五转元气蛊_naijiu", entity)) < 100) {
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("五转元气蛊_naijiu");
					// The objective is made the first time it is needed, as a dummy integer
					// objective.
					if (_so == null) {
						_so = _sc.addObjective("五转元气蛊_naijiu", ObjectiveCriteria.DUMMY, Component.literal("五转元气蛊_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(((getEntityScore("五转元气蛊_naijiu", entity)) + 1));
				}
			}
			// This check reads the new value. For example, at 99 the first block writes 100 and
			// this block then resets it to 0 and repairs one point, all in the same call.
			if ((getEntityScore("五转元气蛊_naijiu", entity)) >= 100) {
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("五转元气蛊_naijiu");
					if (_so == null) {
						_so = _sc.addObjective("五转元气蛊_naijiu", ObjectiveCriteria.DUMMY, Component.literal("五转元气蛊_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				itemstack.setDamageValue((itemstack.getDamageValue() - 1));
			}
		}
		BenmingguqidaoProcedure.execute(world, entity, itemstack);
	}

	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		// A missing objective counts as 0, so an entity starts counting from 0.
		if (scoreboardObjective != null) {
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		}
		return 0;
	}
}
