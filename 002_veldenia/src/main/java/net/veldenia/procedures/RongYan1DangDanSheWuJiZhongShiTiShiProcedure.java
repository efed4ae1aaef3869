/*
 * Handles a direct hit on entity by sourceentity. It makes two ShangHaiLiuCheng1Procedure calls,
 * adds flame and lava particles, sets 15 seconds of fire, causes a power-10 explosion at the hit
 * point and spawns a RONG_YAN_2 there. All of this is skipped when the target is the source.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModEntities;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class RongYan1DangDanSheWuJiZhongShiTiShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		if (entity != sourceentity) {
			// Both calls pass the source's and then the target's daohen_yandao. Only the base
			// value (300, then 350) and the tag differ.
			ShangHaiLiuCheng1Procedure.execute(world, sourceentity, entity, sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yandao, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yandao, 300, "YanDao");
			ShangHaiLiuCheng1Procedure.execute(world, sourceentity, entity, sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yandao, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yandao, 350, "YanDao_wuli");
			if (world instanceof ServerLevel _level)
				_level.sendParticles(ParticleTypes.FLAME, x, y + 0.5, z, 20, 3, 3, 3, 1);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(ParticleTypes.LAVA, x, y + 0.5, z, 20, 3, 3, 3, 1);
			entity.igniteForSeconds(15);
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// No source entity is given to the explosion, and TNT interaction lets it
					// break blocks.
					_level.explode(null, x, y, z, (float) 10, Level.ExplosionInteraction.TNT);
				}
			}
			if (world instanceof ServerLevel _serverLevel) {
				// The spawn uses the block containing (x, y, z) and a random yaw of 0 to 360
				// degrees. A null return from spawn is skipped.
				Entity entityToSpawn = VeldeniaModEntities.RONG_YAN_2.get().spawn(_serverLevel, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
				if (entityToSpawn != null) {
					entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
				}
			}
		}
	}
}
