/*
 * Returns true when zhenyuan*10/zuida_zhenyuan is above 1 and at most 2. For example, 20 of 100
 * gives 2, which is true. A null entity gives false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Uizhenyuan2Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan * 10
				/ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan) <= 2 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan * 10
						/ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan) > 1;
	}
}
