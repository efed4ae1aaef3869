/*
 * Runs a lingering frost field at a fixed point (x, y, z) that stays centered there and leaves out
 * the given entity. Sixty-hundred quick tasks are queued first, one per wait value from 1 to 600.
 * Each one chills and slows every other living entity within 7.5 blocks and sends particles. A
 * second set of 30 tasks, at wait values 20, 40, …, 600, marks entities with ZHOUDAOBUFF. On a
 * later pulse, any entity still marked is passed to ShangHaiLiuCheng1Procedure instead. All tasks
 * read the same captured arguments and share no other state.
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

public class DongDanSheWuJiZhongFangKuaiShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// cs and cs1 only feed the wait argument, which is computed before each lambda is built,
		// so they can change between loop passes even though lambdas need effectively-final
		// captures.
		double cs = 0;
		double cs1 = 0;
		for (int index0 = 0; index0 < 600; index0++) {
			VeldeniaMod.queueServerWork((int) (1 + cs), () -> {
				{
					final Vec3 _center = new Vec3(x, y, z);
					// The search box is a cube reaching 7.5 on each axis (15 wide), not a sphere.
					// Nearest entities come first, which fixes the order effects are applied in.
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(7.5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _entfound) {
						// The excluded entity is the one passed in as entity, so whoever triggered
						// the field is never hit by it.
						if (!(entity == entityiterator)) {
							// Effects are added only on the logical server. The duration is
							// (int)(30 × zhoudao_shijian_baifenbi × (percent-buff amplifier + 1) +
							// zhoudao_shijian + time-buff amplifier × 10). An absent buff counts
							// as amplifier 0. For example, a factor of 1.0, no percent buff,
							// zhoudao_shijian 0 and a time buff at amplifier 2 give 30 + 0 + 20 =
							// 50. The 30 after the formula is the amplifier, and the two true
							// flags make the effect ambient and visible.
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
							// Slowness uses the same duration formula and amplifier 30 as the
							// chill above, so the two effects expire together.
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
				// Particles are sent only when the world is a ServerLevel: 15 per pulse around (x,
				// y, z), spread 3 on each axis, speed 1.
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.BBINGXUELIZI.get(), x, y, z, 15, 3, 3, 3, 1);
			});
			// After the loop, cs has given wait values 1 through 600, one task per value.
			cs = cs + 1;
		}
		// cs1 steps by 20, so these 30 tasks use wait values 20 through 600 and line up with every
		// 20th frost pulse.
		for (int index1 = 0; index1 < 30; index1++) {
			VeldeniaMod.queueServerWork((int) (20 + cs1), () -> {
				{
					final Vec3 _center = new Vec3(x, y, z);
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(7.5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if (!(entity == entityiterator)) {
							// An entity still holding ZHOUDAOBUFF from an earlier pulse takes the
							// hit path instead. The caster and target dahen_zhoudao values and the
							// buff's remaining duration are passed to ShangHaiLiuCheng1Procedure,
							// tagged "ZhouDao". The trailing × 1 leaves the duration unchanged.
							if ((entityiterator instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOBUFF))) {
								ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator,
										entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_zhoudao,
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_zhoudao,
										((entityiterator instanceof LivingEntity _livEnt10 && _livEnt10.hasEffect(VeldeniaModMobEffects.ZHOUDAOBUFF)) ? _livEnt10.getEffect(VeldeniaModMobEffects.ZHOUDAOBUFF).getDuration() : 0) * 1, "ZhouDao");
							} else {
								// Unmarked entities receive ZHOUDAOBUFF at amplifier 3. Its
								// duration uses the frost formula with base 50 instead of 30. It
								// must still be active on a later 20-step pulse to trigger the hit
								// path there.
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
			// The last task therefore lands at 20 + 580 = 600, matching the final frost pulse.
			cs1 = cs1 + 20;
		}
	}
}
