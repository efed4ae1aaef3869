/*
 * Returns true when zhenyuan*10/zuida_zhenyuan lies above 3 and at most 4. For example, 40 of 100
 * gives 4, which is true. A null entity gives false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Uizhenyuan4Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan * 10
				/ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan) <= 4 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan * 10
						/ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan) > 3;
	}
}
