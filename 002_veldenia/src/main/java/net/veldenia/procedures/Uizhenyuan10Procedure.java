/*
 * Returns true when zhenyuan*10/zuida_zhenyuan exceeds 9, for example 100 of 100 gives 10. A null
 * entity gives false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Uizhenyuan10Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan * 10
				/ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan) > 9;
	}
}
