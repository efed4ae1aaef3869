/*
 * Reports whether the entity's LianGuJinDu player variable lies in the band 60 to 80; a null
 * entity gives false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class NiLianJinDu3Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// 60 passes and 80 fails, so at most one of these bands matches a value.
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 60) && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu < 80)) {
			return (true);
		} else
			return (false);
	}
}
