/*
 * Formats daohen_bingxuedao after a fixed label; the "##" integer part does not cap digits, so
 * 1234.5 prints "1234.5", and null gives "".
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class DaohenbingxuedaoProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return "冰雪道:" + new DecimalFormat("##.##").format(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_bingxuedao);
	}
}
