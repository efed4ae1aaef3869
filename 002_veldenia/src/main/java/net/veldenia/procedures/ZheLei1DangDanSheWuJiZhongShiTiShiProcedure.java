/*
 * Applies a lightning strike from sourceentity to entity, and does nothing when either one is null
 * or when both are the same entity. Otherwise it passes both entities' daohen_leidao values, the
 * number 680 and the tag "LeiDao" to ShangHaiLiuCheng1Procedure. It then sends 250 particles and
 * applies slowness and the mod's MABI effect, with a duration built from the source's variables
 * and buffs. Last, it makes a power-10 explosion and spawns a lightning bolt at the point.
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
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class ZheLei1DangDanSheWuJiZhongShiTiShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// Because of this identity check, a source striking itself gets no damage call, no
		// effects, no explosion and no bolt.
		if (entity != sourceentity) {
			ShangHaiLiuCheng1Procedure.execute(world, sourceentity, entity,
					sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_leidao,
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_leidao, 680, "LeiDao");
			{
				if (world instanceof ServerLevel _level) {
					_level.sendParticles(VeldeniaModParticleTypes.LEI_DIAN.get(), x, y, z, 250, 4, 4, 4, 1);
				}
			}
			// The duration is (int)(200 * zhoudao_shijian_baifenbi * (A1 + 1) + zhoudao_shijian +
			// A2 * 10). A1 and A2 are the amplifiers of the source's two ZHOUDAOSHIJIAN buffs, or
			// 0 when absent. With 0.5, A1 = 1, 20 and A2 = 2, that is 200 + 20 + 20 = 240 ticks,
			// at amplifier 21 with ambient and particles off.
			if (!entity.level().isClientSide() && entity instanceof LivingEntity _entity)
				_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, (int) (200 * sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)
						.zhoudao_shijian_baifenbi
						* (((sourceentity instanceof LivingEntity _livEnt6 && _livEnt6.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
								? _livEnt6.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
								: 0)
						+ 1) + sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian
								+ ((sourceentity instanceof LivingEntity _livEnt11 && _livEnt11.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF))
										? _livEnt11.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
										: 0)
										* 10),
						21, false, false));
			// MABI uses the same duration formula as the slowness above but with amplifier 22, and
			// it is likewise applied only on the server side of the target's level.
			if (!entity.level().isClientSide() && entity instanceof LivingEntity _entity)
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.MABI, (int) (200 * sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)
						.zhoudao_shijian_baifenbi
						* (((sourceentity instanceof LivingEntity _livEnt22 && _livEnt22.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
								? _livEnt22.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
								: 0)
						+ 1) + sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian
								+ ((sourceentity instanceof LivingEntity _livEnt27 && _livEnt27.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF))
										? _livEnt27.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
										: 0)
										* 10),
						22, false, false));
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.explode(null, x, y, z, 10, Level.ExplosionInteraction.TNT);
				}
			}
			if (world instanceof ServerLevel _level) {
				// The bolt is placed at the bottom center of the block containing the point, so
				// (4.7, 63.2, -1.3) becomes (4.5, 63.0, -1.5).
				LightningBolt entityToSpawn = EntityType.LIGHTNING_BOLT.create(_level);
				entityToSpawn.moveTo(Vec3.atBottomCenterOf(BlockPos.containing(x, y, z)));
				_level.addFreshEntity(entityToSpawn);
			}
		}
	}
}
