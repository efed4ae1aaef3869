/*
 * Returns a label plus daohen_dandao with up to two decimals, using the default locale's decimal
 * separator, so output can differ by locale; null gives "".
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class DaohendandaoProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return "丹道:" + new DecimalFormat("##.##").format(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_dandao);
	}
}
