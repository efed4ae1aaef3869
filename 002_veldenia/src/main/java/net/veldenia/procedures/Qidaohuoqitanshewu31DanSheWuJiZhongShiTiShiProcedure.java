/*
 * Handles a projectile hitting another entity. It runs the shared damage routine with both
 * entities' dahen_qidao values, the value 900 and the tag "QiDao". It then sends flame, lava and
 * custom particles, sets the target burning for 15 seconds, sets off a size-3 explosion at the hit
 * point and spawns a RONG_YAN_2 entity there.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModEntities;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class Qidaohuoqitanshewu31DanSheWuJiZhongShiTiShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// A hit on the source entity itself does nothing at all, so no damage, fire, blast or
		// spawn.
		if (entity != sourceentity) {
			ShangHaiLiuCheng1Procedure.execute(world, sourceentity, entity, sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao,
					900, "QiDao");
			if (world instanceof ServerLevel _level)
				_level.sendParticles(ParticleTypes.FLAME, x, (y + 0.5), z, 20, 3, 3, 3, 1);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.QIDAOLIZIHUOQI.get(), x, (y + 0.5), z, 43, 3, 3, 3, 1);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(ParticleTypes.LAVA, x, (y + 0.5), z, 20, 3, 3, 3, 1);
			entity.igniteForSeconds(15);
			// The null exploder leaves the blast without an owning entity. TNT interaction breaks
			// blocks as a TNT explosion would.
			if (world instanceof Level _level && !_level.isClientSide())
				_level.explode(null, x, y, z, 3, Level.ExplosionInteraction.TNT);
			if (world instanceof ServerLevel _serverLevel) {
				// spawn can return null when the spawn fails, hence the check before the random
				// yaw in the range 0 to 360 degrees.
				Entity entityToSpawn = ((EntityType<?>) VeldeniaModEntities.RONG_YAN_2.get()).spawn(_serverLevel, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				if (entityToSpawn != null) {
					entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
				}
			}
		}
	}
}
