package net.veldenia.procedures;

import net.minecraft.world.entity.Entity;

public class GuShiGuChong1Procedure {
	// Called with the Gu master's slot index; what it selects is not shown by its name or its siblings.
	public static void execute(Entity entity, double index) {
		if (entity == null)
			return;
	}
}
