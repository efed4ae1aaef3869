/*
 * Stores the entity's current health as a double under a fixed key in its persistent data, or -1
 * when it is not a living entity.
 */
package net.veldenia.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class ShuiLianDangYaoShuiXiaoGuoKaiShiYingYongShiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().putDouble("水链生命", (entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1));
	}
}
