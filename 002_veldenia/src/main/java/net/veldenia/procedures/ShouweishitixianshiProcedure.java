/*
 * Builds a new WuZhuanChengZhenShouWeiEntity of the registered type in the given level without
 * adding it to the world, and returns null when world is not a Level.
 */
package net.veldenia.procedures;

import net.veldenia.entity.WuZhuanChengZhenShouWeiEntity;
import net.veldenia.init.VeldeniaModEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class ShouweishitixianshiProcedure {
	public static Entity execute(LevelAccessor world) {
		Entity entity = null;
		if (world instanceof Level _level) {
			entity = new WuZhuanChengZhenShouWeiEntity(VeldeniaModEntities.WU_ZHUAN_CHENG_ZHEN_SHOU_WEI.get(), _level);
		}
		return entity;
	}
}
