/*
 * Turns the renwu4 value in an entity's PLAYER_VARIABLES attachment into one display string. Most
 * values from 1 to 26 pick a fixed string. Values 14, 15 and 26 instead pick one of four sub-stage
 * strings, using either the jinfengwendao field or a scoreboard score read through getEntityScore.
 * Every unmatched case ends at the shared fallback string, and nothing is written to the
 * attachment.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;

public class Renwuxianshi4Procedure {
	/**
	 * A null entity yields "" rather than the fallback, so callers always get a non-null string.
	 * Each test below reads the attachment again through getData instead of keeping one copy.
	 */
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// The tests run in order and use exact int equality, and the first match returns. For
		// example, renwu4 == 6 returns the 荡剑山河.流 string and skips every later test.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 == 1) {
			return "任务4：收集狼皮";
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 == 2) {
			return "任务4：纨绔的烦恼";
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 == 3) {
			return "任务4：炼道难修.其一";
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 == 4) {
			return "任务4：炼道难修.其二";
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 == 5) {
			return "任务4：炼道难修.其三";
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 == 6) {
			return "任务4：荡剑山河.流";
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 == 7) {
			return "任务4：荡剑山河.河";
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 == 8) {
			return "任务4：荡剑山河.川";
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 == 9) {
			return "任务4：荡剑山河.山";
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 == 10) {
			return "任务4：英雄迟暮";
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 == 11) {
			return "任务4：魂藏血誓";
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 == 12) {
			return "任务4：冰封秘藏";
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 == 13) {
			return "任务4：乞讨";
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 == 14) {
			// jinfengwendao values 0 to 3 map to 其一 to 其四. Any other value leaves this inner chain
			// without returning and drops to the fallback at the end.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jinfengwendao == 0) {
				return "任务4：金锋问道.其一";
			} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jinfengwendao == 1) {
				return "任务4：金锋问道.其二";
			} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jinfengwendao == 2) {
				return "任务4：金锋问道.其三";
			} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jinfengwendao == 3) {
				return "任务4：金锋问道.其四";
			}
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 == 15) {
			// The stage is the score on the 古月摇光 objective, fetched anew for each test, so one
			// call can do up to four lookups. A missing objective reads as 0, which shows 其一.
			if ((getEntityScore("古月摇光", entity) == 0)) {
				return "任务4：月华引道.其一";
			} else if ((getEntityScore("古月摇光", entity) == 1)) {
				return "任务4：月华引道.其二";
			} else if ((getEntityScore("古月摇光", entity) == 2)) {
				return "任务4：月华引道.其三";
			} else if ((getEntityScore("古月摇光", entity) == 3)) {
				return "任务4：月华引道.其四";
			}
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 == 16) {
			return "任务4：雷师手札";
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 == 17) {
			return "任务4：煌夜巡城";
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 == 18) {
			return "任务4：皓首长生";
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 == 19) {
			return "任务4：城中奇闻.其一(贾)";
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 == 20) {
			return "任务4：报踪追凶";
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 == 21) {
			return "任务4：城中奇闻.其二(贾)";
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 == 22) {
			return "任务4：城中奇闻.其三(贾)";
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 == 23) {
			return "任务4：城中奇闻.其四(贾)";
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 == 24) {
			return "任务4：城中奇闻.其五(贾)";
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 == 25) {
			return "任务4：城中奇闻.其六(贾)";
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 == 26) {
			// This uses the same four-way pattern with the 石擎天 objective. A score that is negative
			// or above 3 falls through to the fallback.
			if ((getEntityScore("石擎天", entity) == 0)) {
				return "任务4：拔山盖世.其一";
			} else if ((getEntityScore("石擎天", entity) == 1)) {
				return "任务4：拔山盖世.其二";
			} else if ((getEntityScore("石擎天", entity) == 2)) {
				return "任务4：拔山盖世.其三";
			} else if ((getEntityScore("石擎天", entity) == 3)) {
				return "任务4：拔山盖世.其四";
			}
		}
		// Reached when renwu4 is outside 1 to 26, or when value 14, 15 or 26 has a second counter
		// outside 0 to 3.
		return "任务4:无";
	}

	/**
	 * Looks up the named objective on the entity's level scoreboard and keys the score by the
	 * entity's scoreboard name.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		Scoreboard _sc = _ent.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		// getOrCreatePlayerScore adds an entry for this holder when none exists, so merely reading
		// the score can create one.
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
		// When there is no such objective the result is 0 instead of an error, which the callers
		// treat as the first sub-stage.
		return 0;
	}
}
