/*
 * Runs one cast of a five-hit area kill move for an entity. The cast is allowed only when the
 * entity lacks the CHENMO effect and has at least 60 niantou. It then rolls for success, checks
 * the Gu layout in the kill-move slots and charges zhenyuan according to rank. On success it
 * announces the move, plays sounds, stacks an effect on the caster and queues a chain of delayed
 * hits on nearby entities through nested VeldeniaMod.queueServerWork lambdas. All per-entity
 * numbers live in the PLAYER_VARIABLES attachment, are read through getData and are followed by
 * markSyncDirty after each write. Damage is delegated to ShangHaiLiuCheng1Procedure, and every
 * outcome past the first gate costs 60 niantou.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.VeldeniaMod;
import net.veldenia.entity.YudaosanzhuanshazhaotexiaoEntity;
import net.veldenia.init.VeldeniaModEntities;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Holds no state of its own; everything the cast reads or changes sits in the entity's
 * PLAYER_VARIABLES data or in the world.
 */
public class Yijiezhenxinbo5Procedure {
	/**
	 * Here entity is the caster, and x, y, z is the cast point. That point is the centre for the
	 * target searches, every sound, the particles and the spawned effect entity, while knockback
	 * uses the caster's live position.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Non-living entities pass the CHENMO test because the negated pattern match is true for
		// them. Requiring niantou of at least 60 means the unconditional deduction of 60 at the
		// end never takes it below zero.
		if (!(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO)) && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou >= 60) {
			// Math.random returns a value in [0, 1), so success has chance 0.9 plus 0.01 per
			// liupai_yudao point. At liupai_yudao 5 that is 0.95, and from 10 upward the roll
			// cannot fail.
			if (Math.random() <= 0.9 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yudao * 0.01) {
				// one of the four kill-move slots must hold exactly this Gu layout, or the entity is tagged gushi
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong1.getItem() == VeldeniaModItems.YIJIEGU.get() ? true : false)
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong2.getItem() == VeldeniaModItems.DIEJIEGU.get() ? true : false)
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong3.getItem() == VeldeniaModItems.SANZHUANYUMAOGU.get() ? true : false)
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong4.getItem() == Blocks.AIR.asItem() ? true : false)
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong5.getItem() == VeldeniaModItems.QIJIEGU.get() ? true : false)
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong6.getItem() == Blocks.AIR.asItem() ? true : false)
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong7.getItem() == VeldeniaModItems.SANZHUANYUMAOGU.get() ? true : false)
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong8.getItem() == Blocks.AIR.asItem() ? true : false)
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong9.getItem() == VeldeniaModItems.XIMOGU.get() ? true : false)
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong10.getItem() == Blocks.AIR.asItem() ? true : false)
						|| (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong1.getItem() == VeldeniaModItems.YIJIEGU.get() ? true : false)
								&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong2.getItem() == VeldeniaModItems.DIEJIEGU.get() ? true : false)
								&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong3.getItem() == VeldeniaModItems.SANZHUANYUMAOGU.get() ? true : false)
								&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong4.getItem() == Blocks.AIR.asItem() ? true : false)
								&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong5.getItem() == VeldeniaModItems.QIJIEGU.get() ? true : false)
								&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong6.getItem() == Blocks.AIR.asItem() ? true : false)
								&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong7.getItem() == VeldeniaModItems.SANZHUANYUMAOGU.get() ? true : false)
								&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong8.getItem() == Blocks.AIR.asItem() ? true : false)
								&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong9.getItem() == VeldeniaModItems.XIMOGU.get() ? true : false)
								&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong10.getItem() == Blocks.AIR.asItem() ? true : false)
								|| (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong1.getItem() == VeldeniaModItems.YIJIEGU.get() ? true : false)
										&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong2.getItem() == VeldeniaModItems.DIEJIEGU.get() ? true : false)
										&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong3.getItem() == VeldeniaModItems.SANZHUANYUMAOGU.get() ? true : false)
										&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong4.getItem() == Blocks.AIR.asItem() ? true : false)
										&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong5.getItem() == VeldeniaModItems.QIJIEGU.get() ? true : false)
										&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong6.getItem() == Blocks.AIR.asItem() ? true : false)
										&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong7.getItem() == VeldeniaModItems.SANZHUANYUMAOGU.get() ? true : false)
										&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong8.getItem() == Blocks.AIR.asItem() ? true : false)
										&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong9.getItem() == VeldeniaModItems.XIMOGU.get() ? true : false)
										&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong10.getItem() == Blocks.AIR.asItem() ? true : false)
										|| (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong1.getItem() == VeldeniaModItems.YIJIEGU.get() ? true : false)
												&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong2.getItem() == VeldeniaModItems.DIEJIEGU.get() ? true : false)
												&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong3.getItem() == VeldeniaModItems.SANZHUANYUMAOGU.get() ? true : false)
												&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong4.getItem() == Blocks.AIR.asItem() ? true : false)
												&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong5.getItem() == VeldeniaModItems.QIJIEGU.get() ? true : false)
												&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong6.getItem() == Blocks.AIR.asItem() ? true : false)
												&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong7.getItem() == VeldeniaModItems.SANZHUANYUMAOGU.get() ? true : false)
												&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong8.getItem() == Blocks.AIR.asItem() ? true : false)
												&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong9.getItem() == VeldeniaModItems.XIMOGU.get() ? true : false)
												&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong10.getItem() == Blocks.AIR.asItem() ? true : false)
												|| entity.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("veldenia:gushi"))) == true) {
					// essence cost shrinks with the user's rank and stage
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 823000 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
							* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96)) {
						{
							// The cost is recomputed here from fresh getData reads instead of
							// reusing the checked value, so the check and the deduction must be
							// edited together. Math.pow makes the arithmetic double. With zhuanshu
							// 0 the divisor is 0.0, the cost is positive infinity and the check
							// fails for any finite zhenyuan.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Worked cost for zhuanshu 3 and jieduan 1: 2^(1+12) = 8192, times 3
							// times 3 over 96 gives 768, so 823000 / 768 ≈ 1071.6 zhenyuan is
							// removed.
							_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - 823000 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
									* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96);
							_vars.markSyncDirty();
						}
						// On the client the animation starts locally.
						if (world.isClientSide()) {
							SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong10", false);
						}
						// On the server the animation is sent to every player in the caster's
						// dimension with the caster's entity id, so clients can play it on that
						// entity.
						if (!world.isClientSide() && entity instanceof Player) {
							PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong10", entity.getId(), false));
						}
						{
							// The box is the cast point inflated by 25 on every axis, a 51-block
							// cube. Each player inside gets the move's name in chat, nearest
							// first.
							final Vec3 _center = new Vec3(x, y, z);
							List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(25), e -> true).stream().sorted(Comparator.comparingDouble(_ent -> _ent.distanceToSqr(_center)))
									.toList();
							for (Entity entityiterator : _entfound) {
								if (entityiterator instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("凡道杀招-移界震心波!"), false);
							}
						}
						// On the server, playSound with a null player sends the sound to nearby
						// clients, while the client branch plays it only for itself. Every sound
						// below follows the same pattern.
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:kongjianwenluanshengji1")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:kongjianwenluanshengji1")), SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						// A second sound follows, queued to run 10 ticks later.
						VeldeniaMod.queueServerWork(10, () -> {
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:jiegoufashe1")), SoundSource.NEUTRAL, 1, 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:jiegoufashe1")), SoundSource.NEUTRAL, 1, 1, false);
								}
							}
						});
						// Stacks the effect on the caster: the new amplifier is 1 plus the current
						// one, or 1 when the effect is absent. A first cast therefore gives 1, and
						// a second cast within the 60-tick duration gives 2.
						if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU, 60, 1 + (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)
									? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
									: 0), true, true));
						// The spawned effect entity is excluded from the target search below, so
						// it is never hit.
						if (world instanceof ServerLevel _serverLevel) {
							Entity entityToSpawn = VeldeniaModEntities.YUDAOSANZHUANSHAZHAOTEXIAO.get().spawn(_serverLevel, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
							if (entityToSpawn != null) {
								entityToSpawn.setDeltaMovement(0, 0, 0);
							}
						}
						{
							// Targets are searched in a 9-block cube, inflate 4, around the cast
							// point.
							final Vec3 _center = new Vec3(x, y, z);
							List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(4), e -> true).stream().sorted(Comparator.comparingDouble(_ent -> _ent.distanceToSqr(_center)))
									.toList();
							for (Entity entityiterator : _entfound) {
								// Skips dropped items, arrows, effect entities and any entity
								// whose display name text equals the caster's, which excludes the
								// caster itself and also any namesake.
								if (!(entityiterator.getDisplayName().getString().equals(entity.getDisplayName().getString()) || (entityiterator instanceof ItemEntity) || (entityiterator instanceof Arrow)
										|| (entityiterator instanceof YudaosanzhuanshazhaotexiaoEntity))) {
									// Particles are sent once per target and always at the cast
									// point, so three targets give three bursts of 100 in the same
									// place.
									if (world instanceof ServerLevel _level)
										_level.sendParticles(VeldeniaModParticleTypes.YUDAOLIFANGTILIZI.get(), x, y, z, 100, 7, 3, 7, 0.01);
									// a chain of delayed hits, each 15 ticks after the previous one
									VeldeniaMod.queueServerWork(1, () -> {
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												_level.playSound(null, BlockPos.containing(x, y, z),
														BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:jiegoufangkuaizhuangjiyinxiao")), SoundSource.NEUTRAL, 1, 1);
											} else {
												_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:jiegoufangkuaizhuangjiyinxiao")), SoundSource.NEUTRAL, 1, 1,
														false);
											}
										}
										// The amplifier comes from the caster's effect, not the
										// target's. Right after a first cast the caster holds 1,
										// so this target gets 2.
										if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
											_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU, 60, 1 + (entity instanceof LivingEntity _livEnt
													&& _livEnt.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU) ? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier() : 0), true,
													true));
										// First of five hits, at 1, 16, 31, 46 and 61 ticks after
										// the cast, with values 500, 150, 500, 150, 500 (1800 in
										// total). Each hit passes the caster's and the target's
										// daohen_yudao along with the tag "YuDao".
										ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yudao,
												entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yudao, 500, "YuDao");
										// Each later hit is queued inside the previous lambda, so
										// the order is fixed and every 15-tick delay counts from
										// the hit before it.
										VeldeniaMod.queueServerWork(15, () -> {
											if (world instanceof Level _level) {
												if (!_level.isClientSide()) {
													_level.playSound(null, BlockPos.containing(x, y, z),
															BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:jiegoufangkuaizhuangjiyinxiao")), SoundSource.NEUTRAL, 1, 1);
												} else {
													_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:jiegoufangkuaizhuangjiyinxiao")), SoundSource.NEUTRAL,
															1, 1, false);
												}
											}
											// Targets with zhuanshu below 4 get their velocity
											// replaced by half the offset from the caster's
											// current position. For example, a target 2 blocks
											// east of the caster gets a velocity of 1 block per
											// tick east.
											if (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu < 4) {
												entityiterator.setDeltaMovement(
														new Vec3(-1 * (entity.getX() - entityiterator.getX()) * 0.5, -1 * (entity.getY() - entityiterator.getY()) * 0.5, -1 * (entity.getZ() - entityiterator.getZ()) * 0.5));
											}
											// Second hit, value 150, applied after the knockback.
											ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yudao,
													entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yudao, 150, "YuDao");
											VeldeniaMod.queueServerWork(15, () -> {
												if (world instanceof Level _level) {
													if (!_level.isClientSide()) {
														_level.playSound(null, BlockPos.containing(x, y, z),
																BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:jiegoufangkuaizhuangjiyinxiao")), SoundSource.NEUTRAL, 1,
																1);
													} else {
														_level.playLocalSound(x, y, z,
																BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:jiegoufangkuaizhuangjiyinxiao")), SoundSource.NEUTRAL, 1, 1, false);
													}
												}
												// Second stack on this target, again taking the
												// caster's amplifier as it stands at this moment.
												if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
													_entity
															.addEffect(new MobEffectInstance(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU, 60,
																	1 + (entity instanceof LivingEntity _livEnt
																			&& _livEnt.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)
																					? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
																					: 0),
																	true, true));
												// Third hit, value 500.
												ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yudao,
														entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yudao, 500, "YuDao");
												VeldeniaMod.queueServerWork(15, () -> {
													if (world instanceof Level _level) {
														if (!_level.isClientSide()) {
															_level.playSound(null, BlockPos.containing(x, y, z),
																	BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:jiegoufangkuaizhuangjiyinxiao")),
																	SoundSource.NEUTRAL, 1, 1);
														} else {
															_level.playLocalSound(x, y, z,
																	BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:jiegoufangkuaizhuangjiyinxiao")),
																	SoundSource.NEUTRAL, 1, 1, false);
														}
													}
													// In this fourth hit the damage comes before the
													// knockback, the reverse of the order in the second
													// hit.
													ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yudao,
															entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yudao, 150, "YuDao");
													if (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu < 4) {
														entityiterator.setDeltaMovement(new Vec3(-1 * (entity.getX() - entityiterator.getX()) * 0.5, -1 * (entity.getY() - entityiterator.getY()) * 0.5,
																-1 * (entity.getZ() - entityiterator.getZ()) * 0.5));
													}
													// The fifth step is queued 15 ticks after the
													// fourth.
													VeldeniaMod.queueServerWork(15, () -> {
														if (world instanceof Level _level) {
															if (!_level.isClientSide()) {
																_level.playSound(null, BlockPos.containing(x, y, z),
																		BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:jiegoufangkuaizhuangjiyinxiao")),
																		SoundSource.NEUTRAL, 1, 1);
															} else {
																_level.playLocalSound(x, y, z,
																		BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:jiegoufangkuaizhuangjiyinxiao")),
																		SoundSource.NEUTRAL, 1, 1, false);
															}
														}
														// By this time the caster's 60-tick effect may have
														// run out. In that case the bonus is 0 and the
														// target gets amplifier 1.
														if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
															_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU, 60,
																	1 + (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)
																			? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
																			: 0),
																	true, true));
														// Final hit, value 500, with no knockback after it.
														ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yudao,
																entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yudao, 500, "YuDao");
													});
												});
											});
										});
									});
								}
							}
						}
						// Only casters with zhuanshu 3 gain liupai_yudao from a paid cast, 10 at a
						// time while it is below 500. The highest reachable value is therefore
						// 509, reached from 499. This gain also raises the success chance of later
						// rolls.
						if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yudao < 500) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_yudao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yudao + 10;
								_vars.markSyncDirty();
							}
						}
					} else {
						// Not enough zhenyuan: nothing is charged apart from the niantou deducted
						// below.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("真元不足无法催动杀招!!!"), false);
					}
				} else {
					// Reached when no slot matches the layout and the entity type lacks the gushi
					// tag.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("蛊虫缺少!无法催动杀招!"), false);
				}
			} else {
				// Failed roll: the message goes only to players.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("杀招催动失败"), false);
				// Every failed caster takes 60 damage of the fell-out-of-world type, on top of
				// losing niantou.
				entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.FELL_OUT_OF_WORLD)), 60);
			}
			{
				// Runs on every outcome past the first gate: success, failed roll, missing Gu and
				// missing zhenyuan.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou - 60;
				_vars.markSyncDirty();
			}
		}
	}
}
