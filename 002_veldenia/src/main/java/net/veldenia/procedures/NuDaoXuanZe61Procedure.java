package net.veldenia.procedures;

import net.minecraft.world.entity.Entity;

public class NuDaoXuanZe61Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// What this procedure does is not shown by its name or its siblings.
		return false;
	}
}
