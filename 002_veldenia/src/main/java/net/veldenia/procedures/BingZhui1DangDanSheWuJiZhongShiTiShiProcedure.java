/*
 * When entity and sourceentity differ, it applies HHANLENG to the struck entity and hands both
 * entities, both daohen_bingxuedao values, 32 and "BingXueDao" to ShangHaiLiuCheng1Procedure.
 * Frost particles spawn at x, y, z on the server either way.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class BingZhui1DangDanSheWuJiZhongShiTiShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// If the source hits itself, it gets neither the effect nor the damage call.
		if (entity != sourceentity) {
			// Duration is 260 * the source's zhoudao_shijian_baifenbi *
			// (ZHOUDAOSHIJIANBAIFENBIBUFF amplifier + 1) + zhoudao_shijian + ZHOUDAOSHIJIANBUFF
			// amplifier * 10. With baifenbi 1, no buffs and zhoudao_shijian 0 that is 260 ticks,
			// at amplifier 11.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.HHANLENG,
						(int) (260 * (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
								* (((sourceentity instanceof LivingEntity _livEnt11 && _livEnt11.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
										? _livEnt11.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
										: 0)
								+ 1) + (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
								+ ((sourceentity instanceof LivingEntity _livEnt15 && _livEnt15.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF))
										? _livEnt15.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
										: 0)
										* 10),
						11, false, false));
			// The source's stats come first and the target's second.
			net.veldenia.procedures.ShangHaiLiuCheng1Procedure.execute(world, sourceentity, entity, (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_bingxuedao,
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_bingxuedao, 32, "BingXueDao");
		}
		// This spawns 15 particles with spreads 1, 2, 1 and speed 0.1. It runs only on a
		// ServerLevel.
		if (world instanceof ServerLevel _level)
			_level.sendParticles(VeldeniaModParticleTypes.BBINGXUELIZI.get(), x, y, z, 15, 1, 2,
					1, 0.1);
	}
}
