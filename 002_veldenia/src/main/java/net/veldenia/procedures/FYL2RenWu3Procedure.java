/*
 * Returns the player's stored FengYuLou2_NeiRong2 string, or an empty string when the entity is
 * null.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class FYL2RenWu3Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).FengYuLou2_NeiRong2;
	}
}
