/*
 * Spawns three pairs of mod particles at one point, but only when the world is a ServerLevel; on
 * any other world nothing is sent.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;

public class BailianbuffXiaoGuoChiXuShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// After the position come the count, the x/y/z spread and the speed. The first particle
		// type of each pair sends 1 particle spread 1 on every axis, and the second sends 2 spread
		// 0.5 sideways and 1 vertically, all at speed 0.5.
		if (world instanceof ServerLevel _level)
			_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 1, 1, 1, 1, 0.5);
		if (world instanceof ServerLevel _level)
			_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 2, 0.5, 1, 0.5, 0.5);
		if (world instanceof ServerLevel _level)
			_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 1, 1, 1, 1, 0.5);
		if (world instanceof ServerLevel _level)
			_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 2, 0.5, 1, 0.5, 0.5);
		if (world instanceof ServerLevel _level)
			_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 1, 1, 1, 1, 0.5);
		if (world instanceof ServerLevel _level)
			_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 2, 0.5, 1, 0.5, 0.5);
	}
}
