/*
 * Returns the entity's LianGu flag as it is; a null entity gives false, the same as
 * LianZhi1Procedure.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class LianZhi2Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu;
	}
}
