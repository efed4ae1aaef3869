/*
 * Formats the niantou variable for display with at most two decimals and no forced trailing zeros,
 * e.g. 3.14159 becomes "3.14" and 5.0 becomes "5".
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class UIniantouProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return new DecimalFormat("##.##").format(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou);
	}
}
