/*
 * Adds 5 to the entity's score in the "攻击距离" scoreboard objective once, and uses the
 * persistent-data flag "血锥蛊2" so that later calls add nothing while the flag stays at 1.
 */
package net.veldenia.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class XieZhuiWuPinZaiShouShangShiMeiKeFaShengProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A key that is absent reads as 0, so the first call for an entity passes this check.
		if (entity.getPersistentData().getDouble("血锥蛊2") == 0) {
			Entity _entity = entity;
			Scoreboard _sc = _entity.level().getScoreboard();
			Objective _so = _sc.getObjective("攻击距离");
			if (_so == null)
				_so = _sc.addObjective("攻击距离", ObjectiveCriteria.DUMMY, Component.literal("攻击距离"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _so)
					.set((getEntityScore("攻击距离", (entity)) + 5));
			entity.getPersistentData().putDouble("血锥蛊2", 1);
		}
	}

	/**
	 * Returns 0 when the objective does not exist; a holder with no score gets one created at 0.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		Scoreboard _sc = _ent.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
		return 0;
	}
}
