/*
 * Resets three numeric entries in the entity's persistent data to 0, leaving the keys present
 * rather than removing them.
 */
package net.veldenia.procedures;

import net.minecraft.world.entity.Entity;

public class FengBaWangDangXiaoGuoJieShuProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().putDouble("\u98ce\u9738\u738b\u751f\u547d\u503c", 0);
		entity.getPersistentData().putDouble("\u98ce\u9738\u738b\u653b\u51fb\u529b", 0);
		entity.getPersistentData().putDouble("\u98ce\u9738\u738b", 0);
	}
}
