/*
 * Reports true only while the entity's sanzhao_CD2 player variable is above zero; a null entity
 * gives false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class SanzhaoCD2Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao_CD2 > 0) {
			return true;
		} else {
			return false;
		}
	}
}
