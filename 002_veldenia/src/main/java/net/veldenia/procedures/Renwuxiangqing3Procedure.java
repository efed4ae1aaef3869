/*
 * Returns the text fragment that goes with Renwuxiangqing2Procedure's result, chosen from the same
 * rwss value, jinfengwendao field and scoreboard objectives. The branch order mirrors the
 * companion, but the cases are not identical: rwss 8 has no branch here. Sub-cases that share one
 * fragment in the companion often split here. The scoreboard helper is duplicated, so a change to
 * how scores are read has to be made in both files.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;

public class Renwuxiangqing3Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// rwss 8 has no case in this chain, so that value returns the single space here even
		// though the companion returns text for it.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 1) {
			return "的兽皮";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 2) {
			return "蛊方炼制出白玉";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 3) {
			return "并付于交付于炼";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 4) {
			return "并交付于隐居的";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 5) {
			return "并交付于炼王";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 6) {
			return "只可以帮他突破";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 7) {
			return "剑河。";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 9) {
			return "提升至大师境界";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 10) {
			return "寿法门。";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 11) {
			return "夜无痕，并且夺";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 12) {
			return "三转冰雪道蛊虫。";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 13) {
			return "元石。";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 14) {
			// Unlike the companion, each jinfengwendao value from 0 to 3 yields a distinct
			// fragment. A value outside that range falls through to the single space.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jinfengwendao == 0) {
				return "张百兽王虎皮。";
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jinfengwendao == 1) {
				return "张千兽王虎皮。";
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jinfengwendao == 2) {
				return "张万兽王虎皮。";
			} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jinfengwendao == 3) {
				return "十年寿蛊。";
			}
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 15) {
			// A missing objective counts as score 0, which selects the first fragment, e.g.
			// "50朵月兰花。".
			if (getEntityScore("古月摇光", entity) == 0) {
				return "50朵月兰花。";
			} else if (getEntityScore("古月摇光", entity) == 1) {
				return "5000块元石。";
			} else if (getEntityScore("古月摇光", entity) == 2) {
				return "炼制好的蛊虫。";
			} else if (getEntityScore("古月摇光", entity) == 3) {
				return "完整杀招。";
			}
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 16) {
			return "测完整的杀招。";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 17) {
			return "张万兽王熊皮。";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 18) {
			return "只百年寿蛊。";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 19) {
			return "只一转酒虫。";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 20) {
			return "夜无痕的具体位";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 21) {
			return "血戾川并给付给";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 22) {
			return "一只血爆蛊，并";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 23) {
			return "恶霸并交付给田";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 24) {
			return "护住苏绾绾性命";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 25) {
			return "元石。";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 26) {
			// A branch score of 0 selects the first block and any other value the second. The two
			// blocks differ at main scores 1, 2 and 3 and share the fragment for score 0.
			if (getEntityScore("石擎天分支", entity) == 0) {
				if (getEntityScore("石擎天", entity) == 0) {
					return "熊力蛊或斤力蛊";
				} else if (getEntityScore("石擎天", entity) == 1) {
					return "2块猪肉。";
				} else if (getEntityScore("石擎天", entity) == 2) {
					return "全力以赴蛊方";
				} else if (getEntityScore("石擎天", entity) == 3) {
					return "五转功倍蛊";
				}
			} else {
				if (getEntityScore("石擎天", entity) == 0) {
					return "熊力蛊或斤力蛊";
				} else if (getEntityScore("石擎天", entity) == 1) {
					return "生铁蛊";
				} else if (getEntityScore("石擎天", entity) == 2) {
					return "十钧之力蛊方";
				} else if (getEntityScore("石擎天", entity) == 3) {
					return "五转借力蛊";
				}
			}
		}
		// The single space is returned for every unmatched combination, while null input returned
		// the empty string earlier.
		return " ";
	}

	/**
	 * Behaves the same as the companion's helper: a missing objective reads as 0, otherwise the
	 * score is read and created on demand under the entity's scoreboard name.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}
}
