/*
 * A read-only condition on the entity's player variables that compares sanzhao1 with 36 and
 * modifies nothing.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Sz136Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// True only when sanzhao1 is exactly 36; a null entity gives false.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao1 == 36) {
			return true;
		}
		return false;
	}
}
