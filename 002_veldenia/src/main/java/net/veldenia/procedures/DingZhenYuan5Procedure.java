/*
 * Returns false for every world and position; none of the four parameters is read.
 */
package net.veldenia.procedures;

import net.minecraft.world.level.LevelAccessor;

public class DingZhenYuan5Procedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		// What this display condition tests is not known here.
		return false;
	}
}
