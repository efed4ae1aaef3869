/*
 * Reports whether the entity's LianGuJinDu player variable lies in the band 100 to 120; a null
 * entity gives false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class NiLianJinDu5Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// 100 passes and 120 fails, so 120 and above match none of these bands.
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 100) && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu < 120)) {
			return (true);
		} else
			return (false);
	}
}
