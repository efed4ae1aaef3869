/*
 * Returns the entity it is given, or null when given null.
 */
package net.veldenia.procedures;

import net.minecraft.world.entity.Entity;

public class ShuxingmianbanjuesexianshiProcedure {
	public static Entity execute(Entity entity) {
		if (entity == null)
			return null;
		return entity;
	}
}
