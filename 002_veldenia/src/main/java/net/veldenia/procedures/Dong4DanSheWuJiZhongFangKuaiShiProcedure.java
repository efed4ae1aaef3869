/*
 * Starts a timed freezing field centred on (x, y, z) that affects living entities other than the
 * source entity. The first loop queues 600 tasks with consecutive delays; each re-applies HHANLENG
 * and slowness inside a cube reaching 15 blocks out on each axis and emits particles. The second
 * loop queues 30 tasks, 20 apart, that mark targets with ZHOUDAOBUFF or, once they are marked,
 * pass them to ShangHaiLiuCheng1Procedure. execute only queues work and returns at once.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Dong4DanSheWuJiZhongFangKuaiShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The counter is read only outside the lambda, when the delay is computed, so the tasks
		// get delays 1, 2, ... 600.
		double IndexNumerickeshi = 0;
		double damageDelay = 0;
		IndexNumerickeshi = 0;
		for (int index0 = 0; index0 < 600; index0++) {
			VeldeniaMod.queueServerWork((int) (1 + IndexNumerickeshi), () -> {
				{
					final Vec3 _center = new Vec3(x, y, z);
					// inflate(15) grows the zero-size box at the centre into a 30-wide cube, and
					// sorting by squared distance puts the nearest targets first.
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(30 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _entfound) {
						// The identity check skips the entity that started the field; non-living
						// entities pass it but are dropped by the instanceof checks.
						if (!(entity == entityiterator)) {
							if (entityiterator instanceof LivingEntity _livEnt53 && !_livEnt53.level().isClientSide) {
								// Duration is (int)(300 times zhoudao_shijian_baifenbi times (1 +
								// the ZHOUDAOSHIJIANBAIFENBIBUFF amplifier) + zhoudao_shijian + 10
								// times the ZHOUDAOSHIJIANBUFF amplifier), with a missing effect
								// counting as 0. For example, 0.5, amplifier 1, 20 and amplifier 2
								// give 300 + 20 + 20 = 340. The amplifier is fixed at 40, and
								// slowness below uses the same formula.
								_livEnt53.addEffect(new MobEffectInstance(VeldeniaModMobEffects.HHANLENG,
										(int) ((300) * (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi * (1 + (entityiterator instanceof LivingEntity _livEnt55 && _livEnt55.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF) ? _livEnt55.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
														: 0))
												+ (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian + (entityiterator instanceof LivingEntity _livEnt57 && _livEnt57.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
														? _livEnt57.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
														: 0) * 10),
										40, true, true));
							}
							if (entityiterator instanceof LivingEntity _livEnt60 && !_livEnt60.level().isClientSide) {
								_livEnt60.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN,
										(int) ((300) * (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi * (1 + (entityiterator instanceof LivingEntity _livEnt62 && _livEnt62.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF) ? _livEnt62.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
														: 0))
												+ (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian + (entityiterator instanceof LivingEntity _livEnt64 && _livEnt64.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
														? _livEnt64.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
														: 0) * 10),
										40, true, true));
							}
						}
					}
					// Only a server level gets particles: 50 per task, with spread 8 on each axis
					// and speed 1.
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.BBINGXUELIZI.get(), (x), (y), (z), 50, 8, 8, 8, 1);
				}
			});
			IndexNumerickeshi = IndexNumerickeshi + 1;
		}
		damageDelay = 0;
		for (int index1 = 0; index1 < 30; index1++) {
			// Delays run 20, 40, ... 600, so the last pass shares its delay with the last freezing
			// task.
			VeldeniaMod.queueServerWork((int) (20 + damageDelay), () -> {
				{
					final Vec3 _center = new Vec3(x, y, z);
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(30 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if (!(entity == entityiterator)) {
							// A target without ZHOUDAOBUFF is only marked on this pass. From a
							// later pass, while the buff lasts, it goes to
							// ShangHaiLiuCheng1Procedure with both sides' dahen_zhoudao and the
							// buff's remaining duration, all read when the task runs.
							if (entityiterator instanceof LivingEntity _livEnt85 && _livEnt85.hasEffect(VeldeniaModMobEffects.ZHOUDAOBUFF)) {
								ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator,
										(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhoudao,
										(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhoudao,
										(entityiterator instanceof LivingEntity _livEnt87 && _livEnt87.hasEffect(VeldeniaModMobEffects.ZHOUDAOBUFF) ? _livEnt87.getEffect(VeldeniaModMobEffects.ZHOUDAOBUFF).getDuration() : 0) * 1, "ZhouDao");
							} else {
								if (entityiterator instanceof LivingEntity _livEnt89 && !_livEnt89.level().isClientSide) {
									// Uses the same duration formula as the freezing effects, but
									// with amplifier 3.
									_livEnt89.addEffect(new MobEffectInstance(VeldeniaModMobEffects.ZHOUDAOBUFF,
											(int) ((300) * (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi * (1 + (entityiterator instanceof LivingEntity _livEnt91 && _livEnt91.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF) ? _livEnt91.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
															: 0))
													+ (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian + (entityiterator instanceof LivingEntity _livEnt93 && _livEnt93.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
															? _livEnt93.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
															: 0) * 10),
											3, true, true));
								}
							}
						}
					}
				}
			});
			damageDelay = damageDelay + 20;
		}
	}
}
