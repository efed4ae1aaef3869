/*
 * Creates a new Dianyuan8Entity of the DIANYUAN_8 type without adding it to the world, or returns
 * null when the accessor is not a full Level.
 */
package net.veldenia.procedures;

import net.veldenia.entity.Dianyuan8Entity;
import net.veldenia.init.VeldeniaModEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class Dianyuanduihuajuese8Procedure {
	public static Entity execute(LevelAccessor world) {
		return world instanceof Level _level ? new Dianyuan8Entity(VeldeniaModEntities.DIANYUAN_8.get(), _level) : null;
	}
}
