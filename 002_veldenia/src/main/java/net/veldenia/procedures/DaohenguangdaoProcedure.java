/*
 * Returns a fixed label plus daohen_guangdao with up to two decimals; a whole value such as 10.0
 * prints "10", and a null entity gives "".
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class DaohenguangdaoProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return "光道:" + new DecimalFormat("##.##").format(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_guangdao);
	}
}
