package net.veldenia.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class BaDaoZhan5GuGuFang2Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The Gu this refining makes is not known, so nothing happens here.
	}
}
