/*
 * Runs the same 600-tick area as a point-based effect, but centred on entity and excluding
 * sourceentity, with the centre read again each time a task runs so the area moves with entity.
 * Tasks on ticks 1 to 600 give living entities in range Weakness and JIN_LIAO and spawn particles.
 * Tasks every 15 ticks up to 600 damage ZHOUDAOBUFF holders through ShangHaiLiuCheng1Procedure,
 * with sourceentity as the attacker, and add SUIJIA. Because only sourceentity is skipped, entity
 * itself falls inside the area and takes the effects and damage too.
 */
package net.veldenia.procedures;

import java.util.Comparator;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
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

public class Qiu4DanSheWuJiZhongShiTiShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity) {
		// Both are required: entity gives the moving centre, and sourceentity is the one excluded
		// and credited with damage.
		if (entity == null || sourceentity == null)
			return;
		double i = 0;
		double damageDelay = 0;
		for (int index0 = 0; index0 < (1 * 300 * 2); index0++) {
			{
				// i goes 0 to 599, giving delays 1 through 600, one task per tick.
				final int _forEach = (int) (1 + i);
				VeldeniaMod.queueServerWork(_forEach, () -> {
					// follows the hit entity's current position
					final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
					// The cube reaches 15 blocks from the current centre along each axis, and
					// targets are visited nearest first.
					for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(15), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
						// Only sourceentity is skipped, so entity, standing at the centre, is
						// affected as well.
						if (sourceentity != entityiterator) {
							// Same formula as the Weakness above it: for example 0.2 with
							// ZHOUDAOSHIJIANBAIFENBIBUFF amplifier 1, zhoudao_shijian 0 and
							// ZHOUDAOSHIJIANBUFF amplifier 2 gives 300 * 0.2 * 2 + 0 + 20 = 140
							// ticks, at amplifier 40.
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
							// JIN_LIAO takes the identical duration and amplifier, re-applied on
							// each of the 600 ticks.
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
					// Both particle calls use the x, y, z passed in rather than _center, so the
					// particles stay at the starting point while the affected area follows entity;
					// this one emits 100 BBINGXUELIZI spread 8 per axis at speed 1.
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.BBINGXUELIZI.get(), x, y, z, 100, 8, 8, 8, 1);
					// The dust command runs at permission level 4 with suppressed output, 100
					// particles per tick at the same fixed point.
					if (world instanceof ServerLevel _serverLevel)
						_serverLevel.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _serverLevel, 4, "",
								Component.literal(""), _serverLevel.getServer(), null).withSuppressedOutput(),
								("particle " + ("minecraft:dust{color: [0.5,0.25,0.0], scale: 1.0}" + " ~ ~ ~ " + 8 + " " + 8 + " " + 8 + " " + 1 + " " + 100)));
				});
			}
			i = i + 1;
		}
		// 40 damage pulses at delays 15, 30, ..., 600, matching the end of the effect window.
		for (int index1 = 0; index1 < 40; index1++) {
			{
				final int _forEach = (int) (15 + damageDelay);
				VeldeniaMod.queueServerWork(_forEach, () -> {
					// The centre is taken from entity when the pulse runs, like in the effect
					// tasks.
					final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
					for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(15), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
						if (sourceentity != entityiterator) {
							// The damage value is 0.7 times the target's remaining ZHOUDAOBUFF
							// duration, with sourceentity's dahen_zhoudao as the attacker's value;
							// targets without the effect are not damaged.
							if ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOBUFF) : false)) {
								ShangHaiLiuCheng1Procedure.execute(world, sourceentity, entityiterator,
										(sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhoudao,
										(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhoudao,
										(entityiterator instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOBUFF)
												? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOBUFF).getDuration()
												: 0) * 1 * 0.7,
										"ZhouDao");
							}
							// SUIJIA is given for 10 ticks at amplifier 15 on each 15-tick pulse.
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
