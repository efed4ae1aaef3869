/*
 * Returns a labelled text of the entity's sanzhao_CD value, or empty for a null entity.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class ShaozhaocdProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// Shows at most two decimals, so 3.456 becomes 3.46.
		return ("杀招冷却:" + (new DecimalFormat("##.##").format((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao_CD)));
	}
}
