/*
 * Reports whether the player's LianGuJinDu is at least 60 and below 70: 60 and 69 give true, 70
 * gives false, null entity false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class LianGuJinDu6Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 60 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu < 70) {
			return true;
		} else {
			return false;
		}
	}
}
