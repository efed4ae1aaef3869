/*
 * Resets the entity's 直撞 scoreboard score to 0, creating the dummy objective first if it does not
 * exist.
 */
package net.veldenia.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class ZhiZhuangGu1DangXiaoGuoJieShuProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		Entity _ent = (entity);
		Scoreboard _sc = _ent.level().getScoreboard();
		Objective _so = _sc.getObjective("直撞");
		if (_so == null)
			_so = _sc.addObjective("直撞", ObjectiveCriteria.DUMMY, Component.literal("直撞"), ObjectiveCriteria.RenderType.INTEGER, true, null);
		// Scores are keyed by scoreboard name, so the reset applies to that name.
		_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
	}
}
