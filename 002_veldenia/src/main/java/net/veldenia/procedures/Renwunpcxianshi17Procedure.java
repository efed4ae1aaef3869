/*
 * Builds a Renwunpc17Entity of type RENWUNPC_17 without adding it to the world. Returns null when
 * the accessor is not a Level.
 */
package net.veldenia.procedures;

import net.veldenia.entity.Renwunpc17Entity;
import net.veldenia.init.VeldeniaModEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class Renwunpcxianshi17Procedure {
	public static Entity execute(LevelAccessor world) {
		return (world instanceof Level _level) ? new Renwunpc17Entity(VeldeniaModEntities.RENWUNPC_17.get(), _level) : null;
	}
}
