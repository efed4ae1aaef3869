/*
 * Builds a one-line label from the benminggu value in an entity's player variables: the fixed
 * prefix "主修:" followed by a name chosen by a chain of equality checks against 0 through 46. The
 * value is read again from the entity's attached data at every check. The method keeps no state
 * and changes nothing. The first matching check returns, and any unmatched value gets the same
 * text as 0.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class UixiuxingliupaiProcedure {

	/**
	 * Each branch compares the same field with a different literal, so at most one branch can
	 * match. Their order only decides how many reads happen before a match: a value of 46 is read
	 * 47 times, once per check.
	 */
	public static String execute(Entity entity) {
		// A missing entity yields an empty string, not the prefix with the 0 name, so callers get
		// no label at all in that case.
		if (entity == null)
			return "";
		// Value 0 has its own branch, but the final fallback returns the identical string, so
		// removing this branch would not change the output for 0.
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu) == (0)) {
			// Calling replace on the placeholder "**" with "**" as the target just returns the
			// replacement. The concatenation therefore equals the prefix plus the name, here
			// "主修:无".
			return "主修:" + "**".replace("**", "无");
		}
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu) == (1)) {
			return "主修:" + "**".replace("**", "宇道");
		}
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu) == (2)) {
			return "主修:" + "**".replace("**", "宙道");
		}
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu) == (3)) {
			return "主修:" + "**".replace("**", "人道");
		}
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu) == (4)) {
			return "主修:" + "**".replace("**", "天道");
		}
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu) == (5)) {
			// Worked example: a stored 5 fails the checks for 0 through 4 and stops here,
			// returning "主修:气道".
			return "主修:" + "**".replace("**", "气道");
		}
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu) == (6)) {
			return "主修:" + "**".replace("**", "奴道");
		}
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu) == (7)) {
			return "主修:" + "**".replace("**", "智道");
		}
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu) == (8)) {
			return "主修:" + "**".replace("**", "星道");
		}
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu) == (9)) {
			return "主修:" + "**".replace("**", "阵道");
		}
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu) == (10)) {
			return "主修:" + "**".replace("**", "炼道");
		}
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu) == (11)) {
			return "主修:" + "**".replace("**", "金道");
		}
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu) == (12)) {
			return "主修:" + "**".replace("**", "木道");
		}
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu) == (13)) {
			return "主修:" + "**".replace("**", "水道");
		}
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu) == (14)) {
			return "主修:" + "**".replace("**", "炎道");
		}
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu) == (15)) {
			return "主修:" + "**".replace("**", "土道");
		}
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu) == (16)) {
			return "主修:" + "**".replace("**", "风道");
		}
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu) == (17)) {
			return "主修:" + "**".replace("**", "光道");
		}
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu) == (18)) {
			return "主修:" + "**".replace("**", "暗道");
		}
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu) == (19)) {
			return "主修:" + "**".replace("**", "影道");
		}
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu) == (20)) {
			return "主修:" + "**".replace("**", "律道");
		}
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu) == (21)) {
			return "主修:" + "**".replace("**", "力道");
		}
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu) == (22)) {
			return "主修:" + "**".replace("**", "食道");
		}
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu) == (23)) {
			return "主修:" + "**".replace("**", "画道");
		}
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu) == (24)) {
			return "主修:" + "**".replace("**", "偷道");
		}
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu) == (25)) {
			return "主修:" + "**".replace("**", "运道");
		}
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu) == (26)) {
			return "主修:" + "**".replace("**", "云道");
		}
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu) == (27)) {
			return "主修:" + "**".replace("**", "雷道");
		}
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu) == (28)) {
			return "主修:" + "**".replace("**", "信道");
		}
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu) == (29)) {
			return "主修:" + "**".replace("**", "音道");
		}
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu) == (30)) {
			return "主修:" + "**".replace("**", "骨道");
		}
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu) == (31)) {
			return "主修:" + "**".replace("**", "虚道");
		}
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu) == (32)) {
			return "主修:" + "**".replace("**", "禁道");
		}
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu) == (33)) {
			return "主修:" + "**".replace("**", "魂道");
		}
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu) == (34)) {
			return "主修:" + "**".replace("**", "剑道");
		}
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu) == (35)) {
			return "主修:" + "**".replace("**", "刀道");
		}
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu) == (36)) {
			return "主修:" + "**".replace("**", "丹道");
		}
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu) == (37)) {
			return "主修:" + "**".replace("**", "血道");
		}
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu) == (38)) {
			return "主修:" + "**".replace("**", "毒道");
		}
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu) == (39)) {
			return "主修:" + "**".replace("**", "幻道");
		}
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu) == (40)) {
			return "主修:" + "**".replace("**", "月道");
		}
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu) == (41)) {
			return "主修:" + "**".replace("**", "梦道");
		}
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu) == (42)) {
			return "主修:" + "**".replace("**", "兵道");
		}
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu) == (43)) {
			// From 43 onward the names are three characters long instead of two. The prefix and
			// the substitution are unchanged, so the label's length depends on the value.
			return "主修:" + "**".replace("**", "变化道");
		}
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu) == (44)) {
			return "主修:" + "**".replace("**", "冰雪道");
		}
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu) == (45)) {
			return "主修:" + "**".replace("**", "魅情道");
		}
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu) == (46)) {
			// 46 is the highest value with its own name. Nothing in this chain limits the stored
			// field to that range.
			return "主修:" + "**".replace("**", "飞行道");
		}
		// Reached by any value not equal to 0 through 46, such as -1 or 47, or a fractional value
		// if the field can hold one. All of these show the same label as 0.
		return "主修:" + "**".replace("**", "无");
	}
}
