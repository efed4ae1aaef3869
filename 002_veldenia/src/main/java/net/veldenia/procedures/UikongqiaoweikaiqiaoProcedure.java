/*
 * Returns true only for a non-null entity whose kongqiao is 0, and false otherwise.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class UikongqiaoweikaiqiaoProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).kongqiao == 0) {
			return true;
		}
		return false;
	}
}
