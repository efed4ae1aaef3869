/*
 * Returns true only when the entity's LianGuJinDu value lies in the half-open range 80 to 90; a
 * null entity gives false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class LianGuJinDu8Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 80 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu < 90);
	}
}
