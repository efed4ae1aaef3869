/*
 * Snapshots the entity's health and the jingli, hunpo and zhenyuan fields of its PLAYER_VARIABLES
 * data into four scoreboard objectives ending in 5, keyed by the entity's scoreboard name. These
 * are the scores the matching clamp procedure for 5 reads as ceilings. Its health check treats a
 * missing objective as 0, so this procedure must run first for any clamping to take place. Each
 * block creates its objective on first use and overwrites any earlier score.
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

public class Ningshigubuff5ZhuangTaiXiaoGuoKaiShiYingYongShiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			Entity _ent = entity;
			Scoreboard _sc = _ent.level().getScoreboard();
			// Reusing an existing objective keeps its current scores until the set call below
			// replaces this entity's entry.
			Objective _so = _sc.getObjective("凝时蛊生命5");
			if (_so == null) {
				// Created as a DUMMY integer objective with display auto-update on and no number
				// format, so only code like this changes it.
				_so = _sc.addObjective("凝时蛊生命5", ObjectiveCriteria.DUMMY, Component.literal("凝时蛊生命5"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			Scoreboard _scd = _ent.level().getScoreboard();
			ScoreAccess _ss = _scd.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
			// Truncation means a health of 17.8 becomes a ceiling of 17. A health below 1 becomes
			// 0, which the clamp procedure treats as switched off.
			_ss.set((int) (entity instanceof LivingEntity _livEnt1 ? _livEnt1.getHealth() : -1));
		}
		{
			Entity _ent = entity;
			Scoreboard _sc = _ent.level().getScoreboard();
			Objective _so = _sc.getObjective("凝时蛊精力5");
			if (_so == null) {
				_so = _sc.addObjective("凝时蛊精力5", ObjectiveCriteria.DUMMY, Component.literal("凝时蛊精力5"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			Scoreboard _scd = _ent.level().getScoreboard();
			ScoreAccess _ss = _scd.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
			// The int cast drops any fraction of jingli before storing it.
			_ss.set((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli));
		}
		{
			Entity _ent = entity;
			Scoreboard _sc = _ent.level().getScoreboard();
			Objective _so = _sc.getObjective("凝时蛊魂魄5");
			if (_so == null) {
				_so = _sc.addObjective("凝时蛊魂魄5", ObjectiveCriteria.DUMMY, Component.literal("凝时蛊魂魄5"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			Scoreboard _scd = _ent.level().getScoreboard();
			ScoreAccess _ss = _scd.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
			// hunpo is truncated to int the same way.
			_ss.set((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo));
		}
		{
			Entity _ent = entity;
			Scoreboard _sc = _ent.level().getScoreboard();
			// The fourth objective exists only in this variant and supplies the zhenyuan ceiling.
			Objective _so = _sc.getObjective("凝时蛊真元5");
			if (_so == null) {
				_so = _sc.addObjective("凝时蛊真元5", ObjectiveCriteria.DUMMY, Component.literal("凝时蛊真元5"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			}
			Scoreboard _scd = _ent.level().getScoreboard();
			ScoreAccess _ss = _scd.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
			// zhenyuan is also truncated to int, so the ceiling is never above the value at
			// snapshot time.
			_ss.set((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan));
		}
	}
}
