/*
 * Runs a stronger frost area that follows a struck entity for 1200 ticks, crediting damage to the
 * source entity. Each run queues two sets of delayed server tasks. The first set runs once per
 * tick from tick 1 to tick 1200. Each of those tasks applies the HHANLENG effect and slowness to
 * every living entity within 15 blocks of the struck entity, then emits particles at the hit
 * point. The second set runs every 20 ticks from tick 20 to tick 1200. It marks unmarked entities
 * with ZHOUDAOBUFF and damages marked ones through ShangHaiLiuCheng1Procedure. `sourceentity` is
 * skipped throughout.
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

public class Dong5DanSheWuJiZhongShiTiShiProcedure {
	/**
	 * `entity` supplies the moving centre and `sourceentity` is the excluded attacker; both must
	 * be non-null. `x`, `y` and `z` only place the particles.
	 */
	public static void execute(final LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		double yanchi = 0;
		// The delay rises by 1 per task, so the 1200 tasks run on ticks 1 through 1200.
		for (int index0 = 0; index0 < 1200; index0++) {
			VeldeniaMod.queueServerWork((int) (1 + yanchi), () -> {
				{
					// The centre is the entity's position when each task runs, so the area tracks
					// it.
					Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
					// The search box is a 30-block cube, sorted nearest first, and it includes
					// `entity` itself unless it is `sourceentity`.
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(15), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if (entityiterator != sourceentity) {
							// Duration is 2000 × zhoudao_shijian_baifenbi ×
							// (ZHOUDAOSHIJIANBAIFENBIBUFF amplifier + 1) + zhoudao_shijian +
							// ZHOUDAOSHIJIANBUFF amplifier × 10, truncated to int. For example,
							// baifenbi 1 with no buffs and shijian 0 gives 2000 ticks at amplifier
							// 50.
							if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
								_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.HHANLENG, (int) (2000
										* (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
										* ((entityiterator instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
												? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
												: 0)
												+ 1)
										+ (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
										+ (entityiterator instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
												? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
												: 0)
												* 10),
										50, true, true));
							// Slowness is given the same duration and amplifier 50, refreshed each
							// tick while the target is in range.
							if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
								_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, (int) (2000
										* (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
										* ((entityiterator instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
												? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
												: 0)
												+ 1)
										+ (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
										+ (entityiterator instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
												? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
												: 0)
												* 10),
										50, true, true));
						}
					}
				}
				// The particles stay at the call coordinates even though the area moves with
				// `entity`.
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.BBINGXUELIZI.get(), x, y, z, 100, 8, 8, 8, 1);
			});
			yanchi = yanchi + 1;
		}
		double yanchi2 = 0;
		// Sixty pulses are queued at ticks 20, 40, …, 1200.
		for (int index1 = 0; index1 < 60; index1++) {
			VeldeniaMod.queueServerWork((int) (20 + yanchi2), () -> {
				{
					Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(15), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if (entityiterator != sourceentity) {
							// Targets already carrying ZHOUDAOBUFF are damaged. The call passes
							// `sourceentity` as attacker, both dahen_zhoudao values, and the
							// mark's remaining ticks.
							if ((entityiterator instanceof LivingEntity _livEnt17 && _livEnt17.hasEffect(VeldeniaModMobEffects.ZHOUDAOBUFF))) {
								ShangHaiLiuCheng1Procedure.execute(world, sourceentity, entityiterator, (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhoudao,
										(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhoudao,
										((1) * (entityiterator instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOBUFF)
												? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOBUFF).getDuration()
												: 0)),
										"ZhouDao");
							} else {
								// Unmarked targets receive ZHOUDAOBUFF at amplifier 3 with the
								// 2000-based duration, which makes them eligible for damage on a
								// later pulse.
								if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
									_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.ZHOUDAOBUFF, (int) (2000
											* (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
											* ((entityiterator instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
													? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
													: 0)
													+ 1)
											+ (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
											+ (entityiterator instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
													? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
													: 0)
													* 10),
											3, true, true));
							}
						}
					}
				}
			});
			// Pulses are spaced 20 ticks apart.
			yanchi2 = yanchi2 + 20;
		}
	}
}
