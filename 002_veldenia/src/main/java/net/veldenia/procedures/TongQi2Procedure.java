/*
 * Raises the source entity's 通缉 scoreboard score by 5 and lowers its GongXianZhi player variable
 * by 10, then tells a player about it in chat. The objective is created first if it does not
 * exist, so the score read through getEntityScore always finds it. The score is stored under the
 * entity's scoreboard name, and the variable change goes through the PLAYER_VARIABLES attachment.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class TongQi2Procedure {
	public static void execute(Entity sourceentity) {
		if (sourceentity == null)
			return;
		Entity entity = sourceentity;

		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective objective = scoreboard.getObjective("通缉");
		if (objective == null) {
			// Creating the objective before reading means a first offence reads 0 and stores 5.
			objective = scoreboard.addObjective("通缉", ObjectiveCriteria.DUMMY, Component.literal("通缉"), ObjectiveCriteria.RenderType.INTEGER, true, null);

		}
		// This is a read then a set: a stored score of 3 becomes 8.
		scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), objective).set(getEntityScore("通缉", sourceentity) + 5);
		{
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// There is no lower bound, so 5.0 becomes -5.0.
			_vars.GongXianZhi = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GongXianZhi - 10.0;
			_vars.markSyncDirty();
		}
		// The message is sent only from the server side, even though the score and variable change
		// on either side.
		if (sourceentity instanceof Player _player && !_player.level().isClientSide())
			_player.displayClientMessage(Component.literal("现已被通缉 原因:杀害行人 (声望-10)"), false);
	}

	/**
	 * Returns 0 when the objective is missing; otherwise getOrCreatePlayerScore adds an entry for
	 * the name if there is none and reads it.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		Scoreboard scoreboard = _ent.level().getScoreboard();
		Objective _so = scoreboard.getObjective(score);
		if (_so != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
		return 0;
	}
}
