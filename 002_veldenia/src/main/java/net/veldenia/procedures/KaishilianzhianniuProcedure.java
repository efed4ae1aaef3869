/*
 * Runs three start procedures in a fixed order, KaiShiLianZhi then 2 then 3, each given the same
 * world and entity.
 */
package net.veldenia.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class KaishilianzhianniuProcedure {
	public static void execute(final LevelAccessor world, final Entity entity) {
		if (entity == null)
			return;
		KaiShiLianZhiProcedure.execute(world, entity);
		KaiShiLianZhi2Procedure.execute(world, entity);
		KaiShiLianZhi3Procedure.execute(world, entity);
	}
}
