/*
 * Returns the entity's hunpo and zuida_hunpo from its player variables as "current/max", each
 * formatted to at most two decimal places, or an empty string for a null entity.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class HunpoProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return "" + new DecimalFormat("##.##").format(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo) + "/"
				+ new DecimalFormat("##.##").format(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo);
	}
}
