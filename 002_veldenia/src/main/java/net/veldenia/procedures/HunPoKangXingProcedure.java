/*
 * Builds a label showing hunpo_kangxing as a percentage of hunpo_kangxing_shangxian, e.g. 1 of 3
 * gives "33.33%"; a null entity yields an empty string.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class HunPoKangXingProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return ("\u9B42\u9B44\u7A33\u5B9A\u7A0B\u5EA6:" + new DecimalFormat("##.##").format((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).hunpo_kangxing / (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).hunpo_kangxing_shangxian * 100) + "%");
	}
}
