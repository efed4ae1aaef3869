/*
 * Spawns one rain particle at the given coordinates with velocity (0, 1, 0) through the world's
 * addParticle.
 */
package net.veldenia.procedures;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.level.LevelAccessor;

public class ShuijiagushitiZaiShiTiKeGengXinShiProcedure {
   public static void execute(LevelAccessor world, double x, double y, double z) {
      world.addParticle(ParticleTypes.RAIN, x, y, z, 0.0, 1.0, 0.0);
   }
}
