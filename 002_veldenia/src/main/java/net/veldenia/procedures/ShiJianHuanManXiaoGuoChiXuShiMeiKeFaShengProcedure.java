/*
 * Damps an entity's motion on each call by keeping 30% of every velocity component, so a speed of
 * 1.0 becomes 0.3 and two calls leave 0.09.
 */
package net.veldenia.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class ShiJianHuanManXiaoGuoChiXuShiMeiKeFaShengProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.setDeltaMovement(new Vec3((entity.getDeltaMovement().x() - entity.getDeltaMovement().x() * 0.7), (entity.getDeltaMovement().y() - entity.getDeltaMovement().y() * 0.7),
				(entity.getDeltaMovement().z() - entity.getDeltaMovement().z() * 0.7)));
	}
}
