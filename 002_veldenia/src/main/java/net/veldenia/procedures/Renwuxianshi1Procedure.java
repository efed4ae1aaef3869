/*
 * Builds the label text for the renwu1 slot. Values 1–13 and 16–25 map straight to a fixed label.
 * Value 14 chooses a sub-stage from the jinfengwendao variable. Values 15 and 26 choose a
 * sub-stage from a scoreboard objective named by a literal, read through getEntityScore. A null
 * entity yields an empty string, and every case that finds no label reaches the single fallback at
 * the end.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;

public class Renwuxianshi1Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// Each comparison reads the attachment again. Since the renwu1 values tested are distinct,
		// reordering these branches would not change any result.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 1) {
			return "任务1：收集狼皮";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 2) {
			return "任务1：纨绔的烦恼";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 3) {
			return "任务1：炼道难修.其一";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 4) {
			return "任务1：炼道难修.其二";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 5) {
			return "任务1：炼道难修.其三";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 6) {
			return "任务1：荡剑山河.流";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 7) {
			return "任务1：荡剑山河.河";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 8) {
			return "任务1：荡剑山河.川";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 9) {
			return "任务1：荡剑山河.山";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 10) {
			return "任务1：英雄迟暮";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 11) {
			return "任务1：魂藏血誓";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 12) {
			return "任务1：冰封秘藏";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 13) {
			return "任务1：乞讨";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 14) {
			// Only jinfengwendao 0–3 return here. Any other value leaves this block without
			// returning, and because no later check matches 14, the fallback label is used.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jinfengwendao == 0) {
				return "任务1：金锋问道.其一";
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jinfengwendao == 1) {
				return "任务1：金锋问道.其二";
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jinfengwendao == 2) {
				return "任务1：金锋问道.其三";
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jinfengwendao == 3) {
				return "任务1：金锋问道.其四";
			}
		}
		// This starts a fresh if rather than continuing the else chain, because the block above
		// can finish without returning.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 15) {
			// Each comparison queries the scoreboard again, so up to four lookups happen. A
			// missing objective also scores 0: when the objective is absent, getEntityScore
			// returns 0 and the first sub-stage label is shown.
			if (getEntityScore("古月摇光", entity) == 0) {
				return "任务1：月华引道.其一";
			} else if (getEntityScore("古月摇光", entity) == 1) {
				return "任务1：月华引道.其二";
			} else if (getEntityScore("古月摇光", entity) == 2) {
				return "任务1：月华引道.其三";
			} else if (getEntityScore("古月摇光", entity) == 3) {
				return "任务1：月华引道.其四";
			}
		}
		// Direct mapping resumes here; no nested condition appears until value 26.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 16) {
			return "任务1：雷师手札";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 17) {
			return "任务1：煌夜巡城";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 18) {
			return "任务1：皓首长生";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 19) {
			return "任务1：城中奇闻.其一(贾)";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 20) {
			return "任务1：报踪追凶";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 21) {
			return "任务1：城中奇闻.其二(贾)";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 22) {
			return "任务1：城中奇闻.其三(贾)";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 23) {
			return "任务1：城中奇闻.其四(贾)";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 24) {
			return "任务1：城中奇闻.其五(贾)";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 25) {
			return "任务1：城中奇闻.其六(贾)";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu1 == 26) {
			// This works the same way as value 15, but with a different objective. A score outside
			// 0–3 skips to the fallback.
			if (getEntityScore("石擎天", entity) == 0) {
				return "任务1：拔山盖世.其一";
			} else if (getEntityScore("石擎天", entity) == 1) {
				return "任务1：拔山盖世.其二";
			} else if (getEntityScore("石擎天", entity) == 2) {
				return "任务1：拔山盖世.其三";
			} else if (getEntityScore("石擎天", entity) == 3) {
				return "任务1：拔山盖世.其四";
			}
		}
		// This covers renwu1 of 0, negative values, values above 26, and out-of-range sub-stages
		// for 14, 15 and 26. It uses an ASCII colon, unlike the full-width colon in every other
		// label.
		return "任务1:无";
	}

	/**
	 * Looks up the objective by name on the scoreboard of the entity's level. If the objective
	 * does not exist, it returns 0 without touching the scoreboard. Otherwise it keys the score by
	 * the entity's scoreboard name and reads it through getOrCreatePlayerScore, so a holder with
	 * no entry gets one instead of a null result.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}
}
