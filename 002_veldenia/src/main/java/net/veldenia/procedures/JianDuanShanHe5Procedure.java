/*
 * Runs one activation of a staged ability for an entity, using the niantou, zhenyuan, jieduan,
 * zhuanshu and ShaZhao slot fields of its PLAYER_VARIABLES data. A chain of guards decides the
 * outcome: blocking status effects, a niantou floor, a zhenyuan cost, a random roll and a slot
 * loadout check. On success, zhenyuan is spent and several steps run at once: an animation,
 * sounds, a chat broadcast and a dao-mark gain. Queued server tasks then spawn two arrow-based
 * projectiles, play further sounds, apply an effect and call JianDuanShanHe8Procedure. The two
 * private helpers only build those projectiles and the arrow stack they carry.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.VeldeniaMod;
import net.veldenia.entity.JianDuanShanHe7Entity;
import net.veldenia.entity.JianduanshanhetanshewuEntity;
import net.veldenia.init.VeldeniaModEntities;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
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
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class JianDuanShanHe5Procedure {

	/**
	 * The queued lambdas capture world, entity and the passed x, y, z. Each later sound plays at
	 * these original coordinates, while each projectile spawns wherever the entity is when its
	 * task runs.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// Returns before any data is read, so a null entity costs nothing and produces no message.
		if (entity == null)
			return;
		double gao = 0;
		double kuan = 0;
		double chang = 0;
		double Y_1 = 0;
		double X_1 = 0;
		double Z_1 = 0;
		double CS = 0;
		double Bian_Chang = 0;
		double X = 0;
		double Y = 0;
		double Z = 0;
		// The then-branch is deliberately empty. An entity with either CHENMO effect gets no cast,
		// no cost and no message.
		if ((entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(VeldeniaModMobEffects.CHENMO_0))
				|| (entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.CHENMO))) {
		} else {
			// Below 70 niantou the call ends silently. A zhenyuan shortfall, by contrast, sends a
			// message.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou >= 70) {
				// Cost is 1.57368e7 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96), computed in
				// double. For example, zhuanshu 4 and jieduan 1 give 2^17 · 12 / 96 = 16384, so
				// the cost is about 960.5. With zhuanshu 0 the divisor is 0.0 and the cost becomes
				// positive infinity, so this check fails for any finite zhenyuan.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 1.57368e7 / ((Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3
						/ 96)) {
					// Math.random() lies in [0, 1), so the success chance is (70 +
					// liupai_liandao)%. That is 70% at 0, and certain once liupai_liandao reaches
					// 30.
					if (Math.random() <= (70 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao) * 0.01) {
						// && binds tighter than ||, so each ShaZhaoN group is its own ten-slot
						// match. Any one of the four groups passing is enough. Slots 5, 8, 9 and
						// 10 must hold air, so an extra gu there breaks the match. Entities whose
						// type is in the veldenia:gushi tag skip the slot check entirely.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong1.getItem() == VeldeniaModItems.JIANQIGU.get() ? 1 : 0) == 1
								&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong2.getItem() == VeldeniaModItems.FEN_JIAN_GU_2.get() ? 1 : 0) == 1
								&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong3.getItem() == VeldeniaModItems.JIAN_YING_GU.get() ? 1 : 0) == 1
								&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong4.getItem() == VeldeniaModItems.JIAN_YING_GU.get() ? 1 : 0) == 1
								&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong5.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
								&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong6.getItem() == VeldeniaModItems.FEN_JIAN_GU.get() ? 1 : 0) == 1
								&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong7.getItem() == VeldeniaModItems.FEN_JIAN_GU.get() ? 1 : 0) == 1
								&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong8.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
								&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong9.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
								&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong10.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
								|| (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong1.getItem() == VeldeniaModItems.JIANQIGU.get() ? 1 : 0) == 1
										&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong2.getItem() == VeldeniaModItems.FEN_JIAN_GU_2.get() ? 1 : 0) == 1
										&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong3.getItem() == VeldeniaModItems.JIAN_YING_GU.get() ? 1 : 0) == 1
										&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong4.getItem() == VeldeniaModItems.JIAN_YING_GU.get() ? 1 : 0) == 1
										&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong5.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
										&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong6.getItem() == VeldeniaModItems.FEN_JIAN_GU.get() ? 1 : 0) == 1
										&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong7.getItem() == VeldeniaModItems.FEN_JIAN_GU.get() ? 1 : 0) == 1
										&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong8.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
										&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong9.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
										&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong10.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
								|| (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong1.getItem() == VeldeniaModItems.JIANQIGU.get() ? 1 : 0) == 1
										&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong2.getItem() == VeldeniaModItems.FEN_JIAN_GU_2.get() ? 1 : 0) == 1
										&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong3.getItem() == VeldeniaModItems.JIAN_YING_GU.get() ? 1 : 0) == 1
										&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong4.getItem() == VeldeniaModItems.JIAN_YING_GU.get() ? 1 : 0) == 1
										&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong5.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
										&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong6.getItem() == VeldeniaModItems.FEN_JIAN_GU.get() ? 1 : 0) == 1
										&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong7.getItem() == VeldeniaModItems.FEN_JIAN_GU.get() ? 1 : 0) == 1
										&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong8.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
										&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong9.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
										&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong10.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
								|| (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong1.getItem() == VeldeniaModItems.JIANQIGU.get() ? 1 : 0) == 1
										&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong2.getItem() == VeldeniaModItems.FEN_JIAN_GU_2.get() ? 1 : 0) == 1
										&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong3.getItem() == VeldeniaModItems.JIAN_YING_GU.get() ? 1 : 0) == 1
										&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong4.getItem() == VeldeniaModItems.JIAN_YING_GU.get() ? 1 : 0) == 1
										&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong5.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
										&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong6.getItem() == VeldeniaModItems.FEN_JIAN_GU.get() ? 1 : 0) == 1
										&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong7.getItem() == VeldeniaModItems.FEN_JIAN_GU.get() ? 1 : 0) == 1
										&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong8.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
										&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong9.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
										&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong10.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1 || entity.getType().is(TagKey.create(net.minecraft.core.registries.Registries.ENTITY_TYPE, ResourceLocation.parse("veldenia:gushi")))) {
							{
								// Recomputes the same cost as the check above. Nothing between
								// them changes jieduan or zhuanshu, so exactly the checked amount
								// is subtracted and zhenyuan cannot go negative here.
								double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
										- 1.57368e7 / ((Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3
												/ 96);
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							// First stage, queued with delay 30: spawns a projectile and plays a
							// sound. Nothing here re-checks that the entity is still alive or has
							// not moved.
							VeldeniaMod.queueServerWork(30, () -> {
								{
									// Position and look direction are read when the task runs, not
									// when the cast started.
									Entity _shootFrom = entity;
									Level projectileLevel = _shootFrom.level();
									if (!projectileLevel.isClientSide()) {
										// Built with damage 0, silent, no fire and no crit
										// particles, and it cannot be picked up. The weapon stack
										// carries Knockback 1 and no Piercing.
										Projectile _entityToSpawn = initArrowProjectile(
												new JianDuanShanHe7Entity(VeldeniaModEntities.JIAN_DUAN_SHAN_HE_7.get(), 0, 0, 0, projectileLevel, createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity, 0, true,
												false, false, AbstractArrow.Pickup.DISALLOWED);
										_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
										// Speed 0 and inaccuracy 0 mean the projectile gets no
										// initial velocity along the look direction.
										_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 0, 0);
										projectileLevel.addFreshEntity(_entityToSpawn);
									}
								}
								// On the server, a null player makes the sound audible to everyone
								// nearby. On a client it only plays locally. The same pattern
								// repeats for every sound below.
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(x, y, z),
												BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:jianzhenchuxian")), SoundSource.NEUTRAL, 1, 1);
									} else {
										_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:jianzhenchuxian")), SoundSource.NEUTRAL, 1, 1, false);
									}
								}
							});
							// Second stage at delay 85 only plays a sound.
							VeldeniaMod.queueServerWork(85, () -> {
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(x, y, z),
												BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:xuli1.5")), SoundSource.NEUTRAL, 1, 1);
									} else {
										_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:xuli1.5")), SoundSource.NEUTRAL, 1, 1, false);
									}
								}
							});
							// Third stage at delay 90 runs JianDuanShanHe8Procedure, two sounds
							// and an effect right away. It also queues a second projectile.
							VeldeniaMod.queueServerWork(90, () -> {
								// This inner delay of 3 is queued only when the outer task runs,
								// so it counts from the 90 mark rather than from the cast.
								VeldeniaMod.queueServerWork(3, () -> {
									{
										Entity _shootFrom = entity;
										Level projectileLevel = _shootFrom.level();
										if (!projectileLevel.isClientSide()) {
											Projectile _entityToSpawn = initArrowProjectile(
													new JianduanshanhetanshewuEntity(VeldeniaModEntities.JIANDUANSHANHETANSHEWU.get(), 0, 0, 0, projectileLevel, createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity, 0, true,
													false, false, AbstractArrow.Pickup.DISALLOWED);
											_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
											// Unlike the first projectile, this one is launched at
											// speed 5 with inaccuracy 0 along the look direction.
											_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 5, 0);
											projectileLevel.addFreshEntity(_entityToSpawn);
										}
									}
								});
								// Called after the inner task is queued but before it runs, so
								// this procedure always runs ahead of the second projectile's
								// spawn.
								JianDuanShanHe8Procedure.execute(world, entity);
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(x, y, z),
												BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:judabaozhansheng")), SoundSource.NEUTRAL, 1, 1);
									} else {
										_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:judabaozhansheng")), SoundSource.NEUTRAL, 1, 1, false);
									}
								}
								// Applies SHIJIAOYAOHUANG for 40 ticks at amplifier 1, with
								// ambient off and particles hidden. It is applied on the server
								// only.
								if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
									_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.SHIJIAOYAOHUANG, 40, 1, false, false));
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(x, y, z),
												BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:bingshuangfeiren")), SoundSource.NEUTRAL, 1, 1);
									} else {
										_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:bingshuangfeiren")), SoundSource.NEUTRAL, 1, 1, false);
									}
								}
							});
							// On a client the animation starts locally. The server branch below
							// instead broadcasts it to every player in the entity's dimension, and
							// only when the entity is a Player.
							if (world.isClientSide()) {
								SetupAnimationsProcedure.setAnimationClientside((Player) entity, "qidaoshifadonghua7", false);
							}
							if (!world.isClientSide() && entity instanceof Player)
								PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("qidaoshifadonghua7", entity.getId(), false));
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z),
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1, false);
								}
							}
							Vec3 _center = new Vec3(x, y, z);
							// A zero-size box at the cast point inflated by 25 on every side gives
							// a 50-block cube. Every entity inside is collected, nearest first.
							List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(50 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
							for (Entity entityiterator : _entfound) {
								// Only players receive the cast announcement, and only on the
								// server side. Other entities in the box are skipped.
								if (entityiterator instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("凡道杀招-剑断山河!"), false);
							}
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z),
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")), SoundSource.NEUTRAL, 1, 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")), SoundSource.NEUTRAL, 1, 1, false);
								}
							}
							// Grants 20 dao marks per successful cast, only at zhuanshu exactly 4
							// and only while the total is under 1000. The check happens before
							// adding, so 990 becomes 1010 and then stops growing.
							if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao < 1000) {
								{
									double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao + 20;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
							}
						} else if (entity instanceof Player _player && !_player.level().isClientSide()) {
							// A failed slot check spends no zhenyuan and queues nothing. The
							// niantou deduction after this if/else still applies.
							_player.displayClientMessage(Component.literal("蛊虫缺少!无法催动杀招!"), false);
						}
					} else {
						// The roll failed. The full zhenyuan cost is still charged, and the entity
						// then takes 120 damage.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("杀招催动失败"), false);
						{
							double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
									- 1.57368e7 / ((Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3
											/ 96);
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						// The damage uses the out-of-world damage type looked up from the world's
						// registry. holderOrThrow throws if that type is absent.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.FELL_OUT_OF_WORLD)), 120);
					}
					{
						// Sits outside the roll's if/else, so 70 niantou is spent on every path
						// that passed the zhenyuan check: a full cast, a slot mismatch or a failed
						// roll. The earlier niantou >= 70 check keeps the result at zero or above.
						double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou - 70;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				} else {
					// Insufficient zhenyuan: only a message is sent. Neither niantou nor zhenyuan
					// changes.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("真元不足无法催动杀招!!!"), false);
				}
			}
		}
	}

	/**
	 * Configures a freshly constructed arrow and returns the same instance, so the caller can
	 * position, launch and add it to the level. The owner is set first so the projectile is
	 * attributed to the shooter.
	 */
	private static AbstractArrow initArrowProjectile(AbstractArrow entityToSpawn, Entity shooter, float damage, boolean silent, boolean fire, boolean particles, AbstractArrow.Pickup pickup) {
		entityToSpawn.setOwner(shooter);
		entityToSpawn.setBaseDamage(damage);
		if (silent) {
			entityToSpawn.setSilent(true);
		}
		if (fire) {
			// When fire is requested, the projectile burns for 100 seconds. Every call in this
			// class passes false.
			entityToSpawn.igniteForSeconds(100);
		}
		if (particles) {
			entityToSpawn.setCritArrow(true);
		}
		// Set directly on the field. DISALLOWED, as used here, keeps players from collecting the
		// projectile as an item.
		entityToSpawn.pickup = pickup;
		return entityToSpawn;
	}

	/**
	 * Builds the arrow stack that the projectile constructors take as their weapon. An enchantment
	 * is added only for a positive level, so 0 leaves the stack plain.
	 */
	private static ItemStack createArrowWeaponItemStack(Level level, int knockbackPower, byte piercingLevel) {
		ItemStack weapon = new ItemStack(Items.ARROW);
		if (knockbackPower > 0) {
			// Enchantments are resolved through the level's registry access. getOrThrow throws if
			// the enchantment is missing, and that would abort the queued task that built the
			// projectile.
			weapon.enchant(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.KNOCKBACK), knockbackPower);
		}
		if (piercingLevel > 0) {
			weapon.enchant(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.PIERCING), piercingLevel);
		}
		return weapon;
	}
}
