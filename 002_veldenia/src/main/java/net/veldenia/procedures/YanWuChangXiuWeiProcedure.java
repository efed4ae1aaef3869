/*
 * Turns an entity's zhuanshu into a display label. Values 0 through 9 each map to their own fixed
 * literal, and a null entity gives an empty string. Any other value, such as -1 or 10, falls
 * through to the final literal.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class YanWuChangXiuWeiProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// The attachment is read again in every branch, so a value of 7 fails seven comparisons
		// before it matches.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 0) {
			return "\u4FEE\u4E3A:\u51E1\u4EBA";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
			return "\u4FEE\u4E3A:\u4E00\u8F6C";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
			return "\u4FEE\u4E3A:\u4E8C\u8F6C";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
			return "\u4FEE\u4E3A:\u4E09\u8F6C";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
			return "\u4FEE\u4E3A:\u56DB\u8F6C";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
			return "\u4FEE\u4E3A:\u4E94\u8F6C";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 6) {
			return "\u4FEE\u4E3A:\u516D\u8F6C";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 7) {
			return "\u4FEE\u4E3A:\u4E03\u8F6C";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 8) {
			return "\u4FEE\u4E3A:\u516B\u8F6C";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 9) {
			return "\u4FEE\u4E3A:\u4E5D\u8F6C";
		}
		// This is reached only for values outside 0 to 9.
		return "\u51E1\u4EBA";
	}
}
