/*
 * Sets the two persistent-data values whose product is the operation amount to 0 and 100, so that
 * amount starts at 0.
 */
package net.veldenia.procedures;

import net.minecraft.world.entity.Entity;

public class YuanLaoGuGuiGaiGUIDaKaiShiProcedure {


	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().putDouble("操作元石数量-数字", 0);
		entity.getPersistentData().putDouble("操作元石数量-单位", 100);
	}
}
