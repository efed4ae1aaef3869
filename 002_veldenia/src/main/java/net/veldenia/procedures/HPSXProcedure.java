/*
 * Formats the entity's zuida_hunpo player variable with at most two decimal places, and returns an
 * empty string when the entity is null.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class HPSXProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return (new DecimalFormat("##.##")).format(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo);
	}
}
