/*
 * Returns true when hunpo × 10 / zuida_hunpo falls in (2, 3], roughly the 20–30% band of
 * zuida_hunpo; for example, 30 of 100 gives exactly 3. A null entity yields false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Uihunpo3Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo * 10 / entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo <= 3
				&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo * 10 / entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo > 2;
	}
}
