/*
 * Turns the player's xingbie value into a gender label: 0 and 1 each give a label, any other value
 * gives only the prefix, and a null entity gives "".
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class XingBieProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).xingbie == 0) {
			return "性别:男";
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).xingbie == 1) {
			return "性别:女";
		}
		return "性别:";
	}
}
