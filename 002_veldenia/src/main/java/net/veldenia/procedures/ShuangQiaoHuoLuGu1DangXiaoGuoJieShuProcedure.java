/*
 * Receives a level and a position and does nothing with them, so calling it leaves the world
 * unchanged.
 */
package net.veldenia.procedures;

import net.minecraft.world.level.LevelAccessor;

public class ShuangQiaoHuoLuGu1DangXiaoGuoJieShuProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// Nothing that this effect starts is known to undo here.
	}
}
