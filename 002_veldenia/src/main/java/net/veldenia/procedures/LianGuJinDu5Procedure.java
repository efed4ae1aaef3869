/*
 * Reports whether the player's LianGuJinDu is at least 50 and below 60: 50 and 59 give true, 60
 * gives false, null entity false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class LianGuJinDu5Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu < 60) {
			return true;
		} else {
			return false;
		}
	}
}
