/*
 * Rewrites the entity's persistent zhuanshu value to 1 on each call and ignores a null entity.
 */
package net.veldenia.procedures;

import net.minecraft.world.entity.Entity;

public class HongXiongZaiShiTiKeGengXinShiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().putDouble("zhuanshu", 1);
	}
}
