/*
 * Once the effect ends, restores gravity on the entity, then runs
 * ChushijiyiyuanziliuchengProcedure at x, y, z. A null entity stops both steps.
 */
package net.veldenia.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class ShengchengchushiyijiDangXiaoGuoJieShuProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The start procedure switches gravity off.
		entity.setNoGravity(false);
		// The initial ruins (chushiyiji) are built where the effect ends.
		ChushijiyiyuanziliuchengProcedure.execute(world, x, y, z);
	}
}
