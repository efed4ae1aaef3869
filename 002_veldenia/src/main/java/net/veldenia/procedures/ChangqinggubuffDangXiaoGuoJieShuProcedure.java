/*
 * Lowers the entity's score in the smz scoreboard objective by 5000, first creating that objective
 * as a dummy integer objective if it is absent.
 */
package net.veldenia.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class ChangqinggubuffDangXiaoGuoJieShuProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			Entity _ent = entity;
			Scoreboard _sc = _ent.level().getScoreboard();
			Objective _so = _sc.getObjective("smz");
			// The objective is created before the read, so getEntityScore finds it. A holder with
			// no entry reads 0 and ends at -5000, while 12000 becomes 7000.
			if (_so == null)
				_so = _sc.addObjective("smz", ObjectiveCriteria.DUMMY, Component.literal("smz"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(getEntityScore("smz", entity) - 5000);
		}
	}

	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}
}
