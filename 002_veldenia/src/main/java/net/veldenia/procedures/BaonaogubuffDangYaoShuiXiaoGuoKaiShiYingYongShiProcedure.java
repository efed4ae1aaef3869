/*
 * Snapshots the entity's niantou, truncated to int, as its score in a dummy objective named 爆脑,
 * creating the objective on first use. The per-tick procedure below reads that score back and
 * compares it with the live niantou.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class BaonaogubuffDangYaoShuiXiaoGuoKaiShiYingYongShiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		Entity _ent = entity;
		Scoreboard _sco = _ent.level().getScoreboard();
		Objective _obj = _sco.getObjective("爆脑");
		if (_obj == null) {
			_obj = _sco.addObjective("爆脑", ObjectiveCriteria.DUMMY, Component.literal("爆脑"), ObjectiveCriteria.RenderType.INTEGER, true, null);
		}
		_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set((int) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou));
	}
}
