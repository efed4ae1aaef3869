/*
 * Builds the same count display as the main-hand version, formatting yuanshishuliang with no
 * decimals but always showing a fixed limit of 100000.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Ylg21Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return "\u5143\u8001\u86CA\u5185\u5143\u77F3\u6570\u91CF:" + new DecimalFormat("##").format((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).yuanshishuliang) + "/" + 100000;
	}
}
