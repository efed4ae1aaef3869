/*
 * Sets three numeric entries in the entity's persistent data to 0, overwriting their earlier
 * values. A null entity is ignored.
 */
package net.veldenia.procedures;

import net.minecraft.world.entity.Entity;

public class TuBaWangDangXiaoGuoJieShuProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().putDouble("\u571f\u9738\u738b\u751f\u547d\u503c", 0);
		entity.getPersistentData().putDouble("\u571f\u9738\u738b\u653b\u51fb\u529b", 0);
		entity.getPersistentData().putDouble("\u571f\u9738\u738b", 0);
	}
}
