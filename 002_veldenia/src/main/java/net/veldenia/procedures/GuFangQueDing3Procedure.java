/*
 * Runs one procedure on the given entity, doing nothing when it is null.
 */
package net.veldenia.procedures;

import net.minecraft.world.entity.Entity;

public class GuFangQueDing3Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		Nuligugufang1Procedure.execute(entity);
	}
}
