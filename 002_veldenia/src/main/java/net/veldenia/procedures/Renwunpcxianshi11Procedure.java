/*
 * Builds a Renwunpc11AEntity of type RENWUNPC_11_A in the given Level without spawning it. Returns
 * null for any accessor that is not a Level.
 */
package net.veldenia.procedures;

import net.veldenia.entity.Renwunpc11AEntity;
import net.veldenia.init.VeldeniaModEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class Renwunpcxianshi11Procedure {
	public static Entity execute(LevelAccessor world) {
		return (world instanceof Level _level) ? new Renwunpc11AEntity(VeldeniaModEntities.RENWUNPC_11_A.get(), _level) : null;
	}
}
