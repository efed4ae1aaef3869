/*
 * Returns a new DianyuansanzhuanEntity for the world when it is a Level, otherwise null; it is
 * constructed but not spawned.
 */
package net.veldenia.procedures;

import net.veldenia.entity.DianyuansanzhuanEntity;
import net.veldenia.init.VeldeniaModEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class Shangdianyishengwuxianshi3Procedure {
	public static Entity execute(LevelAccessor world) {
		return world instanceof Level _level ? new DianyuansanzhuanEntity(VeldeniaModEntities.DIANYUANSANZHUAN.get(), _level) : null;
	}
}
