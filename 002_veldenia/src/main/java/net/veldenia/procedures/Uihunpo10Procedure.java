/*
 * Returns true when hunpo is above 90% of zuida_hunpo, i.e. hunpo × 10 / zuida_hunpo > 9; for
 * example, 100 of 100 gives 10.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Uihunpo10Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo * 10 / entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo > 9;
	}
}
