/*
 * Builds the display label for the renwu3 slot of an entity's PLAYER_VARIABLES attachment. A fixed
 * if/else chain turns each renwu3 value from 1 to 26 into one label. Stages 14, 15 and 26 instead
 * choose among four sub-labels using a second counter: jinfengwendao for 14, and a named
 * scoreboard objective read through getEntityScore for 15 and 26. Unmatched values keep the
 * default label. Only the scoreboard lookup can change state, by creating a score entry.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;

public class Renwuxianshi3Procedure {
	/**
	 * Returns an empty string for a null entity. Otherwise it returns a non-empty label.
	 */
	public static String execute(Entity entity) {
		// This is the fallback for renwu3 values outside 1–26, and for sub-counters outside 0–3 in
		// stages 14, 15 and 26.
		String str = "\u4efb\u52a13:\u65E0";
		// The guard has to come first, since every branch calls entity.getData.
		if (entity == null)
			return "";
		// Every condition re-reads the attachment. Since the tested values are all different, only
		// one branch can match, and its label is final.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 1) {
			str = "\u4efb\u52a13\uFF1A\u6536\u96C6\u72FC\u76AE";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 2) {
			str = "\u4efb\u52a13\uFF1A\u7EE8\u7ED4\u7684\u70E6\u607C";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 3) {
			str = "\u4efb\u52a13\uFF1A\u70BC\u9053\u96BE\u4FEE.\u5176\u4E00";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 4) {
			str = "\u4efb\u52a13\uFF1A\u70BC\u9053\u96BE\u4FEE.\u5176\u4E8C";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 5) {
			str = "\u4efb\u52a13\uFF1A\u70BC\u9053\u96BE\u4FEE.\u5176\u4E09";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 6) {
			str = "\u4efb\u52a13\uFF1A\u8361\u5251\u5C71\u6CB3.\u6D41";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 7) {
			str = "\u4efb\u52a13\uFF1A\u8361\u5251\u5C71\u6CB3.\u6CB3";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 8) {
			str = "\u4efb\u52a13\uFF1A\u8361\u5251\u5C71\u6CB3.\u5DDD";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 9) {
			str = "\u4efb\u52a13\uFF1A\u8361\u5251\u5C71\u6CB3.\u5C71";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 10) {
			str = "\u4efb\u52a13\uFF1A\u82F1\u96C4\u8FDF\u66AE";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 11) {
			str = "\u4efb\u52a13\uFF1A\u9B42\u85CF\u8840\u8A93";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 12) {
			str = "\u4efb\u52a13\uFF1A\u51B0\u5C01\u79D8\u85CF";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 13) {
			str = "\u4efb\u52a13\uFF1A\u4E5E\u8BA8";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 14) {
			// Only jinfengwendao values 0–3 assign a label here. For example, a value of 5 matches
			// none of them, and the default label is returned even though renwu3 is 14.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jinfengwendao == 0) {
				str = "\u4efb\u52a13\uFF1A\u91D1\u950B\u95EE\u9053.\u5176\u4E00";
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jinfengwendao == 1) {
				str = "\u4efb\u52a13\uFF1A\u91D1\u950B\u95EE\u9053.\u5176\u4E8C";
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jinfengwendao == 2) {
				str = "\u4efb\u52a13\uFF1A\u91D1\u950B\u95EE\u9053.\u5176\u4E09";
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jinfengwendao == 3) {
				str = "\u4efb\u52a13\uFF1A\u91D1\u950B\u95EE\u9053.\u5176\u56DB";
			}
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 15) {
			// The score comes from the objective named by the escaped literal, and an absent
			// objective counts as 0, which selects the first sub-label. A score of 3 passes
			// through three failed tests and assigns the fourth sub-label. Each comparison
			// performs a fresh scoreboard lookup.
			if (getEntityScore("\u53E4\u6708\u6447\u5149", entity) == 0) {
				str = "\u4efb\u52a13\uFF1A\u6708\u534E\u5F15\u9053.\u5176\u4E00";
			} else if (getEntityScore("\u53E4\u6708\u6447\u5149", entity) == 1) {
				str = "\u4efb\u52a13\uFF1A\u6708\u534E\u5F15\u9053.\u5176\u4E8C";
			} else if (getEntityScore("\u53E4\u6708\u6447\u5149", entity) == 2) {
				str = "\u4efb\u52a13\uFF1A\u6708\u534E\u5F15\u9053.\u5176\u4E09";
			} else if (getEntityScore("\u53E4\u6708\u6447\u5149", entity) == 3) {
				str = "\u4efb\u52a13\uFF1A\u6708\u534E\u5F15\u9053.\u5176\u56DB";
			}
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 16) {
			str = "\u4efb\u52a13\uFF1A\u96F7\u5E08\u624B\u672D";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 17) {
			str = "\u4efb\u52a13\uFF1A\u714C\u591C\u5DE1\u57CE";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 18) {
			str = "\u4efb\u52a13\uFF1A\u7693\u9996\u957F\u751F";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 19) {
			str = "\u4efb\u52a13\uFF1A\u57CE\u4E2D\u5947\u95FB.\u5176\u4E00(\u8D3E)";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 20) {
			str = "\u4efb\u52a13\uFF1A\u62A5\u8E2A\u8FFD\u51F6";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 21) {
			str = "\u4efb\u52a13\uFF1A\u57CE\u4E2D\u5947\u95FB.\u5176\u4E8C(\u8D3E)";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 22) {
			str = "\u4efb\u52a13\uFF1A\u57CE\u4E2D\u5947\u95FB.\u5176\u4E09(\u8D3E)";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 23) {
			str = "\u4efb\u52a13\uFF1A\u57CE\u4E2D\u5947\u95FB.\u5176\u56DB(\u8D3E)";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 24) {
			str = "\u4efb\u52a13\uFF1A\u57CE\u4E2D\u5947\u95FB.\u5176\u4E94(\u8D3E)";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 25) {
			str = "\u4efb\u52a13\uFF1A\u57CE\u4E2D\u5947\u95FB.\u5176\u516D(\u8D3E)";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu3 == 26) {
			// This uses the same four-way scoreboard selection as stage 15, but reads a different
			// objective. Scores outside 0–3 leave the default label.
			if (getEntityScore("\u77F3\u64CE\u5929", entity) == 0) {
				str = "\u4efb\u52a13\uFF1A\u62D4\u5C71\u76D6\u4E16.\u5176\u4E00";
			} else if (getEntityScore("\u77F3\u64CE\u5929", entity) == 1) {
				str = "\u4efb\u52a13\uFF1A\u62D4\u5C71\u76D6\u4E16.\u5176\u4E8C";
			} else if (getEntityScore("\u77F3\u64CE\u5929", entity) == 2) {
				str = "\u4efb\u52a13\uFF1A\u62D4\u5C71\u76D6\u4E16.\u5176\u4E09";
			} else if (getEntityScore("\u77F3\u64CE\u5929", entity) == 3) {
				str = "\u4efb\u52a13\uFF1A\u62D4\u5C71\u76D6\u4E16.\u5176\u56DB";
			}
		}
		// str holds either the default or the single label assigned by the matching branch.
		return str;
	}

	/**
	 * Looks up the objective by name and reads the entity's score in it, using the entity's
	 * scoreboard name as the holder. When the objective is absent it returns 0 instead of failing,
	 * so a missing objective and a real score of 0 look the same to callers.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null) {
			// If the holder has no entry yet, getOrCreatePlayerScore creates one with value 0. A
			// read can therefore add an entry to the scoreboard.
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		} else {
			return 0;
		}
	}
}
