/*
 * Builds the display label for the renwu2 slot of an entity's PLAYER_VARIABLES attachment. A fixed
 * if/else chain maps each value from 1 to 26 to one label. For three of those values, a second
 * counter picks one of four sub-labels: for 14 that counter is the jinfengwendao field of the same
 * attachment, and for 15 and 26 it is the entity's score in a named scoreboard objective, read
 * through getEntityScore. Any renwu2 value outside the chain, and any sub-counter outside 0–3,
 * leaves the starting default label in place. The method only reads state and returns a String,
 * except for the score entry that the scoreboard lookup may create.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;

public class Renwuxianshi2Procedure {
	/**
	 * A null entity yields an empty string rather than the default label. For any non-null entity
	 * the result is one of the non-empty literals below, so it is never empty.
	 */
	public static String execute(Entity entity) {
		// This default survives whenever no branch assigns str, for example when renwu2 is 0,
		// negative or 27. It also survives when stage 14, 15 or 26 has a sub-counter outside 0–3.
		String str = "\u4efb\u52a12:\u65E0";
		// This check must run before the chain, because every condition below dereferences entity
		// through getData.
		if (entity == null)
			return "";
		// The attachment is fetched again in every condition instead of being cached in a local.
		// Because all tested values are distinct, at most one branch matches, so reordering the
		// branches does not change the result.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 1) {
			str = "\u4efb\u52a12\uFF1A\u6536\u96C6\u72FC\u76AE";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 2) {
			str = "\u4efb\u52a12\uFF1A\u7EE8\u7ED4\u7684\u70E6\u607C";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 3) {
			str = "\u4efb\u52a12\uFF1A\u70BC\u9053\u96BE\u4FEE.\u5176\u4E00";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 4) {
			str = "\u4efb\u52a12\uFF1A\u70BC\u9053\u96BE\u4FEE.\u5176\u4E8C";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 5) {
			str = "\u4efb\u52a12\uFF1A\u70BC\u9053\u96BE\u4FEE.\u5176\u4E09";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 6) {
			str = "\u4efb\u52a12\uFF1A\u8361\u5251\u5C71\u6CB3.\u6D41";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 7) {
			str = "\u4efb\u52a12\uFF1A\u8361\u5251\u5C71\u6CB3.\u6CB3";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 8) {
			str = "\u4efb\u52a12\uFF1A\u8361\u5251\u5C71\u6CB3.\u5DDD";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 9) {
			str = "\u4efb\u52a12\uFF1A\u8361\u5251\u5C71\u6CB3.\u5C71";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 10) {
			str = "\u4efb\u52a12\uFF1A\u82F1\u96C4\u8FDF\u66AE";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 11) {
			str = "\u4efb\u52a12\uFF1A\u9B42\u85CF\u8840\u8A93";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 12) {
			str = "\u4efb\u52a12\uFF1A\u51B0\u5C01\u79D8\u85CF";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 13) {
			str = "\u4efb\u52a12\uFF1A\u4E5E\u8BA8";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 14) {
			// For renwu2 14, jinfengwendao values 0 through 3 choose the four sub-labels in order.
			// Any other value falls through without assignment, and the default label is returned.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jinfengwendao == 0) {
				str = "\u4efb\u52a12\uFF1A\u91D1\u950B\u95EE\u9053.\u5176\u4E00";
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jinfengwendao == 1) {
				str = "\u4efb\u52a12\uFF1A\u91D1\u950B\u95EE\u9053.\u5176\u4E8C";
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jinfengwendao == 2) {
				str = "\u4efb\u52a12\uFF1A\u91D1\u950B\u95EE\u9053.\u5176\u4E09";
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jinfengwendao == 3) {
				str = "\u4efb\u52a12\uFF1A\u91D1\u950B\u95EE\u9053.\u5176\u56DB";
			}
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 15) {
			// The objective name is the escaped literal. If that objective does not exist,
			// getEntityScore returns 0, so the first sub-label is shown. For example, a score of 2
			// fails the 0 and 1 tests and assigns the third sub-label. Each test calls
			// getEntityScore again, repeating the lookup.
			if (getEntityScore("\u53E4\u6708\u6447\u5149", entity) == 0) {
				str = "\u4efb\u52a12\uFF1A\u6708\u534E\u5F15\u9053.\u5176\u4E00";
			} else if (getEntityScore("\u53E4\u6708\u6447\u5149", entity) == 1) {
				str = "\u4efb\u52a12\uFF1A\u6708\u534E\u5F15\u9053.\u5176\u4E8C";
			} else if (getEntityScore("\u53E4\u6708\u6447\u5149", entity) == 2) {
				str = "\u4efb\u52a12\uFF1A\u6708\u534E\u5F15\u9053.\u5176\u4E09";
			} else if (getEntityScore("\u53E4\u6708\u6447\u5149", entity) == 3) {
				str = "\u4efb\u52a12\uFF1A\u6708\u534E\u5F15\u9053.\u5176\u56DB";
			}
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 16) {
			str = "\u4efb\u52a12\uFF1A\u96F7\u5E08\u624B\u672D";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 17) {
			str = "\u4efb\u52a12\uFF1A\u714C\u591C\u5DE1\u57CE";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 18) {
			str = "\u4efb\u52a12\uFF1A\u7693\u9996\u957F\u751F";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 19) {
			str = "\u4efb\u52a12\uFF1A\u57CE\u4E2D\u5947\u95FB.\u5176\u4E00(\u8D3E)";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 20) {
			str = "\u4efb\u52a12\uFF1A\u62A5\u8E2A\u8FFD\u51F6";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 21) {
			str = "\u4efb\u52a12\uFF1A\u57CE\u4E2D\u5947\u95FB.\u5176\u4E8C(\u8D3E)";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 22) {
			str = "\u4efb\u52a12\uFF1A\u57CE\u4E2D\u5947\u95FB.\u5176\u4E09(\u8D3E)";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 23) {
			str = "\u4efb\u52a12\uFF1A\u57CE\u4E2D\u5947\u95FB.\u5176\u56DB(\u8D3E)";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 24) {
			str = "\u4efb\u52a12\uFF1A\u57CE\u4E2D\u5947\u95FB.\u5176\u4E94(\u8D3E)";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 25) {
			str = "\u4efb\u52a12\uFF1A\u57CE\u4E2D\u5947\u95FB.\u5176\u516D(\u8D3E)";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).renwu2 == 26) {
			// Stage 26 repeats the stage-15 scheme with a different objective name. A score of 4
			// or more, or a negative score, keeps the default label.
			if (getEntityScore("\u77F3\u64CE\u5929", entity) == 0) {
				str = "\u4efb\u52a12\uFF1A\u62D4\u5C71\u76D6\u4E16.\u5176\u4E00";
			} else if (getEntityScore("\u77F3\u64CE\u5929", entity) == 1) {
				str = "\u4efb\u52a12\uFF1A\u62D4\u5C71\u76D6\u4E16.\u5176\u4E8C";
			} else if (getEntityScore("\u77F3\u64CE\u5929", entity) == 2) {
				str = "\u4efb\u52a12\uFF1A\u62D4\u5C71\u76D6\u4E16.\u5176\u4E09";
			} else if (getEntityScore("\u77F3\u64CE\u5929", entity) == 3) {
				str = "\u4efb\u52a12\uFF1A\u62D4\u5C71\u76D6\u4E16.\u5176\u56DB";
			}
		}
		// The result is either the default or exactly one assigned label. No two assignments can
		// combine.
		return str;
	}

	/**
	 * Returns the entity's integer score in the objective named by score. The entry is keyed by
	 * the entity's scoreboard name rather than by the Entity object. A missing objective returns
	 * 0, which callers cannot tell apart from a real score of 0.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null) {
			// getOrCreatePlayerScore adds an entry for this holder if none exists. The first
			// lookup therefore stores a score of 0 and then reads it back.
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		} else {
			return 0;
		}
	}
}
