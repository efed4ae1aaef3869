/*
 * Returns whether nudaoxuanze6 is set in the player's variables, which is the flag
 * NuDaoXuanZe6Procedure flips.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class NuDaoXuanZe61Procedure {
	/**
	 * Reports the nudaoxuanze6 flag; a null entity reads as false.
	 */
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxuanze6) {
			return true;
		}
		return false;
	}
}
