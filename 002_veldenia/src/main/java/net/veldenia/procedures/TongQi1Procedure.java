/*
 * Records an offence by the source entity: it adds 1 to the entity's score on a scoreboard
 * objective, creating that dummy objective if needed. It then lowers the GongXianZhi player
 * variable by 1 and, on the server, sends a player a chat message.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class TongQi1Procedure {
	public static void execute(Entity sourceentity) {
		if (sourceentity == null)
			return;
		Entity ent = sourceentity;
		Scoreboard scoreboard = ent.level().getScoreboard();
		Objective _so;
		_so = scoreboard.getObjective("通缉");
		// A missing objective is created with dummy criteria and integer display, so the first
		// call works on a fresh world.
		if (_so == null)
			_so = scoreboard.addObjective("通缉", ObjectiveCriteria.DUMMY, Component.literal("通缉"), ObjectiveCriteria.RenderType.INTEGER, true, null);
		// The new score is the current score plus 1; a holder with no entry reads 0, so a first
		// offence gives 1.
		scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), _so).set((getEntityScore("通缉", sourceentity) + 1));
		{
			VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// Nothing bounds this value, so repeated calls can take it below 0.
			_vars.GongXianZhi = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GongXianZhi - 1;
			_vars.markSyncDirty();
		}
		if (sourceentity instanceof Player _player && !_player.level().isClientSide())
			_player.displayClientMessage(Component.literal("现已被通缉 原因:伤害行人 (声望-1)"), false);
	}

	/**
	 * Returns 0 when the objective does not exist. Otherwise getOrCreatePlayerScore also creates a
	 * score entry for a holder not yet scored.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective _so = scoreboard.getObjective(score);
		if (_so != null) {
			ScoreAccess _sa = scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so);
			return _sa.get();
		}
		return 0;
	}
}
