/*
 * Builds a label string: a fixed prefix, then the entity's yali value in "##.##" format (40.0
 * shows as "40") and a percent sign.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class YaLi1Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return ("\u7A7A\u7A8D\u538B\u529B:" + new DecimalFormat("##.##")
				.format(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).yali) + "%");
	}
}
