/*
 * Always returns an empty string, for a null entity too, so callers never receive null.
 */
package net.veldenia.procedures;

import net.minecraft.world.entity.Entity;

public class JingliProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// What this procedure does is not shown by its name or its siblings.
		return "";
	}
}
