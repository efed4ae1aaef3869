package net.veldenia.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class ChixinjinwenguDangXiaoGuoJieShuProcedure {
	/**
	 * Reverses the start procedure by dividing gjl by the amplifier stored in 赤心金纹, so 10 / 2
	 * gives 5. Integer division drops any remainder, so 7 / 2 gives 3.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			Entity _ent = entity;
			Scoreboard _sc = _ent.level().getScoreboard();
			Objective _so = _sc.getObjective("gjl");
			if (_so == null)
				_so = _sc.addObjective("gjl", ObjectiveCriteria.DUMMY, (Component.literal("gjl")), ObjectiveCriteria.RenderType.INTEGER, true, null);
			// a stored 0 (amplifier 0, where the start kept gjl as it was) is not divided; the score
			// is then left as it is
			int divisor = getEntityScore("赤心金纹", entity);
			if (divisor != 0) {
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(getEntityScore("gjl", entity) / divisor);
				// the stored multiplier is used once, so a later end without a new start leaves gjl alone
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _sc.getObjective("赤心金纹")).set(0);
			}
		}
	}

	/**
	 * Reads a score and returns 0 when the objective does not exist.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null) {
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		}
		return 0;
	}
}
