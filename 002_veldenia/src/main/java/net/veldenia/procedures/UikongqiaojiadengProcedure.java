/*
 * Tests whether an entity's attached kongqiao value equals exactly 3.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class UikongqiaojiadengProcedure {
	public static boolean execute(Entity entity) {
		// A null entity counts as not matching.
		if (entity == null)
			return false;
		return (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).kongqiao == 3);
	}
}
