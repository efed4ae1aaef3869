/*
 * Returns a new DianYuanEntity for the world when it is a Level, otherwise null; the entity is
 * built but not added to the world.
 */
package net.veldenia.procedures;

import net.veldenia.entity.DianYuanEntity;
import net.veldenia.init.VeldeniaModEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class ShangdianyishengwuxianshiProcedure {
	public static Entity execute(LevelAccessor world) {
		return world instanceof Level _level ? new DianYuanEntity(VeldeniaModEntities.DIAN_YUAN.get(), _level) : null;
	}
}
