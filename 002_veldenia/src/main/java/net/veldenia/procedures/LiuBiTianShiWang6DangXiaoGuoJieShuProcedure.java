/*
 * Sets the entity's score to 1 in two dummy scoreboard objectives, first creating either objective
 * on the level's scoreboard if it is missing.
 */
package net.veldenia.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class LiuBiTianShiWang6DangXiaoGuoJieShuProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			Scoreboard _sc = entity.level().getScoreboard();
			Objective _so = _sc.getObjective("\u5929\u5C38");
			// A new objective uses the dummy criterion with integer display, so only code sets its
			// scores.
			if (_so == null)
				_so = _sc.addObjective("\u5929\u5C38", ObjectiveCriteria.DUMMY, Component.literal("\u5929\u5C38"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			// The score is keyed by the entity's scoreboard name and overwritten rather than added
			// to, so repeated calls leave it at 1.
			_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(1);
		}
		{
			Scoreboard _sc = entity.level().getScoreboard();
			Objective _so = _sc.getObjective("\u50F5\u5316");
			if (_so == null)
				_so = _sc.addObjective("\u50F5\u5316", ObjectiveCriteria.DUMMY, Component.literal("\u50F5\u5316"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(1);
		}
	}
}
