/*
 * Returns true when the entity's LianGu flag is false, the inverse of LianZhi2Procedure; a null
 * entity gives false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class LianZhi1Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return !((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu);
	}
}
