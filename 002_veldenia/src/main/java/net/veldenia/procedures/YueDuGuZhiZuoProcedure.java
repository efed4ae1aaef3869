/*
 * Takes a level and an entity for a refining step, returns on a null entity, and otherwise changes
 * nothing.
 */
package net.veldenia.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class YueDuGuZhiZuoProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The recipe number or the ingredients of this refining are not known, so nothing starts here.
	}
}
