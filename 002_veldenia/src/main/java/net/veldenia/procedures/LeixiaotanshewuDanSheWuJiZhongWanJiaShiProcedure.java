/*
 * Applies a lightning hit from a source entity to a target entity, and does nothing when the two
 * are the same. Damage is handled by ShangHaiLiuCheng1Procedure. On a server level, LEI_DIAN
 * particles and a lightning bolt are spawned at the given point. A living target also gets
 * MOVEMENT_SLOWDOWN and MABI, lasting a time built from the source's zhoudao values and two buffs.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class LeixiaotanshewuDanSheWuJiZhongWanJiaShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// A source that hits itself is skipped entirely, so it takes no damage, no effects and no
		// bolt.
		if (entity != sourceentity) {
			// Passes the source's and target's daohen_leidao values, the fixed 600 and the tag
			// "LeiDao"; how these combine is decided inside that procedure.
			ShangHaiLiuCheng1Procedure
					.execute(world, sourceentity, (entity), (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_leidao), (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_leidao), 600, "LeiDao");
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.LEI_DIAN.get(), x, y, z, 250, 4, 4, 4, 1);
			// Duration is 200 × zhoudao_shijian_baifenbi × (ZHOUDAOSHIJIANBAIFENBIBUFF amplifier +
			// 1) + zhoudao_shijian + ZHOUDAOSHIJIANBUFF amplifier × 10, with a missing buff
			// counting as 0, then cast to int. For example, 1.0 with no first buff,
			// zhoudao_shijian 20 and amplifier 2 gives 200 + 20 + 20 = 240 ticks. Amplifier 21 and
			// the two false flags make the effect non-ambient and hide its particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, (int) (200 * (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi) * (((sourceentity instanceof LivingEntity _entGetAmp48 && _entGetAmp48.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
						? _entGetAmp48.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
						: 0) + 1) + (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian)
						+ ((sourceentity instanceof LivingEntity _entGetAmp53 && _entGetAmp53.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF))
								? _entGetAmp53.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
								: 0) * 10),
						21, false, false));
			// Uses the same duration formula as the slowness above, so both effects last equally
			// long; only the effect and its amplifier of 22 differ.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.MABI, (int) (200 * (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi) * (((sourceentity instanceof LivingEntity _entGetAmp58
						&& _entGetAmp58.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)) ? _entGetAmp58.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0) + 1)
						+ (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian) + ((sourceentity instanceof LivingEntity _entGetAmp63 && _entGetAmp63.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF))
								? _entGetAmp63.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
								: 0) * 10),
						22, false, false));
			if (world instanceof ServerLevel _level) {
				LightningBolt entityToSpawn = EntityType.LIGHTNING_BOLT.create(_level);
				// The bolt lands at the bottom centre of the block that contains the point, not at
				// the exact coordinates.
				entityToSpawn.moveTo(Vec3.atBottomCenterOf(BlockPos.containing(x, y, z)));
				_level.addFreshEntity(entityToSpawn);
			}
		}
	}
}
