/*
 * Takes a world, coordinates and an entity but reads none of them, so every call returns without
 * any effect.
 */
package net.veldenia.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class NuDaoWeiShi1Procedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// What this procedure does is not shown by its name or its siblings.
	}
}
