/*
 * Resets the entity's 长青生命值 and 长青 persistent-data doubles to 0; null entities are ignored.
 */
package net.veldenia.procedures;

import net.minecraft.world.entity.Entity;

public class ChangqinggubuffHuoDongKeTiaoJianProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().putDouble("长青生命值", 0);
		entity.getPersistentData().putDouble("长青", 0);
	}
}
