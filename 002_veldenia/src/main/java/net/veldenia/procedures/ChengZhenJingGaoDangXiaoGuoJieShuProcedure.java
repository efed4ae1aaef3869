/*
 * Marks the entity in a scoreboard objective by setting its score there to 1, creating the
 * objective first if the scoreboard lacks it; repeated calls leave the score at 1.
 */
package net.veldenia.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class ChengZhenJingGaoDangXiaoGuoJieShuProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		Entity _ent = entity;
		Scoreboard _sc = _ent.level().getScoreboard();
		Objective _so = _sc.getObjective("\u57CE\u9547\u8B66\u543F");
		if (_so == null) {
			// A dummy objective rendered as integers, so its scores change only through commands
			// or code such as this.
			_so = _sc.addObjective("\u57CE\u9547\u8B66\u543F", ObjectiveCriteria.DUMMY, Component.literal("\u57CE\u9547\u8B66\u543F"), ObjectiveCriteria.RenderType.INTEGER, true, null);
		}
		// The score is keyed by the entity's scoreboard name.
		_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
	}
}
