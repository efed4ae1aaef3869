/*
 * Subtracts 100 times the entity's "大力" score from its "gjl" score. It then queues a reset of "大力"
 * to 0 through VeldeniaMod.queueServerWork with a delay of 5. Both objectives are created if they
 * do not exist yet.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class KuligubuffDangXiaoGuoJieShuProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		{
			Entity _ent = entity;
			Scoreboard _sc = _ent.level().getScoreboard();
			Objective _so = _sc.getObjective("gjl");
			if (_so == null)
				_so = _sc.addObjective("gjl", ObjectiveCriteria.DUMMY, Component.literal("gjl"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			// Both scores are read before the reset, so the subtraction uses the current 大力 value.
			// For example, gjl 500 with 大力 3 gives 500 − 300 = 200. A missing 大力 objective reads
			// as 0 and leaves gjl unchanged.
			_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("gjl", entity) - getEntityScore("大力", entity) * 10 * 10));
		}
		// If this runs again before the queued reset, 大力 is still set and is subtracted a second
		// time.
		VeldeniaMod.queueServerWork(5, () -> {
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("大力");
				if (_so == null)
					_so = _sc.addObjective("大力", ObjectiveCriteria.DUMMY, Component.literal("大力"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
		});
	}

	/**
	 * Returns 0 without creating anything when the objective does not exist.
	 */
	private static int getEntityScore(String scoreboardName, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective objective = scoreboard.getObjective(scoreboardName);
		if (objective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), objective).get();
		return 0;
	}
}
