/*
 * Ends an effect by switching off the player's flight and writing fixed scores for the entity: 5
 * under "飞僵" and 1 under "僵化". If the scoreboard lacks either objective, it is first created as a
 * dummy integer objective. Each score is keyed by the entity's scoreboard name.
 */
package net.veldenia.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class XiuluoshibuffDangXiaoGuoJieShuProcedure {

	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A non-player entity skips the flight change but still gets both scores.
		if (entity instanceof Player _player) {
			_player.getAbilities().flying = false;
			_player.onUpdateAbilities();
		}
		{
			Entity _ent = entity;
			Scoreboard _sc = _ent.level().getScoreboard();
			Objective _so = _sc.getObjective("飞僵");
			if (_so == null)
				_so = _sc.addObjective("飞僵", ObjectiveCriteria.DUMMY, Component.literal("飞僵"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(5);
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
