/*
 * Each call sends two particle types to clients around a point one block above the given position
 * and deals 1 point of player-attack damage to the entity.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class DaoGuangJianYing3XiaoGuoChiXuShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (world instanceof ServerLevel _level)
			_level.sendParticles(VeldeniaModParticleTypes.DAOJIAN_1.get(), x, (y + 1), z, 1, 3, 3, 3, 1);
		if (world instanceof ServerLevel _level)
			_level.sendParticles(VeldeniaModParticleTypes.DAOJIAN_2.get(), x, (y + 1), z, 1, 3, 3, 3, 1);
		// The source carries only the damage type and no attacking entity. holderOrThrow throws if
		// that type is missing from the registry.
		entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK)), (float) 1);
	}
}
