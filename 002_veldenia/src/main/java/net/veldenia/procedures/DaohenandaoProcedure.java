/*
 * Builds a display string of a fixed label followed by daohen_andao with at most two decimals, or
 * an empty string for a null entity.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class DaohenandaoProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return "暗道:" + new DecimalFormat("##.##").format(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_andao);
	}
}
