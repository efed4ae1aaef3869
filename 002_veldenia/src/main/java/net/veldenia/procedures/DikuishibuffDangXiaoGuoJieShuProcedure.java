/*
 * Ends the transformed flight: a player stops flying at once, with the change synced through
 * onUpdateAbilities. The entity's 飞僵 score is set to 2 and its 僵化 score to 1, creating each
 * objective first if it is absent. A 僵化 of 1 blocks the leave branch of the procedure above, which
 * requires 0.
 */
package net.veldenia.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class DikuishibuffDangXiaoGuoJieShuProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player _player) {
			// Only the current flying flag is cleared; whether the player may fly again is not
			// changed here.
			_player.getAbilities().flying = (false);
			_player.onUpdateAbilities();
		}
		{
			Entity _ent = entity;
			Scoreboard _sc = _ent.level().getScoreboard();
			Objective _so = _sc.getObjective("飞僵");
			if (_so == null)
				_so = _sc.addObjective("飞僵", ObjectiveCriteria.DUMMY, Component.literal("飞僵"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(2);
		}
		{
			Entity _ent = entity;
			Scoreboard _sc = _ent.level().getScoreboard();
			Objective _so = _sc.getObjective("僵化");
			if (_so == null)
				_so = _sc.addObjective("僵化", ObjectiveCriteria.DUMMY, Component.literal("僵化"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
		}
	}
}
