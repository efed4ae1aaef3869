/*
 * Maps the entity's stored rwss value, read from the PLAYER_VARIABLES data attachment, to a fixed
 * text fragment. A few rwss values are narrowed further by the jinfengwendao field or by
 * scoreboard objectives read through getEntityScore. Renwuxiangqing3Procedure reads the same
 * inputs through the same branch structure and returns a different fragment for each case, so the
 * two only pair up while their conditions match. Nothing is written to the entity's data; the only
 * side effect is a scoreboard entry that the lookup may create.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;

public class Renwuxiangqing2Procedure {
	/**
	 * A null entity yields an empty string, while an entity whose values match no branch yields a
	 * single space, so the two outcomes stay distinguishable.
	 */
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// Each comparison calls getData again rather than keeping the variables object in a local.
		// Values 1 to 26 are tested in order, and anything else, including 0 or a negative value,
		// falls to the final return.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 1) {
			return "收集10张(电狼)";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 2) {
			return "通过纨绔子弟给";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 3) {
			return "寻找一枚天龙珠，";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 4) {
			return "找寻5枚泉眼，";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 5) {
			return "找寻一只年蛊，";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 6) {
			return "帮助剑流寻找一";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 7) {
			return "将剑流的信交给";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 8) {
			return "接受剑河的赠礼。";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 9) {
			return "将自身剑道境界";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 10) {
			return "为光暮尘寻找延";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 11) {
			return "帮助墨无涯杀死";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 12) {
			return "交付给冰璃一只";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 13) {
			return "交付给乞丐一枚";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 14) {
			// All four jinfengwendao values from 0 to 3 return the same fragment here, and only
			// the companion procedure tells them apart. A value outside 0..3 leaves this chain
			// without returning and ends at the single space.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jinfengwendao == 0) {
				return "交付给金霆岳一";
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jinfengwendao == 1) {
				return "交付给金霆岳一";
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jinfengwendao == 2) {
				return "交付给金霆岳一";
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jinfengwendao == 3) {
				return "交付给金霆岳一";
			}
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 15) {
			// Each comparison repeats the scoreboard lookup, so a score of 3 is read four times. A
			// missing objective reads as 0 and selects the first branch.
			if (getEntityScore("古月摇光", entity) == 0) {
				return "交付给古月小渚";
			} else if (getEntityScore("古月摇光", entity) == 1) {
				return "交付给古月小渚";
			} else if (getEntityScore("古月摇光", entity) == 2) {
				return "交付给古月小渚";
			} else if (getEntityScore("古月摇光", entity) == 3) {
				return "交付给古月小渚";
			}
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 16) {
			return "交付给雷静澜推";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 17) {
			return "交付灼云裳给一";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 18) {
			return "交付何念惟给一";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 19) {
			return "交付李莫云给一";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 20) {
			return "帮助玉无缺寻找";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 21) {
			return "帮助凛砚秋击杀";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 22) {
			return "帮助李藏锋炼制";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 23) {
			return "帮助田守业击败";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 24) {
			return "在三分钟内尽力";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 25) {
			return "交付萧彻10w";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 26) {
			// Any non-zero branch score, negative ones included, takes the else block. In either
			// block the main score 0..3 picks the fragment, and here the blocks differ only at
			// score 1.
			if (getEntityScore("石擎天分支", entity) == 0) {
				if (getEntityScore("石擎天", entity) == 0) {
					return "交付给石擎天一";
				} else if (getEntityScore("石擎天", entity) == 1) {
					return "交付给石擎天3";
				} else if (getEntityScore("石擎天", entity) == 2) {
					return "帮助石擎天推算";
				} else if (getEntityScore("石擎天", entity) == 3) {
					return "交付给石擎天一";
				}
			} else {
				if (getEntityScore("石擎天", entity) == 0) {
					return "交付给石擎天一";
				} else if (getEntityScore("石擎天", entity) == 1) {
					return "交付给石擎天一";
				} else if (getEntityScore("石擎天", entity) == 2) {
					return "帮助石擎天推算";
				} else if (getEntityScore("石擎天", entity) == 3) {
					return "交付给石擎天一";
				}
			}
		}
		// Reached for an unmatched rwss, and for a jinfengwendao value or sub-score outside 0..3
		// under rwss 14, 15 or 26.
		return " ";
	}

	/**
	 * Looks up the named objective on the entity's level scoreboard and reads the score stored
	 * under the entity's scoreboard name. Returns 0 when the objective does not exist, so an
	 * absent objective and a zero score give the same result. If the objective exists but holds no
	 * entry for the holder, getOrCreatePlayerScore creates one.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}
}
