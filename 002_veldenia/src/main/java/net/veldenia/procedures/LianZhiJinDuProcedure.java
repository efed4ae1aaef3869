/*
 * Builds a progress label: a fixed prefix, then LianGuJinDu with up to two decimals and no
 * trailing zeros, then "/100". For example, 45.5 gives "45.5/100" and 70.0 gives "70/100". A null
 * entity gives an empty string.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class LianZhiJinDuProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return ("\u70BC\u5236\u8FDB\u5EA6:" + new DecimalFormat("##.##").format((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu)) + "/100";
	}
}
