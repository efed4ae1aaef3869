/*
 * Creates a new Dianyuan7Entity of the DIANYUAN_7 type without adding it to the world, or returns
 * null when the accessor is not a full Level.
 */
package net.veldenia.procedures;

import net.veldenia.entity.Dianyuan7Entity;
import net.veldenia.init.VeldeniaModEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class DianyuanduihuajueseProcedure {
	public static Entity execute(LevelAccessor world) {
		return world instanceof Level _level ? new Dianyuan7Entity(VeldeniaModEntities.DIANYUAN_7.get(), _level) : null;
	}
}
