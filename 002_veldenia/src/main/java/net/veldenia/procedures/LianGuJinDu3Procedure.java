/*
 * Reports whether the player's LianGuJinDu is at least 30 and below 40: 30 and 39 give true, 40
 * gives false, null entity false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class LianGuJinDu3Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 30 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu < 40) {
			return true;
		} else {
			return false;
		}
	}
}
