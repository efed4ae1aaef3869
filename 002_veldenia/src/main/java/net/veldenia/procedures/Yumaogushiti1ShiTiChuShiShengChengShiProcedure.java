/*
 * Records an entity's current position as three integer scores in the objectives X, Y and Z, keyed
 * by its scoreboard name. Each objective is created as a dummy integer objective the first time it
 * is missing. The position-holding procedures below read these scores back on each call to keep
 * the entity in place.
 */
package net.veldenia.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class Yumaogushiti1ShiTiChuShiShengChengShiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		Entity _ent = entity;
		Scoreboard _sc = _ent.level().getScoreboard();
		Objective _so = _sc.getObjective("X");
		if (_so == null)
			_so = _sc.addObjective("X", ObjectiveCriteria.DUMMY, Component.literal("X"), ObjectiveCriteria.RenderType.INTEGER, true, null);
		// The cast truncates toward zero, so a position of (10.6, 64.0, -3.7) stores 10, 64 and
		// -3, and the fractional part is lost.
		_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) (entity.getX()));
		Entity _ent1 = entity;
		Scoreboard _sc1 = _ent1.level().getScoreboard();
		Objective _so1 = _sc1.getObjective("Y");
		if (_so1 == null)
			_so1 = _sc1.addObjective("Y", ObjectiveCriteria.DUMMY, Component.literal("Y"), ObjectiveCriteria.RenderType.INTEGER, true, null);
		_sc1.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent1.getScoreboardName()), _so1).set((int) (entity.getY()));
		Entity _ent2 = entity;
		Scoreboard _sc2 = _ent2.level().getScoreboard();
		Objective _so2 = _sc2.getObjective("Z");
		if (_so2 == null)
			_so2 = _sc2.addObjective("Z", ObjectiveCriteria.DUMMY, Component.literal("Z"), ObjectiveCriteria.RenderType.INTEGER, true, null);
		_sc2.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent2.getScoreboardName()), _so2).set((int) (entity.getZ()));
	}
}
