/*
 * Returns early on a null entity and otherwise takes no action with the world, position or entity.
 */
package net.veldenia.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class KE2Procedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Nothing that this effect starts is known to undo here.
	}
}
