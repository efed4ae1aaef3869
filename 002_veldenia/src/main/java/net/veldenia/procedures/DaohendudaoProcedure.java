/*
 * Returns a fixed label and daohen_dudao with at most two decimals; a new DecimalFormat is built
 * on each call, and a null entity returns "".
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class DaohendudaoProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return "毒道:" + new DecimalFormat("##.##").format(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_dudao);
	}
}
