/*
 * Holds an entity's health, jingli and hunpo at or below three scoreboard values recorded for that
 * entity. It acts only while the first score is positive and the entity's max health is at most
 * 5000, and it only ever lowers values, never raises them.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;

public class Ningshigubuff4XiaoGuoChiXuShiMeiKeFaShengProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A missing objective reads as 0, which disables all three caps. Non-living entities read
		// max health as -1 and pass the 5000 limit.
		if (getEntityScore("\u51dd\u65f6\u86ca\u751f\u547d4", entity) > 0
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) <= 5000) {
			// For example, a score of 200 with health 350 sets health to 200, while health 150 is
			// left as it is.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) > getEntityScore("\u51dd\u65f6\u86ca\u751f\u547d4", entity)) {
				if (entity instanceof LivingEntity _entity)
					_entity.setHealth((float) getEntityScore("\u51dd\u65f6\u86ca\u751f\u547d4", entity));
			}
			// Jingli is capped by the second objective. A missing second objective reads 0, which
			// forces jingli down to 0 whenever it is above 0.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli > getEntityScore("\u51dd\u65f6\u86ca\u7cbe\u529b4", entity)) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.jingli = getEntityScore("\u51dd\u65f6\u86ca\u7cbe\u529b4", entity);
					_vars.markSyncDirty();
				}
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo > getEntityScore("\u51dd\u65f6\u86ca\u9b42\u9b444", entity)) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.hunpo = getEntityScore("\u51dd\u65f6\u86ca\u9b42\u9b444", entity);
					_vars.markSyncDirty();
				}
			}
		}
	}

	/**
	 * Looks up the objective by name and reads the score under the entity's scoreboard name. It
	 * returns 0 when no such objective exists, and getOrCreatePlayerScore adds an entry for the
	 * entity if it lacks one.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}
}
