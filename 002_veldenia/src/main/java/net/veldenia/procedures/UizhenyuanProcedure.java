/*
 * Returns true when zhenyuan*10/zuida_zhenyuan is above 0 and at most 1. A ratio of 0 or below
 * matches none of the ten band checks, so zero zhenyuan selects no band.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class UizhenyuanProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan * 10
				/ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan) <= 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan * 10
						/ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan) > 0;
	}
}
