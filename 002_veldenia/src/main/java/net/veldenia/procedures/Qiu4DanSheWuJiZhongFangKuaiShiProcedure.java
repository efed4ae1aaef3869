/*
 * Sets up a lingering area at the fixed point (x, y, z) by queueing 640 delayed server tasks in
 * one call. Tasks on ticks 1 through 600 give each living entity near the point, except entity,
 * Weakness and JIN_LIAO, and spawn dust particles there. Tasks every 15 ticks from 15 to 600 pass
 * targets holding ZHOUDAOBUFF to ShangHaiLiuCheng1Procedure, with entity as the attacker, and add
 * SUIJIA. Each task reads world, the point and entity when it runs, not when it is queued.
 */
package net.veldenia.procedures;

import java.util.Comparator;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class Qiu4DanSheWuJiZhongFangKuaiShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double i = 0;
		double damageDelay = 0;
		// 1 * 300 * 2 is 600 passes; i starts at 0 and rises by one per pass, so the delays run 1,
		// 2, ..., 600, one task per tick.
		for (int index0 = 0; index0 < (1 * 300 * 2); index0++) {
			{
				final int _forEach = (int) (1 + i);
				final Vec3 _center = new Vec3(x, y, z);
				VeldeniaMod.queueServerWork(_forEach, () -> {
					// The box is a cube reaching 15 blocks from the point along each axis, not a
					// sphere; the filter accepts any entity, and the sort makes nearer targets get
					// processed first.
					for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(15), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
						// The caster passed in as entity is left out of its own area.
						if (entity != entityiterator) {
							// Duration in ticks is 300 * zhoudao_shijian_baifenbi *
							// (ZHOUDAOSHIJIANBAIFENBIBUFF amplifier + 1) + zhoudao_shijian +
							// ZHOUDAOSHIJIANBUFF amplifier * 10, cast to int; an absent effect
							// counts as amplifier 0, and 20 * 2 sets the amplifier to 40. Example:
							// 0.1, no buffs and 20 give 30 + 20 + 0 = 50 ticks.
							if (!(entityiterator instanceof LivingEntity _livEnt && _livEnt.level().isClientSide())) {
								if (entityiterator instanceof LivingEntity _entity)
									_entity.addEffect(new MobEffectInstance(MobEffects.WEAKNESS,
											(int) (300 * (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
													* ((entityiterator instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF) ? _livEnt
															.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0)
															+ 1)
													+ (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
													+ (entityiterator instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
															? _livEnt1.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
															: 0)
													* 10),
											20 * 2, true, true));
							}
							// JIN_LIAO uses the same duration formula and amplifier 40 as the
							// Weakness above, and both are applied again on every one of the 600
							// ticks.
							if (!(entityiterator instanceof LivingEntity _livEnt && _livEnt.level().isClientSide())) {
								if (entityiterator instanceof LivingEntity _entity)
									_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.JIN_LIAO,
											(int) (300 * (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
													* ((entityiterator instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF) ? _livEnt
															.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0)
															+ 1)
													+ (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
													+ (entityiterator instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
															? _livEnt1.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
															: 0)
													* 10),
											20 * 2, true, true));
							}
						}
					}
					// Runs at permission level 4 with output suppressed: 100 dust particles at the
					// point, spread 8 blocks per axis, speed 1, once per tick.
					if (world instanceof ServerLevel _serverLevel)
						_serverLevel.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _serverLevel, 4, "",
								Component.literal(""), _serverLevel.getServer(), null).withSuppressedOutput(),
								("particle " + ("minecraft:dust{color: [0.5,0.25,0.0], scale: 1.0}" + " ~ ~ ~ " + 8 + " " + 8 + " " + 8 + " " + 1 + " " + 100)));
				});
			}
			i = i + 1;
		}
		// 40 tasks at delays 15, 30, ..., 600, so the last pulse lands on the same tick as the
		// last effect task.
		for (int index1 = 0; index1 < 40; index1++) {
			{
				final int _forEach = (int) (15 + damageDelay);
				final Vec3 _center = new Vec3(x, y, z);
				VeldeniaMod.queueServerWork(_forEach, () -> {
					for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(15), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
						if (entity != entityiterator) {
							// Only targets holding ZHOUDAOBUFF reach the damage call; the value
							// passed is 0.7 times that effect's remaining duration, for example
							// 100 ticks left gives 70.0, along with the caster's and the target's
							// dahen_zhoudao.
							if ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOBUFF) : false)) {
								ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator,
										(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhoudao,
										(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhoudao,
										(entityiterator instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOBUFF)
												? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOBUFF).getDuration()
												: 0) * 1 * 0.7,
										"ZhouDao");
							}
							// SUIJIA lasts 20 / 2 = 10 ticks at amplifier 15; with pulses 15 ticks
							// apart, this code alone leaves a 5-tick gap between applications.
							if (!(entityiterator instanceof LivingEntity _livEnt && _livEnt.level().isClientSide())) {
								if (entityiterator instanceof LivingEntity _entity)
									_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.SUIJIA, 20 / 2, 15, true, true));
							}
						}
					}
				});
			}
			damageDelay = damageDelay + 15;
		}
	}
}
