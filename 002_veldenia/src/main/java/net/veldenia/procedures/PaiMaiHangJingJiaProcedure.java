/*
 * Builds a bid label from the entity's PaiMaiHang_JingJia. Values up to 9999 show as a whole
 * number, and larger values are divided by 10000 with a suffix added.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class PaiMaiHangJingJiaProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).PaiMaiHang_JingJia <= 9999)) {
			return ("\u7ADE\u4EF7:" + new DecimalFormat("##").format((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).PaiMaiHang_JingJia));
		} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).PaiMaiHang_JingJia > 9999)) {
			// DecimalFormat("##") rounds to a whole number, so 20000 shows as 2.
			return ("\u7ADE\u4EF7:" + new DecimalFormat("##").format((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).PaiMaiHang_JingJia / 10000) + "\u4E07");
		}
		// This line is reached only for NaN, which fails both comparisons.
		return ("\u7ADE\u4EF7:");
	}
}
