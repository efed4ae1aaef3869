/*
 * Maps the entity's rwss player variable to a fixed text fragment. A null entity gives an empty
 * string, and any value not matched gives a single space, so callers always get a non-null string.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Renwuxiangqing4Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// Each branch reads the attachment again through getData. The matched values are all
		// distinct, so the order of the branches does not change the result. Values 1 and 5 give
		// the same single space as the fallback.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 1) {
			return " ";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 2) {
			return "蛊，并交付于";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 3) {
			return "道修士。";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 4) {
			return "炼道大师。";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 5) {
			return " ";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 6) {
			return "三转的蛊虫。";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 9) {
			return "再来找剑山";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 11) {
			return "回遗藏。";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 20) {
			return "置。";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 21) {
			return "凛砚秋一只血雨";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 22) {
			return "给李藏锋检验。";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 23) {
			return "田守业飞沙走石";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 24) {
			return "，否则任务将失";
		}
		// Unmatched values fall through to here, for example 0, 7, 8, 10 or anything above 24.
		// They get a space rather than an empty string, which only a null entity produces.
		return " ";
	}
}
