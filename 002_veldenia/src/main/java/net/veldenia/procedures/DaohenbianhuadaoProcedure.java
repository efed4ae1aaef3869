/*
 * Returns a fixed label plus daohen_bianhuadao via DecimalFormat("##.##"), so 5.0 shows as "5" and
 * 3.14159 as "3.14"; a null entity yields "".
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class DaohenbianhuadaoProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return "变化道:" + new DecimalFormat("##.##").format(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_bianhuadao);
	}
}
