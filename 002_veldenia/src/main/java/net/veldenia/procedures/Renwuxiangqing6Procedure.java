/*
 * Returns an empty string for a null entity. Otherwise both paths return one space, whatever rwss
 * holds.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Renwuxiangqing6Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).rwss == 1) {
			return " ";
		}
		return " ";
	}
}
