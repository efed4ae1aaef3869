/*
 * Builds a Renwunpc12Entity of type RENWUNPC_12 without adding it to the world. Returns null when
 * the accessor is not a Level.
 */
package net.veldenia.procedures;

import net.veldenia.entity.Renwunpc12Entity;
import net.veldenia.init.VeldeniaModEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class Renwunpcxianshi12Procedure {
	public static Entity execute(LevelAccessor world) {
		return (world instanceof Level _level) ? new Renwunpc12Entity(VeldeniaModEntities.RENWUNPC_12.get(), _level) : null;
	}
}
