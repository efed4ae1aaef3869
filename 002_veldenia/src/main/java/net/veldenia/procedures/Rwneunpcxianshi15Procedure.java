/*
 * Constructs a fresh Renwunpc15Entity bound to the given world and returns it, or returns null
 * when the world is not a Level.
 */
package net.veldenia.procedures;

import net.veldenia.entity.Renwunpc15Entity;
import net.veldenia.init.VeldeniaModEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class Rwneunpcxianshi15Procedure {
	public static Entity execute(LevelAccessor world) {
		// The registered type comes from the RENWUNPC_15 supplier and is cast to a raw EntityType
		// to fit the constructor.
		return world instanceof Level _level ? new Renwunpc15Entity((EntityType) VeldeniaModEntities.RENWUNPC_15.get(), _level) : null;
	}
}
