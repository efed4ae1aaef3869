/*
 * Turns the player's stored task id into the title text shown for that task. It reads the id and
 * the jinfengwendao stage from the PLAYER_VARIABLES attachment, and two other stages from the
 * level's scoreboard through getEntityScore. Every check calls getData again instead of keeping a
 * local.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;

public class Renwuxiangqing1Procedure {
	/**
	 * Title of the task whose id rwss holds, as the task slots show it. Tasks 14, 15 and 26 add a
	 * stage read from jinfengwendao or a scoreboard objective; any other value gives a space, like
	 * the detail lines below it.
	 */
	public static String execute(Entity entity) {
		// A null entity yields an empty string, unlike the single space returned for an unknown
		// task id.
		if (entity == null)
			return "";
		// Ids 1 to 13 map straight to fixed titles; the first matching branch returns, so the
		// order of these checks does not change the result.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 1) {
			return "收集狼皮";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 2) {
			return "纨绔的烦恼";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 3) {
			return "炼道难修.其一";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 4) {
			return "炼道难修.其二";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 5) {
			return "炼道难修.其三";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 6) {
			return "荡剑山河.流";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 7) {
			return "荡剑山河.河";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 8) {
			return "荡剑山河.川";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 9) {
			return "荡剑山河.山";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 10) {
			return "英雄迟暮";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 11) {
			return "魂藏血誓";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 12) {
			return "冰封秘藏";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 13) {
			return "乞讨";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 14) {
			// A stage outside 0 to 3 falls through every later check and ends at the space.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jinfengwendao == 0) {
				return "金锋问道.其一";
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jinfengwendao == 1) {
				return "金锋问道.其二";
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jinfengwendao == 2) {
				// For example, rwss 14 with jinfengwendao 2 fails the first two checks and returns
				// here.
				return "金锋问道.其三";
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jinfengwendao == 3) {
				return "金锋问道.其四";
			}
		}
		// Plain if, not else: reached only when no earlier branch returned.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 15) {
			// Stage comes from the "古月摇光" objective; if it does not exist the stage reads as 0, so
			// the first title shows.
			if (getEntityScore("古月摇光", entity) == 0) {
				// getEntityScore runs again for each check, so a score of 3 costs four scoreboard
				// lookups before the fourth title returns.
				return "月华引道.其一";
			} else if (getEntityScore("古月摇光", entity) == 1) {
				return "月华引道.其二";
			} else if (getEntityScore("古月摇光", entity) == 2) {
				return "月华引道.其三";
			} else if (getEntityScore("古月摇光", entity) == 3) {
				return "月华引道.其四";
			}
		}
		// A fresh chain again: rwss 14 or 15 with an unmatched stage arrives here, matches none of
		// 16 to 26, and ends at the space.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 16) {
			return "雷师手札";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 17) {
			return "煌夜巡城";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 18) {
			return "皓首长生";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 19) {
			return "城中奇闻.其一(贾)";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 20) {
			return "报踪追凶";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 21) {
			return "城中奇闻.其二(贾)";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 22) {
			return "城中奇闻.其三(贾)";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 23) {
			return "城中奇闻.其四(贾)";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 24) {
			return "城中奇闻.其五(贾)";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 25) {
			return "城中奇闻.其六(贾)";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 26) {
			// Same scheme with the "石擎天" objective; a score above 3 leads to the space.
			if (getEntityScore("石擎天", entity) == 0) {
				// rwss 26 lands here with a 石擎天 score of 0, and also when that objective does not
				// exist.
				return "拔山盖世.其一";
			} else if (getEntityScore("石擎天", entity) == 1) {
				return "拔山盖世.其二";
			} else if (getEntityScore("石擎天", entity) == 2) {
				return "拔山盖世.其三";
			} else if (getEntityScore("石擎天", entity) == 3) {
				return "拔山盖世.其四";
			}
		}
		// Fallback for id 0, negative ids, ids above 26, and stage values outside 0 to 3.
		return " ";
	}

	/**
	 * Score of the entity's scoreboard name in the named objective, or 0 when no such objective
	 * exists. Looking up a score can add an entry for the holder.
	 */
	private static int getEntityScore(String score, Entity entity) {
		// Scores come from the scoreboard of the level the entity is in, keyed by its scoreboard
		// name rather than by the entity object.
		Scoreboard scoreboard = entity.level().getScoreboard();
		// When no objective has this name the lookup is skipped, so no score entry is created in
		// that case.
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}
}
