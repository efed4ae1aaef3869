/*
 * Returns a fixed label plus daohen_bingdao, rounded to at most two fraction digits by
 * DecimalFormat's default HALF_EVEN mode; a null entity yields "".
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class DaohenbingdaoProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return "兵道:" + new DecimalFormat("##.##").format(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_bingdao);
	}
}
