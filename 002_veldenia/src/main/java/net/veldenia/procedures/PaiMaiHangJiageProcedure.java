/*
 * Builds a price label from the entity's PaiMaiHang_jiage. Values up to 9999 show as a whole
 * number, and larger values are divided by 10000 with a suffix added.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class PaiMaiHangJiageProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).PaiMaiHang_jiage <= 9999)) {
			return ("\u5F53\u524D\u4EF7\u683C:" + new DecimalFormat("##").format((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).PaiMaiHang_jiage));
		} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).PaiMaiHang_jiage > 9999)) {
			// DecimalFormat("##") rounds to a whole number, so 150000 shows as 15.
			return ("\u5F53\u524D\u4EF7\u683C:" + new DecimalFormat("##").format((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).PaiMaiHang_jiage / 10000) + "\u4E07");
		}
		// This line is reached only for NaN, which fails both comparisons.
		return ("\u5F53\u524D\u4EF7\u683C:");
	}
}
