/*
 * Returns the given entity unchanged, so null in gives null out.
 */
package net.veldenia.procedures;

import net.minecraft.world.entity.Entity;

public class Ezdy1Procedure {
	public static Entity execute(Entity entity) {
		if (entity == null)
			return null;
		return entity;
	}
}
