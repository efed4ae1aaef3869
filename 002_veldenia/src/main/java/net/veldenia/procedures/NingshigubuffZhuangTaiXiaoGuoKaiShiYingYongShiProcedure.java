/*
 * Writes the entity's current health and the jingli field of its PLAYER_VARIABLES data into two
 * objectives without a numeric suffix, keyed by the entity's scoreboard name. Each objective is
 * created on first use. The clamp procedure for the same objectives reads these scores as
 * ceilings.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class NingshigubuffZhuangTaiXiaoGuoKaiShiYingYongShiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			Entity _ent = entity;
			Scoreboard _sc = _ent.level().getScoreboard();
			Objective _so = _sc.getObjective("凝时蛊生命");
			if (_so == null) {
				// The objective is a DUMMY integer objective with display auto-update on and no
				// number format.
				_so = _sc.addObjective("凝时蛊生命", ObjectiveCriteria.DUMMY, Component.literal("凝时蛊生命"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			Scoreboard _scd = _ent.level().getScoreboard();
			ScoreAccess _ss = _scd.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
			// Health is truncated, so 9.6 becomes 9. A non-living entity stores -1, which the
			// clamp's positive-score check rejects.
			_ss.set((int) (entity instanceof LivingEntity _livEnt1 ? _livEnt1.getHealth() : -1));
		}
		{
			Entity _ent = entity;
			Scoreboard _sc = _ent.level().getScoreboard();
			Objective _so = _sc.getObjective("凝时蛊精力");
			if (_so == null) {
				_so = _sc.addObjective("凝时蛊精力", ObjectiveCriteria.DUMMY, Component.literal("凝时蛊精力"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			Scoreboard _scd = _ent.level().getScoreboard();
			ScoreAccess _ss = _scd.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
			// jingli is cast to int, dropping any fraction before it is stored.
			_ss.set((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli));
		}
	}
}
