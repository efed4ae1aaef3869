/*
 * Runs a lingering frost area around a struck entity for 600 ticks and credits the damage to the
 * source entity. Each run queues two sets of delayed server tasks. The first set runs once per
 * tick from tick 1 to tick 600. Each of those tasks applies the HHANLENG effect and slowness to
 * every living entity within 15 blocks of the struck entity, then emits particles. The second set
 * runs every 20 ticks from tick 20 to tick 600. It marks unmarked entities with ZHOUDAOBUFF and
 * hands already-marked ones to ShangHaiLiuCheng1Procedure. Both sets skip `sourceentity`.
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

public class Dong4DanSheWuJiZhongShiTiShiProcedure {
	/**
	 * `x`, `y` and `z` are used only as the particle origin, while the area is centred on `entity`
	 * and `sourceentity` is both excluded and named as the attacker. Both entities must be
	 * non-null, otherwise nothing is queued.
	 */
	public static void execute(final LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// `yanchi` is the extra delay for each task. Task k is queued at 1 + k ticks, so the 600
		// tasks land on ticks 1 through 600, one per tick.
		double yanchi = 0;
		for (int index0 = 0; index0 < 600; index0++) {
			VeldeniaMod.queueServerWork((int) (1 + yanchi), () -> {
				{
					// The centre is read when the task runs rather than when it is queued, so the
					// area follows `entity` as it moves.
					Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
					// Inflating a zero-size box by 15 gives a 30-block cube, not a sphere. The
					// struck entity itself is included unless it is also `sourceentity`. Sorting
					// by distance only fixes the order in which targets are handled.
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(15), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if (entityiterator != sourceentity) {
							// Duration is 300 × zhoudao_shijian_baifenbi ×
							// (ZHOUDAOSHIJIANBAIFENBIBUFF amplifier + 1) + zhoudao_shijian +
							// ZHOUDAOSHIJIANBUFF amplifier × 10, and the cast to int drops any
							// fraction. For example, baifenbi 1, percent-buff amplifier 1, shijian
							// 20 and time-buff amplifier 2 give 300 × 1 × 2 + 20 + 20 = 640 ticks
							// at amplifier 40.
							if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
								_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.HHANLENG, (int) (300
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
										40, true, true));
							// Slowness uses the same duration formula and amplifier 40. Because it
							// is reapplied every tick while the target stays in range, it keeps
							// being topped up rather than running out mid-area.
							if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
								_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, (int) (300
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
										40, true, true));
						}
					}
				}
				// Particles spawn at the fixed call coordinates, not at the moving centre, and
				// only on the server side.
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.BBINGXUELIZI.get(), x, y, z, 100, 8, 8, 8, 1);
			});
			yanchi = yanchi + 1;
		}
		double yanchi2 = 0;
		// The mark-and-damage pulses are queued at 20 + 20k ticks, giving 30 pulses at ticks 20,
		// 40, …, 600.
		for (int index1 = 0; index1 < 30; index1++) {
			VeldeniaMod.queueServerWork((int) (20 + yanchi2), () -> {
				{
					Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(15), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if (entityiterator != sourceentity) {
							// A target that already carries ZHOUDAOBUFF takes damage through
							// ShangHaiLiuCheng1Procedure. That call receives the dahen_zhoudao
							// values of both attacker and target, and the mark's remaining
							// duration in ticks.
							if ((entityiterator instanceof LivingEntity _livEnt17 && _livEnt17.hasEffect(VeldeniaModMobEffects.ZHOUDAOBUFF))) {
								ShangHaiLiuCheng1Procedure.execute(world, sourceentity, entityiterator, (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhoudao,
										(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhoudao,
										((1) * (entityiterator instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOBUFF)
												? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOBUFF).getDuration()
												: 0)),
										"ZhouDao");
							} else {
								// Only targets without the mark reach this branch. They get
								// ZHOUDAOBUFF with the same duration formula at amplifier 3, so a
								// later pulse can damage them.
								if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
									_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.ZHOUDAOBUFF, (int) (300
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
			// A step of 20 spaces the pulses one second apart at the normal 20 ticks per second.
			yanchi2 = yanchi2 + 20;
		}
	}
}
