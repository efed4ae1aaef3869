/*
 * Sets the entity's score on the objective named 当前生命 to 0, creating that dummy integer objective
 * first if it is missing. A null entity changes nothing.
 */
package net.veldenia.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class ChanafanghuaDangXiaoGuoJieShuProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			Scoreboard _sc = entity.level().getScoreboard();
			Objective _so = _sc.getObjective("当前生命");
			if (_so == null) {
				_so = _sc.addObjective("当前生命", ObjectiveCriteria.DUMMY, Component.literal("当前生命"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			// The score is keyed by getScoreboardName, so it matches other code that writes this
			// objective under the same name.
			_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
		}
	}
}
