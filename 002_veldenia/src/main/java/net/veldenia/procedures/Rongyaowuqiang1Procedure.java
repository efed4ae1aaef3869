/*
 * Returns at once for a null entity and otherwise reads and changes nothing.
 */
package net.veldenia.procedures;

import net.minecraft.world.entity.Entity;

public class Rongyaowuqiang1Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The Gu set of this killer move is not known here, so it is not configured.
	}
}
