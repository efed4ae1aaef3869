/*
 * Runs a frost area fixed at a block position for 1200 ticks. Each run queues two sets of delayed
 * server tasks. The first set runs once per tick from tick 1 to tick 1200. Each of those tasks
 * applies the HHANLENG effect and slowness to every living entity within 15 blocks of (x, y, z)
 * and emits particles there. The second set runs every 20 ticks from tick 20 to tick 1200. It
 * marks unmarked entities with ZHOUDAOBUFF and passes marked ones to ShangHaiLiuCheng1Procedure
 * with `entity` as the attacker. `entity` is never affected by its own area.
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

public class Dong5DanSheWuJiZhongFangKuaiShiProcedure {
	/**
	 * `entity` is the attacker and the one excluded entity; with null nothing is queued. The
	 * centre comes only from x, y and z.
	 */
	public static void execute(final LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double yanchi = 0;
		// `yanchi` grows by 1 per task, so 1200 tasks run on ticks 1 through 1200, one per tick.
		for (int index0 = 0; index0 < 1200; index0++) {
			VeldeniaMod.queueServerWork((int) (1 + yanchi), () -> {
				{
					// Unlike the entity-hit variant, the centre is the fixed call position, so the
					// area stays put even if entities move.
					Vec3 _center = new Vec3(x, y, z);
					// The search box is a 30-block cube around the centre, and results are ordered
					// nearest first.
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(15), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if (entity != entityiterator) {
							// Duration is 3000 × zhoudao_shijian_baifenbi ×
							// (ZHOUDAOSHIJIANBAIFENBIBUFF amplifier + 1) + zhoudao_shijian +
							// ZHOUDAOSHIJIANBUFF amplifier × 10, truncated to int. For example,
							// baifenbi 0.5, no percent buff, shijian 10 and time-buff amplifier 1
							// give 1500 + 10 + 10 = 1520 ticks at amplifier 50.
							if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
								_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.HHANLENG, (int) (3000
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
							// Slowness uses the same duration and amplifier 50. Reapplying it
							// every tick keeps it refreshed for as long as the target stays in the
							// cube.
							if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
								_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, (int) (3000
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
				// Fifty particles per tick are spread up to 8 blocks around the fixed centre, on
				// the server only.
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.BBINGXUELIZI.get(), x, y, z, 50, 8, 8, 8, 1);
			});
			yanchi = yanchi + 1;
		}
		double yanchi2 = 0;
		// The pulses are queued at 20 + 20k ticks for k = 0 to 59, so they land on ticks 20, 40,
		// …, 1200.
		for (int index1 = 0; index1 < 60; index1++) {
			VeldeniaMod.queueServerWork((int) (20 + yanchi2), () -> {
				{
					Vec3 _center = new Vec3(x, y, z);
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(15), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if (entity != entityiterator) {
							// A marked target is damaged with `entity` as the source. The call
							// passes both dahen_zhoudao values and the mark's remaining duration
							// in ticks.
							if ((entityiterator instanceof LivingEntity _livEnt11 && _livEnt11.hasEffect(VeldeniaModMobEffects.ZHOUDAOBUFF))) {
								ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhoudao,
										(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhoudao,
										((1) * (entityiterator instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOBUFF)
												? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOBUFF).getDuration()
												: 0)),
										"ZhouDao");
							} else {
								// An unmarked target gets ZHOUDAOBUFF at amplifier 3 with the
								// 3000-based duration, so the next pulse that finds it takes the
								// damage branch.
								if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
									_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.ZHOUDAOBUFF, (int) (3000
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
			// Each pulse is 20 ticks after the previous one.
			yanchi2 = yanchi2 + 20;
		}
	}
}
