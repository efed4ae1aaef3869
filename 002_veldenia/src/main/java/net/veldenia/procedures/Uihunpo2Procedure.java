/*
 * Returns true when hunpo × 10 / zuida_hunpo falls in (1, 2], roughly the 10–20% band of
 * zuida_hunpo; for example, 20 of 100 gives exactly 2. A null entity yields false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Uihunpo2Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo * 10 / entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo <= 2
				&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo * 10 / entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo > 1;
	}
}
