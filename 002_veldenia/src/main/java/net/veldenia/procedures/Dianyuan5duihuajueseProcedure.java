/*
 * Builds an unspawned Dianyuan5Entity of type DIANYUAN_5 for the world, returning null when the
 * accessor is not a Level instance.
 */
package net.veldenia.procedures;

import net.veldenia.entity.Dianyuan5Entity;
import net.veldenia.init.VeldeniaModEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class Dianyuan5duihuajueseProcedure {
	public static Entity execute(LevelAccessor world) {
		return world instanceof Level _level ? new Dianyuan5Entity(VeldeniaModEntities.DIANYUAN_5.get(), _level) : null;
	}
}
