/*
 * Reports whether the entity's LianGuJinDu player variable lies in the band 20 to 40; a null
 * entity gives false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class NiLianJinDu1Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Lower bound inclusive, upper exclusive: 20 passes, 40 fails.
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20) && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu < 40)) {
		return (true);
		} else
		return (false);
	}
}
