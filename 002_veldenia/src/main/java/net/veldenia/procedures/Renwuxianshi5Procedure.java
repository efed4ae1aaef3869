/*
 * Builds the display string for the renwu5 value in an entity's PLAYER_VARIABLES attachment. The
 * value-to-string table matches the one for renwu4, apart from the label prefix. Values 14, 15 and
 * 26 consult a second counter: the shared jinfengwendao field, or a scoreboard score from
 * getEntityScore. Anything unmatched returns the fallback string, and the method only reads state.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;

public class Renwuxianshi5Procedure {
	/**
	 * A null entity returns "" before any attachment access. Non-null entities always get some
	 * label.
	 */
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// The first equal value wins, so each renwu5 value from 1 to 26 maps to exactly one
		// branch. For example, renwu5 == 20 returns the 报踪追凶 string.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 == 1) {
			return "任务5：收集狼皮";
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 == 2) {
			return "任务5：纨绔的烦恼";
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 == 3) {
			return "任务5：炼道难修.其一";
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 == 4) {
			return "任务5：炼道难修.其二";
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 == 5) {
			return "任务5：炼道难修.其三";
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 == 6) {
			return "任务5：荡剑山河.流";
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 == 7) {
			return "任务5：荡剑山河.河";
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 == 8) {
			return "任务5：荡剑山河.川";
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 == 9) {
			return "任务5：荡剑山河.山";
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 == 10) {
			return "任务5：英雄迟暮";
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 == 11) {
			return "任务5：魂藏血誓";
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 == 12) {
			return "任务5：冰封秘藏";
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 == 13) {
			return "任务5：乞讨";
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 == 14) {
			// The same jinfengwendao field drives this branch here and for renwu4, so both lists
			// show the same sub-stage. A value outside 0 to 3 reaches the fallback.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jinfengwendao == 0) {
				return "任务5：金锋问道.其一";
			} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jinfengwendao == 1) {
				return "任务5：金锋问道.其二";
			} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jinfengwendao == 2) {
				return "任务5：金锋问道.其三";
			} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jinfengwendao == 3) {
				return "任务5：金锋问道.其四";
			}
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 == 15) {
			// This scores the 古月摇光 objective on each comparison. If the objective does not exist
			// yet, every lookup gives 0 and the first sub-stage shows.
			if ((getEntityScore("古月摇光", entity) == 0)) {
				return "任务5：月华引道.其一";
			} else if ((getEntityScore("古月摇光", entity) == 1)) {
				return "任务5：月华引道.其二";
			} else if ((getEntityScore("古月摇光", entity) == 2)) {
				return "任务5：月华引道.其三";
			} else if ((getEntityScore("古月摇光", entity) == 3)) {
				return "任务5：月华引道.其四";
			}
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 == 16) {
			return "任务5：雷师手札";
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 == 17) {
			return "任务5：煌夜巡城";
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 == 18) {
			return "任务5：皓首长生";
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 == 19) {
			return "任务5：城中奇闻.其一(贾)";
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 == 20) {
			return "任务5：报踪追凶";
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 == 21) {
			return "任务5：城中奇闻.其二(贾)";
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 == 22) {
			return "任务5：城中奇闻.其三(贾)";
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 == 23) {
			return "任务5：城中奇闻.其四(贾)";
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 == 24) {
			return "任务5：城中奇闻.其五(贾)";
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 == 25) {
			return "任务5：城中奇闻.其六(贾)";
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 == 26) {
			// The 石擎天 score chooses among four strings. A score of 4, for instance, matches none
			// and falls through.
			if ((getEntityScore("石擎天", entity) == 0)) {
				return "任务5：拔山盖世.其一";
			} else if ((getEntityScore("石擎天", entity) == 1)) {
				return "任务5：拔山盖世.其二";
			} else if ((getEntityScore("石擎天", entity) == 2)) {
				return "任务5：拔山盖世.其三";
			} else if ((getEntityScore("石擎天", entity) == 3)) {
				return "任务5：拔山盖世.其四";
			}
		}
		// This covers renwu5 values of 0, negative, or above 26, plus the unmatched sub-stage
		// cases above.
		return "任务5:无";
	}

	/**
	 * The score holder is built from the entity's scoreboard name alone, so the lookup depends on
	 * that name and not on the entity object.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		Scoreboard _sc = _ent.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		// Creating the entry on read means a player without a score gets one added to the
		// objective.
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
		// An absent objective gives 0, the same as a zero score, so the two cases cannot be told
		// apart.
		return 0;
	}
}
