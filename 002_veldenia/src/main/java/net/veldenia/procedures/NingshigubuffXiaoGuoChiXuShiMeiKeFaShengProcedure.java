/*
 * Clamps the entity's health and jingli down to the values stored in the two objectives without a
 * numeric suffix. Those scores are read through getEntityScore, and values are lowered only, never
 * raised. The whole clamp is skipped unless the stored health score is positive.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;

public class NingshigubuffXiaoGuoChiXuShiMeiKeFaShengProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// This is 0 when the snapshot never ran, because a missing objective reads as 0. It is -1
		// when a non-living entity was snapshotted.
		if (getEntityScore("凝时蛊生命", entity) > 0) {
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) <= 5000) {
				// Because the snapshot was truncated, a health recorded as 17.8 caps at 17.0.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) > getEntityScore("凝时蛊生命", entity)) {
					if (entity instanceof LivingEntity _entity)
						_entity.setHealth((float) getEntityScore("凝时蛊生命", entity));
				}
				// Only jingli is checked here; hunpo and zhenyuan are left untouched.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli > getEntityScore("凝时蛊精力", entity)) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.jingli = getEntityScore("凝时蛊精力", entity);
						_vars.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Falls back to 0 when the named objective does not exist.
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
