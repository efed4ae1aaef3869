package net.veldenia.procedures;

import net.minecraft.world.entity.Entity;

public class XingJianGuGuFangZhiZuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The ingredients of this recipe sheet are not known, so nothing is crafted here.
	}
}
