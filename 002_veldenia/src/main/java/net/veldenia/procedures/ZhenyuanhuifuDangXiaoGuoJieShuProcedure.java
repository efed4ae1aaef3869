/*
 * Raises an entity's zhenyuan by an amount chosen from its kongqiao value, unless an exclusion
 * applies. The exclusions are tizhi 16, zhongzu 1 to 4, or a nonzero score under the
 * "zhneyuanhuifu" objective. kongqiao 3 gives 5 (10 with tizhi 4), 2 gives 3, 1 or 4 give 1.5, 5
 * to 7 give 0.5 and 8 to 10 give 0.1. Any other value gives nothing, and each increase marks the
 * variables for syncing.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;

public class ZhenyuanhuifuDangXiaoGuoJieShuProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The whole condition is negated, so matching just one exclusion skips every increase
		// below; the scoreboard lookup runs only when all earlier tests are false.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tizhi == 16
				|| entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhongzu == 1
				|| entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhongzu == 2
				|| entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhongzu == 3
				|| entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhongzu == 4
				|| (getEntityScore("zhneyuanhuifu", entity) != 0))) {
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).kongqiao == 3) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan + 5;
					_vars.markSyncDirty();
				}
				// This nested check runs after the first +5 has been written, so kongqiao 3 with
				// tizhi 4 ends 10 higher, taking 40 to 50.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).tizhi == 4) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan + 5;
						_vars.markSyncDirty();
					}
				}
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).kongqiao == 2) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan + 3;
					_vars.markSyncDirty();
				}
			}
			// kongqiao is not changed by any branch and the ranges are disjoint, so at most one of
			// these increases applies per call.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).kongqiao == 1
					|| entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).kongqiao == 4) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan + 1.5;
					_vars.markSyncDirty();
				}
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).kongqiao >= 5
					&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).kongqiao <= 7) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan + 0.5;
					_vars.markSyncDirty();
				}
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).kongqiao >= 8
					&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).kongqiao <= 10) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan + 0.1;
					_vars.markSyncDirty();
				}
			}
		}
	}

	/**
	 * The score is looked up by the entity's scoreboard name. A missing objective returns 0, which
	 * counts as no exclusion, and getOrCreatePlayerScore creates a zero entry for a holder that
	 * has none.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null) {
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		}
		return 0;
	}
}
