/*
 * Returns true when hunpo_kangxing is above 90% of hunpo_kangxing_shangxian, i.e. the ratio × 10
 * exceeds 9; for example, 100 of 100 gives 10. A null entity yields false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Uihunpokangxing10Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo_kangxing * 10 / entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo_kangxing_shangxian > 9;
	}
}
