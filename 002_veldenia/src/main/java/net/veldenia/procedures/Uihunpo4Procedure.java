/*
 * Returns true when hunpo × 10 / zuida_hunpo falls in (3, 4], roughly the 30–40% band of
 * zuida_hunpo; for example, 40 of 100 gives exactly 4. A null entity yields false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Uihunpo4Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo * 10 / entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo <= 4
				&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo * 10 / entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo > 3;
	}
}
