/*
 * Reports whether the entity's sanzhao_CD3 player variable is above zero; a null entity, zero or
 * negative values give false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class SanzhaoCD3Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao_CD3 > 0) {
			return true;
		}
		return false;
	}
}
