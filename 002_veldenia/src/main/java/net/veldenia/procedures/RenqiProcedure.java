/*
 * Formats the attachment's renqi with at most two decimals, for example 3.14159 gives "3.14" and
 * 5.0 gives "5"; a null entity gives "".
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class RenqiProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return (new DecimalFormat("##.##").format((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renqi)));
	}
}
