/*
 * Formats the entity's `zuida_jingli` value with at most two fraction digits, and returns an empty
 * string for a null entity.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class JLSXProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return new DecimalFormat("##.##").format((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_jingli));
	}
}
