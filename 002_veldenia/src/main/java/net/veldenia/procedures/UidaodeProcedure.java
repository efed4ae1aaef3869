/*
 * Maps the daode variable to a moral-standing label made of a fixed prefix and one of eleven
 * names, each bound to one band of values. The bands are symmetric around zero: five negative
 * bands, an exact-zero case, then five positive bands whose edges are 99, 999, 9999, 99999 and
 * 999999. Branches are tested in order, but the bands don't overlap, so at most one can match.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class UidaodeProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// The negative bands are tested from the most negative upward; for example, -150 fails the
		// first three ranges and matches [-999, -100].
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daode <= -100000) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daode >= -999999)) {
			return "\u9053\u5fb7:" + "**".replace("**", "\u4e27\u5c3d\u5929\u826f");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daode <= -10000) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daode >= -99999)) {
			return "\u9053\u5fb7:" + "**".replace("**", "\u5341\u6076\u4e0d\u8d66");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daode <= -1000) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daode >= -9999)) {
			return "\u9053\u5fb7:" + "**".replace("**", "\u6076\u8d2f\u6ee1\u76c8");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daode <= -100) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daode >= -999)) {
			return "\u9053\u5fb7:" + "**".replace("**", "\u9634\u9669\u6076\u6bd2");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daode < 0) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daode >= -99)) {
			// This band covers everything below zero down to -99, so a value such as -5 lands
			// here.
			return "\u9053\u5fb7:" + "**".replace("**", "\u5fc3\u72e0\u624b\u8fa3");
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daode == 0) {
			// Zero has its own branch, and its label is the same one the final fallback returns.
			return "\u9053\u5fb7:" + "**".replace("**", "\u65e0");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daode > 0) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daode <= 99)) {
			return "\u9053\u5fb7:" + "**".replace("**", "\u52a9\u4eba\u4e3a\u4e50 ");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daode >= 100) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daode <= 999)) {
			// Example: daode 250 fails every negative band, zero and (0, 99], then matches [100,
			// 999].
			return "\u9053\u5fb7:" + "**".replace("**", "\u79ef\u5584\u6210\u5fb7");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daode >= 1000) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daode <= 9999)) {
			return "\u9053\u5fb7:" + "**".replace("**", "\u5149\u660e\u78ca\u843d");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daode >= 10000) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daode <= 99999)) {
			return "\u9053\u5fb7:" + "**".replace("**", "\u5fb7\u9ad8\u671b\u91cd ");
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daode >= 100000) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daode <= 999999)) {
			return "\u9053\u5fb7:" + "**".replace("**", "\u6d3b\u4f5b\u5728\u4e16");
		}
		// Values outside every band, such as below -999999 or above 999999, fall through to the
		// same label as zero.
		return "\u9053\u5fb7:" + "**".replace("**", "\u65e0");
	}
}
