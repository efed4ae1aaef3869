/*
 * Turns gravity back on for the entity; a null entity is ignored.
 */
package net.veldenia.procedures;

import net.minecraft.world.entity.Entity;

public class JituDangXiaoGuoJieShuProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.setNoGravity(false);
	}
}
