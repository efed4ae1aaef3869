/*
 * Suspends an entity's gravity and schedules its return through VeldeniaMod.queueServerWork after
 * a delay of 200. It also immediately sets the Pehkui target height scale to 0.9.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

import virtuoel.pehkui.api.ScaleOperations;
import virtuoel.pehkui.api.ScaleTypes;

public class JianQi3DanSheWuFeiXingShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		entity.setNoGravity(true);
		VeldeniaMod.queueServerWork(200, () -> {
			entity.setNoGravity(false);
		});
		ScaleTypes.HEIGHT.getScaleData(entity).setTargetScale((float) ScaleOperations.SET.applyAsDouble(ScaleTypes.HEIGHT.getScaleData(entity).getTargetScale(), 0.9));
	}
}
