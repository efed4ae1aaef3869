/*
 * Reports whether the entity's LianGuJinDu player variable lies in the band 40 to 60; a null
 * entity gives false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class NiLianJinDu2Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// 40 passes and 60 fails, so this band abuts the 20 to 40 band without overlap.
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 40) && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu < 60)) {
			return (true);
		} else
			return (false);
	}
}
