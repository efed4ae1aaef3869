/*
 * Writes the entity's current health into the same scoreboard objective the reset procedure
 * clears, creating the objective if needed. The value comes from getHealth cast to int, so
 * fractions are truncated: 17.5 health stores 17. Entities that are not LivingEntity store -1.
 */
package net.veldenia.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class TongtoutiebibuffDangYaoShuiXiaoGuoKaiShiYingYongShiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		Entity _ent = entity;
		Scoreboard scoreboard = _ent.level().getScoreboard();
		Objective _sco = scoreboard.getObjective("\u5f53\u524d\u751f\u547d");
		if (_sco == null)
			_sco = scoreboard.addObjective("\u5f53\u524d\u751f\u547d", ObjectiveCriteria.DUMMY, Component.literal("\u5f53\u524d\u751f\u547d"), ObjectiveCriteria.RenderType.INTEGER, true, null);
		// getOrCreatePlayerScore adds the entry on first use, so no earlier score is needed before
		// set.
		scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _sco).set((int) (entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1));
	}
}
