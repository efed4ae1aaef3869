package net.veldenia.procedures;

import net.minecraft.world.entity.Entity;

public class LleiyiDangXiaoGuoJieShuProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Nothing that this effect starts is known to undo here.
	}
}
