/*
 * Records a snapshot of the entity's current health and of the jingli and hunpo fields of its
 * PLAYER_VARIABLES data into three scoreboard objectives, all ending in 4 and keyed by the
 * entity's scoreboard name. Each block looks up its objective and creates it if it is absent, then
 * writes one score. Calling it again overwrites the earlier snapshot.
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

public class Ningshigubuff4ZhuangTaiXiaoGuoKaiShiYingYongShiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			Entity _ent = entity;
			Scoreboard _sc = _ent.level().getScoreboard();
			// A missing objective is created as a DUMMY integer objective with display auto-update
			// on and no number format. An existing objective of the same name is reused unchanged.
			Objective _so = _sc.getObjective("凝时蛊生命4");
			if (_so == null) {
				_so = _sc.addObjective("凝时蛊生命4", ObjectiveCriteria.DUMMY, Component.literal("凝时蛊生命4"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			Scoreboard _scd = _ent.level().getScoreboard();
			ScoreAccess _ss = _scd.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
			// The cast truncates health rather than rounding it, so 17.8 is stored as 17. An
			// entity that is not a LivingEntity gets -1.
			_ss.set((int) (entity instanceof LivingEntity _livEnt1 ? _livEnt1.getHealth() : -1));
		}
		{
			Entity _ent = entity;
			Scoreboard _sc = _ent.level().getScoreboard();
			Objective _so = _sc.getObjective("凝时蛊精力4");
			if (_so == null) {
				_so = _sc.addObjective("凝时蛊精力4", ObjectiveCriteria.DUMMY, Component.literal("凝时蛊精力4"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			Scoreboard _scd = _ent.level().getScoreboard();
			ScoreAccess _ss = _scd.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
			// jingli goes through the same int cast, so any fractional part is dropped.
			_ss.set((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli));
		}
		{
			Entity _ent = entity;
			Scoreboard _sc = _ent.level().getScoreboard();
			Objective _so = _sc.getObjective("凝时蛊魂魄4");
			if (_so == null) {
				_so = _sc.addObjective("凝时蛊魂魄4", ObjectiveCriteria.DUMMY, Component.literal("凝时蛊魂魄4"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			Scoreboard _scd = _ent.level().getScoreboard();
			ScoreAccess _ss = _scd.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
			// hunpo is stored the same way, under the third objective.
			_ss.set((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo));
		}
	}
}
