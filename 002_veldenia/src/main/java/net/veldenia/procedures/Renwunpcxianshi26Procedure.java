/*
 * Creates a fresh Renwunpc26Entity of the RENWUNPC_26 registered type on each call; nothing is
 * cached between calls.
 */
package net.veldenia.procedures;

import net.veldenia.entity.Renwunpc26Entity;
import net.veldenia.init.VeldeniaModEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class Renwunpcxianshi26Procedure {
	/**
	 * Builds a Renwunpc26Entity for the dialogue screen without adding it to the world; returns null unless given a Level.
	 */
	public static Entity execute(LevelAccessor world) {
		// The pattern binds _level only when world is a full Level, which the entity constructor
		// takes.
		return (world instanceof Level _level) ? new Renwunpc26Entity(VeldeniaModEntities.RENWUNPC_26.get(), _level) : null;
	}
}
