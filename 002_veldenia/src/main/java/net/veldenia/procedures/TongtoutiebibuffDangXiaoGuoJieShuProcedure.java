/*
 * Resets the entity's score on a dummy integer objective to 0, creating the objective first if the
 * scoreboard lacks it. The score is keyed by the entity's scoreboard name, the same objective and
 * key the health-recording procedure writes.
 */
package net.veldenia.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class TongtoutiebibuffDangXiaoGuoJieShuProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		Entity _ent = entity;
		Scoreboard scoreboard = _ent.level().getScoreboard();
		Objective _sco = scoreboard.getObjective("\u5f53\u524d\u751f\u547d");
		// Without this lookup-or-create step, the score write below would have no objective. A new
		// objective uses its name as its display name.
		if (_sco == null)
			_sco = scoreboard.addObjective("\u5f53\u524d\u751f\u547d", ObjectiveCriteria.DUMMY, Component.literal("\u5f53\u524d\u751f\u547d"), ObjectiveCriteria.RenderType.INTEGER, true, null);
		scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _sco).set(0);
	}
}
