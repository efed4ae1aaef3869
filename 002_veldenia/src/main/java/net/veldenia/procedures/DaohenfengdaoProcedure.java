/*
 * Displays daohen_fengdao behind a fixed label in "##.##" form, so 7.125 prints "7.12" under
 * HALF_EVEN rounding; with no entity it returns "".
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class DaohenfengdaoProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return "风道:" + new DecimalFormat("##.##").format(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_fengdao);
	}
}
