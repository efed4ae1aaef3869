/*
 * Rerolls kongqiao to a random integer from 1 to 10 while the entity's score on the
 * ui_kaiqiao_chongzhi objective is under 6. After each reroll it adds one to that score, creating
 * the objective first if it does not exist.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class UikongqiaochongzhizizhiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A missing objective reads as 0, so scores 0 through 5 each allow one reroll, and six
		// calls pass before the score reaches 6.
		if (getEntityScore("ui_kaiqiao_chongzhi", entity) < 6) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Mth.nextInt includes both bounds, so every value from 1 to 10 can result.
				_vars.kongqiao = Mth.nextInt(RandomSource.create(), 1, 10);
				_vars.markSyncDirty();
			}
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("ui_kaiqiao_chongzhi");
				if (_so == null)
					_so = _sc.addObjective("ui_kaiqiao_chongzhi", ObjectiveCriteria.DUMMY, Component.literal("ui_kaiqiao_chongzhi"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("ui_kaiqiao_chongzhi", entity) + 1));
			}
		}
	}

	/**
	 * Reads the score held under the entity's scoreboard name and returns 0 when the objective
	 * does not exist.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		Scoreboard _scoreboard = _ent.level().getScoreboard();
		Objective _objective = _scoreboard.getObjective(score);
		if (_objective != null)
			return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _objective).get();
		return 0;
	}
}
