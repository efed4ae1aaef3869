/*
 * Pairs with the "daodao" command branch and returns a fixed label plus daohen_daodao with
 * trailing zeros dropped, so 2.50 prints "2.5"; null gives "".
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class DaohendaodaoProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return "刀道:" + new DecimalFormat("##.##").format(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_daodao);
	}
}
