/*
 * Returns "宇道:" plus the player's daohen_yudao with up to two decimals and no trailing zeros, e.g.
 * 2.126 gives "2.13" and 3.0 gives "3"; a null entity gives an empty string.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class YuDaoShuLiangProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return ("宇道:" + (new DecimalFormat("##.##")).format((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yudao));
	}
}
