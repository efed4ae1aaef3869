/*
 * Returns true only when the entity's kongqiao player variable is exactly 3, and false otherwise
 * or for a null entity.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class YaLiProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).kongqiao) == 3) {
			return true;
		} else {
			return false;
		}
	}
}
