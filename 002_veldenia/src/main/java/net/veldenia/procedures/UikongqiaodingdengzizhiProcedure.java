/*
 * Tests whether an entity's attached kongqiao value falls in a fixed range.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class UikongqiaodingdengzizhiProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Both ends are inclusive: 8, 9 and 10 pass; 7 and 11 fail.
		return (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).kongqiao >= 8 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).kongqiao <= 10);
	}
}
