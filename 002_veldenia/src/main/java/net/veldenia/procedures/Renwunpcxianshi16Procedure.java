/*
 * Builds a Renwunpc16Entity of type RENWUNPC_16 without adding it to the world. Returns null when
 * the accessor is not a Level.
 */
package net.veldenia.procedures;

import net.veldenia.entity.Renwunpc16Entity;
import net.veldenia.init.VeldeniaModEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class Renwunpcxianshi16Procedure {
	public static Entity execute(LevelAccessor world) {
		return (world instanceof Level _level) ? new Renwunpc16Entity(VeldeniaModEntities.RENWUNPC_16.get(), _level) : null;
	}
}
