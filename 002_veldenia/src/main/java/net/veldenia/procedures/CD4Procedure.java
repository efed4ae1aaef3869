/*
 * Renders sanzhao_CD3 from the player's variables with at most two decimals, so 12.5 shows as
 * "12.5". A null entity returns an empty string.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class CD4Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return (new DecimalFormat("##.##")).format((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).sanzhao_CD3);
	}
}
