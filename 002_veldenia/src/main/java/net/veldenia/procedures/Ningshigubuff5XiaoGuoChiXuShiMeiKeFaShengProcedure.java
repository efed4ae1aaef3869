/*
 * Keeps the entity's health, jingli, hunpo and zhenyuan at or below the values snapshotted in the
 * objectives ending in 5. It lowers any value that has risen above its snapshot and never raises
 * one. Scores are read through getEntityScore, which returns 0 when an objective does not exist.
 * Because of that, nothing happens until the health objective ending in 5 holds a positive score
 * for this entity.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;

public class Ningshigubuff5XiaoGuoChiXuShiMeiKeFaShengProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A health snapshot of 0 or less disables every clamp below. That covers -1 for non-living
		// entities and a health under 1 that truncated to 0.
		if (getEntityScore("凝时蛊生命5", entity) > 0) {
			// Entities whose max health is above 5000 are exempt from all four clamps.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) <= 5000) {
				// For example, with a snapshot of 17 and a current health of 19, health is set
				// back to 17.0. At a health of 15 it is left alone.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) > getEntityScore("凝时蛊生命5", entity)) {
					if (entity instanceof LivingEntity _entity)
						_entity.setHealth((float) getEntityScore("凝时蛊生命5", entity));
				}
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli > getEntityScore("凝时蛊精力5", entity)) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.jingli = getEntityScore("凝时蛊精力5", entity);
						// markSyncDirty flags the changed variables for syncing, and each of the
						// three writes calls it.
						_vars.markSyncDirty();
					}
				}
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo > getEntityScore("凝时蛊魂魄5", entity)) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = getEntityScore("凝时蛊魂魄5", entity);
						_vars.markSyncDirty();
					}
				}
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan > getEntityScore("凝时蛊真元5", entity)) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhenyuan = getEntityScore("凝时蛊真元5", entity);
						_vars.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Returns the entity's score in the named objective, or 0 when that objective is missing. If
	 * the entity has no entry yet, getOrCreatePlayerScore adds one, which reads as zero.
	 */
	private static int getEntityScore(String objective, Entity entity) {
		final Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(objective);
		if (scoreboardObjective != null) {
			ScoreAccess score = scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective);
			return score.get();
		}
		return 0;
	}
}
