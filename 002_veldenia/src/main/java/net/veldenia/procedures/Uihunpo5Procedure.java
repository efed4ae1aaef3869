/*
 * Returns true when hunpo × 10 / zuida_hunpo falls in (4, 5], roughly the 40–50% band of
 * zuida_hunpo; for example, 50 of 100 gives exactly 5. A null entity yields false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Uihunpo5Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo * 10 / entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo <= 5
				&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo * 10 / entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo > 4;
	}
}
