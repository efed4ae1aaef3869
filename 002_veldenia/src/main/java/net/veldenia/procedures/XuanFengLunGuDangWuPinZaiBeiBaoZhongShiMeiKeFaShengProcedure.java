/*
 * Keeps a per-entity counter on a scoreboard objective and, on every hundredth counted call,
 * lowers the stack's damage value by 2, while the CHENMO_2 effect pauses counting. The objective
 * is created on first write, and the counter is keyed by the entity's scoreboard name, so all
 * stacks handled for one entity share it. BenminggufengdaoProcedure runs afterwards on every call,
 * even when CHENMO_2 skips the counting.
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

public class XuanFengLunGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!(entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(VeldeniaModMobEffects.CHENMO_2))) {
			// Counts calls up to 100, then resets and repairs the item by 2
			if (getEntityScore("旋风轮蛊_naijiu", entity) < 100) {
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("旋风轮蛊_naijiu");
				if (_so == null)
					_so = _sc.addObjective("旋风轮蛊_naijiu", ObjectiveCriteria.DUMMY, Component.literal("旋风轮蛊_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("旋风轮蛊_naijiu", entity) + 1));
			}
			// Tested after the increment so the call that reaches 100 also repairs: starting at 0,
			// the 100th counted call takes the score from 99 to 100 and lands here. A score
			// already above 100 skips the increment and is reset at once.
			if (getEntityScore("旋风轮蛊_naijiu", entity) >= 100) {
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("旋风轮蛊_naijiu");
				if (_so == null)
					_so = _sc.addObjective("旋风轮蛊_naijiu", ObjectiveCriteria.DUMMY, Component.literal("旋风轮蛊_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				{
					final int _sl = 2;
					if (_sl > 0) {
						itemstack.setDamageValue(itemstack.getDamageValue() - _sl);
					}
				}
			}
		}
		BenminggufengdaoProcedure.execute(world, entity, itemstack);
	}

	/**
	 * Reads a score without creating the objective; a missing objective reads as 0, so counting
	 * starts from 0.
	 */
	private static int getEntityScore(String score, Entity sourceentity) {
		Scoreboard _scoreboard = sourceentity.level().getScoreboard();
		Objective _scoreboardobjective = _scoreboard.getObjective(score);
		if (_scoreboardobjective != null) {
			return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(sourceentity.getScoreboardName()), _scoreboardobjective).get();
		}
		return 0;
	}
}
