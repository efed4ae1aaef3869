/*
 * Returns a new DianyuanerzhuanEntity built for the world when it is a Level, otherwise null; the
 * entity is only constructed here, never added to the world.
 */
package net.veldenia.procedures;

import net.veldenia.entity.DianyuanerzhuanEntity;
import net.veldenia.init.VeldeniaModEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class Shangdianyishengwuxianshi2Procedure {
	public static Entity execute(LevelAccessor world) {
		return world instanceof Level _level ? new DianyuanerzhuanEntity(VeldeniaModEntities.DIANYUANERZHUAN.get(), _level) : null;
	}
}
