/*
 * Builds a display string from an entity's two attached gushi_xiulian values.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class UikongqiaojingjiexiulianProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// After a fixed label, joins dangqian and jindu with a slash, so values 4 and 10 end in
		// "4/10".
		return ("\u4FEE\u70BC:" + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).gushi_xiulian_dangqian + "/" + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).gushi_xiulian_jindu);
	}
}
