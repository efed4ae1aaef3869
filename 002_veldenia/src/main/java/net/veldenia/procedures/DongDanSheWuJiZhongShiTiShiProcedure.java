/*
 * Runs the same two-phase frost field as the fixed-point version, but centered on entity, and
 * leaves out sourceentity. A search center built from entity's position each time a task runs
 * makes the area follow entity. The particles still appear at the fixed (x, y, z). Six hundred
 * tasks with wait values 1 to 600 chill and slow nearby living entities. Thirty tasks at 20, 40,
 * …, 600 either mark them with ZHOUDAOBUFF or, if they are already marked, pass them with
 * sourceentity to ShangHaiLiuCheng1Procedure. Both arguments must be non-null, or nothing is
 * queued.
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

public class DongDanSheWuJiZhongShiTiShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		double cs = 0;
		double cs1 = 0;
		for (int index0 = 0; index0 < 600; index0++) {
			VeldeniaMod.queueServerWork((int) (1 + cs), () -> {
				{
					// The center is read inside the task, not when it is queued, so each pulse
					// uses wherever entity stands at that moment, even after it has moved.
					final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(7.5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _entfound) {
						// Only sourceentity is excluded here. entity itself, if living, lies at
						// the center and receives the chill and slowness like any other target.
						if (!(sourceentity == entityiterator)) {
							// Duration is (int)(30 × zhoudao_shijian_baifenbi × (percent-buff
							// amplifier + 1) + zhoudao_shijian + time-buff amplifier × 10). A
							// missing buff counts as amplifier 0. For example, a factor of 0.5
							// with a percent buff at amplifier 1, zhoudao_shijian 5 and no time
							// buff gives 30 × 0.5 × 2 + 5 = 35. The effect uses amplifier 30,
							// ambient and visible.
							if ((entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())) {
								_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.HHANLENG,
										(int) (30 * (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi)
												* (((entityiterator instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
														? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
														: 0) + 1)
												+ entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian
												+ ((entityiterator instanceof LivingEntity _livEnt3 && _livEnt3.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF))
														? _livEnt3.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
														: 0)
														* 10),
										30, true, true));
							}
							// Slowness repeats the same duration and amplifier, so it ends
							// together with the chill applied just before.
							if ((entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())) {
								_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN,
										(int) (30 * (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi)
												* (((entityiterator instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
														? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
														: 0) + 1)
												+ entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian
												+ ((entityiterator instanceof LivingEntity _livEnt7 && _livEnt7.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF))
														? _livEnt7.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
														: 0)
														* 10),
										30, true, true));
							}
						}
					}
				}
				// Particles use the x, y, z arguments, not entity's current position, so they stay
				// where the call was made even if the search area moves.
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.BBINGXUELIZI.get(), x, y, z, 15, 3, 3, 3, 1);
			});
			cs = cs + 1;
		}
		// These 30 tasks use wait values 20 + cs1, which gives 20 through 600 in steps of 20,
		// within the span of the frost pulses.
		for (int index1 = 0; index1 < 30; index1++) {
			VeldeniaMod.queueServerWork((int) (20 + cs1), () -> {
				{
					final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(7.5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if (!(sourceentity == entityiterator)) {
							// sourceentity is the attacker passed to ShangHaiLiuCheng1Procedure,
							// along with both sides' dahen_zhoudao values and the remaining
							// ZHOUDAOBUFF duration. This branch only fires for an entity marked on
							// an earlier pulse whose buff has not yet expired.
							if ((entityiterator instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOBUFF))) {
								ShangHaiLiuCheng1Procedure.execute(world, sourceentity, entityiterator,
										sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_zhoudao,
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_zhoudao,
										((entityiterator instanceof LivingEntity _livEnt10 && _livEnt10.hasEffect(VeldeniaModMobEffects.ZHOUDAOBUFF)) ? _livEnt10.getEffect(VeldeniaModMobEffects.ZHOUDAOBUFF).getDuration() : 0) * 1, "ZhouDao");
							} else {
								// An unmarked entity gets ZHOUDAOBUFF at amplifier 3. Its duration
								// uses base 50, so with a factor of 1.0 and no buffs it lasts 50.
								if ((entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())) {
									_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.ZHOUDAOBUFF,
											(int) (50 * (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi)
													* (((entityiterator instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
															? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
															: 0) + 1)
													+ entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian
													+ ((entityiterator instanceof LivingEntity _livEnt13 && _livEnt13.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF))
															? _livEnt13.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
															: 0)
															* 10),
											3, true, true));
								}
							}
						}
					}
				}
			});
			// cs1 is read before the task is built, so each task keeps its own wait value.
			cs1 = cs1 + 20;
		}
	}
}
