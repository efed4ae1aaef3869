/*
 * Reads daohen_gudao, set by the "gudao" command branch, and returns it after a fixed label with
 * at most two decimals; null gives "".
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class DaohengudaoProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return "骨道:" + new DecimalFormat("##.##").format(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_gudao);
	}
}
