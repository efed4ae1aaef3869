/*
 * Builds a Renwunoc14Entity of type RENWUNOC_14 without adding it to the world. Returns null when
 * the accessor is not a Level.
 */
package net.veldenia.procedures;

import net.veldenia.entity.Renwunoc14Entity;
import net.veldenia.init.VeldeniaModEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class Renwunpcxianshi14Procedure {
	public static Entity execute(LevelAccessor world) {
		return (world instanceof Level _level) ? new Renwunoc14Entity(VeldeniaModEntities.RENWUNOC_14.get(), _level) : null;
	}
}
