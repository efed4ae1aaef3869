/*
 * Builds a Renwunpc13Entity of type RENWUNPC_13 without adding it to the world. Returns null when
 * the accessor is not a Level.
 */
package net.veldenia.procedures;

import net.veldenia.entity.Renwunpc13Entity;
import net.veldenia.init.VeldeniaModEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class Renwunpcxianshi13Procedure {
	public static Entity execute(LevelAccessor world) {
		return (world instanceof Level _level) ? new Renwunpc13Entity(VeldeniaModEntities.RENWUNPC_13.get(), _level) : null;
	}
}
