/*
 * Spawns one custom particle 2.8 blocks above the point, broadcast from the server or added
 * directly in a client world.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;

public class JianyinyaoshuiXiaoGuoChiXuShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		if (world instanceof ServerLevel _level)
			_level.sendParticles(VeldeniaModParticleTypes.JJIANYINLIZI.get(), x, (y + 2.8), z, 1, 0, 0, 0, 1);
		// addParticle only draws in a client world, so this line covers calls made on the client.
		world.addParticle(VeldeniaModParticleTypes.JJIANYINLIZI.get(), x, (y + 2.8), z, 0, 0, 0);
	}
}
