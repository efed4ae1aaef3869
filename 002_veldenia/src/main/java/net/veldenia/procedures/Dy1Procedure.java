/*
 * Returns the given entity unchanged, or null when it is null.
 */
package net.veldenia.procedures;

import net.minecraft.world.entity.Entity;

public class Dy1Procedure {
	public static Entity execute(Entity entity) {
		if (entity == null)
			return null;
		return entity;
	}
}
