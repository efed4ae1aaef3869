/*
 * Casts a combo move for one entity, gated in turn by the CHENMO effect, niantou, zhenyuan, a
 * random roll and a ten-slot gu loadout check. On success it pays zhenyuan, plays the
 * cuidongguchong4 animation, gives brief resistance, tells nearby players, and hurts everything
 * around the cast point through ShangHaiLiuCheng1Procedure three times: at once, after a queued
 * delay of 10 and after 20. Four Shuijian3Entity projectiles leave the caster at delays 40, 50, 60
 * and 70, built by the two private helpers. A second, smaller payment adds regeneration and rain
 * particles, and a SHUILONG_2 entity spawns at the cast point. All state is the PLAYER_VARIABLES
 * attachment, re-read through getData at each use, so a write is seen by every later check.
 */
package net.veldenia.procedures;

import java.util.Comparator;

import net.veldenia.VeldeniaMod;
import net.veldenia.entity.DaoGuangJianYingEntity;
import net.veldenia.entity.Shuijian3Entity;
import net.veldenia.entity.Shuilong2Entity;
import net.veldenia.init.VeldeniaModEntities;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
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
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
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

/**
 * Holds no state; each call works only from its arguments and the entity's attachment data.
 */
public class ShuilanglongxiProcedure {
	/**
	 * The position (x, y, z) is captured by every queued lambda, so delayed hits, sounds and
	 * particles land at the cast point even if the caster moves, while projectiles use the
	 * caster's position at the moment they fire.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity does nothing; every later step reads the entity's attachment data.
		if (entity == null)
			return;
		// Both gates fail with no message and no cost. The niantou needed falls as liupai_shuidao
		// rises: at 100 it is 30 - 10 = 20, and at 300 or more it is zero or below.
		if (!(entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false)
				&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou) >= (30 - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_shuidao) * 0.1))) {
			// The cost is 736800 divided by (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96). With
			// jieduan 1 and zhuanshu 1: 2^5 = 32, 32*1*3/96 = 1, cost 736800. With jieduan 1 and
			// zhuanshu 2: 2^9 = 512, 512*2*3/96 = 32, cost 23025. With zhuanshu 0 the divisor is
			// 0.0, the cost is Infinity and the check fails for any finite zhenyuan.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) >= (736800 / (Math.pow(2,
					((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4))
					* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu)
					* 3 / 96))) {
				// Math.random returns values below 1.0, so with liupai_shuidao at 1 or more the
				// bound reaches 1.0 and the roll cannot fail; at 0 it succeeds nine times in ten.
				if (Math.random() <= (0.9 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_shuidao) * 0.1)) {
					// && binds tighter than ||. The move is ready if any one of the four ShaZhao
					// loadouts matches all ten slots, empty slots included, or if the entity's
					// type is in the veldenia:gushi tag. A loadout with an extra gu in slot 4, 6,
					// 8 or 10 does not match.
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong1)
							.getItem() == VeldeniaModItems.SHUI_LONG_GU.get() ? 1 : 0) == 1
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong2)
									.getItem() == VeldeniaModItems.CHUN_YU_GU.get() ? 1 : 0) == 1
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong3)
									.getItem() == VeldeniaModItems.SHUI_BI_GU.get() ? 1 : 0) == 1
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong4)
									.getItem() == (Blocks.AIR).asItem() ? 1 : 0) == 1
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong5)
									.getItem() == VeldeniaModItems.LUO_XUAN_SHUI_JIAN_GU.get() ? 1 : 0) == 1
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong6)
									.getItem() == (Blocks.AIR).asItem() ? 1 : 0) == 1
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong7)
									.getItem() == VeldeniaModItems.SHUI_GUANG_GU.get() ? 1 : 0) == 1
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong8)
									.getItem() == (Blocks.AIR).asItem() ? 1 : 0) == 1
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong9)
									.getItem() == VeldeniaModItems.SHUI_LAO_GU.get() ? 1 : 0) == 1
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong10)
									.getItem() == (Blocks.AIR).asItem() ? 1 : 0) == 1
							|| ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong1)
									.getItem() == VeldeniaModItems.SHUI_LONG_GU.get() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong2)
											.getItem() == VeldeniaModItems.CHUN_YU_GU.get() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong3)
											.getItem() == VeldeniaModItems.SHUI_BI_GU.get() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong4)
											.getItem() == (Blocks.AIR).asItem() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong5)
											.getItem() == VeldeniaModItems.LUO_XUAN_SHUI_JIAN_GU.get() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong6)
											.getItem() == (Blocks.AIR).asItem() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong7)
											.getItem() == VeldeniaModItems.SHUI_GUANG_GU.get() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong8)
											.getItem() == (Blocks.AIR).asItem() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong9)
											.getItem() == VeldeniaModItems.SHUI_LAO_GU.get() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong10)
											.getItem() == (Blocks.AIR).asItem() ? 1 : 0) == 1
							|| ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong1)
									.getItem() == VeldeniaModItems.SHUI_LONG_GU.get() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong2)
											.getItem() == VeldeniaModItems.CHUN_YU_GU.get() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong3)
											.getItem() == VeldeniaModItems.SHUI_BI_GU.get() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong4)
											.getItem() == (Blocks.AIR).asItem() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong5)
											.getItem() == VeldeniaModItems.LUO_XUAN_SHUI_JIAN_GU.get() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong6)
											.getItem() == (Blocks.AIR).asItem() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong7)
											.getItem() == VeldeniaModItems.SHUI_GUANG_GU.get() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong8)
											.getItem() == (Blocks.AIR).asItem() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong9)
											.getItem() == VeldeniaModItems.SHUI_LAO_GU.get() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong10)
											.getItem() == (Blocks.AIR).asItem() ? 1 : 0) == 1
							|| ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong1)
									.getItem() == VeldeniaModItems.SHUI_LONG_GU.get() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong2)
											.getItem() == VeldeniaModItems.CHUN_YU_GU.get() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong3)
											.getItem() == VeldeniaModItems.SHUI_BI_GU.get() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong4)
											.getItem() == (Blocks.AIR).asItem() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong5)
											.getItem() == VeldeniaModItems.LUO_XUAN_SHUI_JIAN_GU.get() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong6)
											.getItem() == (Blocks.AIR).asItem() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong7)
											.getItem() == VeldeniaModItems.SHUI_GUANG_GU.get() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong8)
											.getItem() == (Blocks.AIR).asItem() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong9)
											.getItem() == VeldeniaModItems.SHUI_LAO_GU.get() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong10)
											.getItem() == (Blocks.AIR).asItem() ? 1 : 0) == 1
							|| entity.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("veldenia:gushi")))) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Pays the same cost tested on the outer check, so zhenyuan stays at
							// or above zero here.
							_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) - (736800 / (Math.pow(2,
									((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4))
									* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu)
									* 3 / 96));
							// Each write to the attachment in this method is followed by
							// markSyncDirty on the same object.
							_vars.markSyncDirty();
						}
						// On the client the entity is cast to Player to start the animation
						// locally.
						if (world.isClientSide()) {
							SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong4", false);
						}
						// The server side sends the same animation to every player in the caster's
						// dimension, with the caster's entity id so each client plays it on the
						// right entity.
						if (!world.isClientSide() && entity instanceof Player) {
							PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
									new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong4", entity.getId(), false));
						}
						// Resistance lasts 20 ticks at amplifier 5 and carries no particles or
						// icon because both flags are false.
						if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 20, 5, false, false));
						{
							Vec3 _center = new Vec3(x, y, z);
							// inflate(25) makes a box 50 blocks on a side around the cast point,
							// not a sphere, so players near its corners, about 43 blocks away,
							// also get the message; sorting by squared distance only fixes the
							// order they are told in.
							for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(25), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
								if (entityiterator instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("\u51E1\u9053\u6740\u62DB-\u6C34\u6D6A\u9F99\u606F!"), false);
							}
						}
						{
							Vec3 _center = new Vec3(x, y, z);
							for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(30), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
								// Targets are filtered by display name string, which skips the
								// caster and also any other entity whose shown name matches it,
								// for example other mobs of the same type with default names when
								// the caster is a mob. Item entities, plain Arrows,
								// DaoGuangJianYingEntity and Shuilong2Entity are never hit.
								if (!(entityiterator.getDisplayName().getString()).equals(entity.getDisplayName().getString()) && !(entityiterator instanceof DaoGuangJianYingEntity)
										&& !(entityiterator instanceof ItemEntity) && !(entityiterator instanceof Arrow) && !(entityiterator instanceof Shuilong2Entity)) {
									// Passes the caster's and target's daohen_shuidao and a fixed
									// amount of 150 with the ShuiDao type; this first hit happens
									// in the same call as the cast.
									ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator,
											(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_shuidao), (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_shuidao),
											(15 * 10), "ShuiDao");
								}
							}
						}
						// The second hit of 150 and the longjiao sound are queued 10 after the
						// cast, with the box rebuilt then so entities that arrive later are hit
						// too.
						VeldeniaMod.queueServerWork(10, () -> {
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									// With a null player the server plays the sound to everyone
									// nearby, including the caster; the client branch plays it
									// only locally.
									_level.playSound(null, BlockPos.containing(x, y, z),
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:longjiao")), SoundSource.NEUTRAL, 1, 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:longjiao")), SoundSource.NEUTRAL, 1, 1, false);
								}
							}
							{
								Vec3 _center = new Vec3(x, y, z);
								for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(30), e -> true).stream()
										.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
									// Same filter as the first hit; the display name is read again
									// when the work runs, so a renamed caster would not be
									// skipped.
									if (!(entityiterator.getDisplayName().getString()).equals(entity.getDisplayName().getString()) && !(entityiterator instanceof DaoGuangJianYingEntity)
											&& !(entityiterator instanceof ItemEntity) && !(entityiterator instanceof Arrow) && !(entityiterator instanceof Shuilong2Entity)) {
										ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator,
												(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_shuidao), (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_shuidao),
												(15 * 10), "ShuiDao");
									}
								}
							}
						});
						// After 20 this block first queues the projectile chain and then, in the
						// same run, deals the third and largest hit.
						VeldeniaMod.queueServerWork(20, () -> {
							// Queued from inside the delay-20 task, so the first projectile fires
							// at 20 + 20 = 40; each later one is queued from the one before,
							// giving 50, 60 and 70.
							VeldeniaMod.queueServerWork(20, () -> {
								{
									// The caster is read at fire time, so the projectile starts
									// from wherever the caster then stands.
									Entity _shootFrom = entity;
									Level projectileLevel = _shootFrom.level();
									if (!projectileLevel.isClientSide()) {
										// Only the server spawns projectiles; a new weapon stack
										// with knockback 1 is built for each shot.
										Projectile _entityToSpawn = initArrowProjectile(
												new Shuijian3Entity(VeldeniaModEntities.SHUIJIAN_3.get(), 0, 0, 0, projectileLevel, createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity,
												(float) (0 * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_shuidao) * 0.001)
														* (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
																? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																: 0) + 1)),
												true, false, false, AbstractArrow.Pickup.DISALLOWED);
										// Starts 0.1 below eye height so the projectile leaves
										// from about the caster's face.
										_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
										// Velocity 1 along the look vector with zero inaccuracy,
										// so every shot in the chain follows the caster's aim
										// exactly.
										_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1f, 0f);
										projectileLevel.addFreshEntity(_entityToSpawn);
									}
								}
								// Second projectile, 10 after the first.
								VeldeniaMod.queueServerWork(10, () -> {
									{
										Entity _shootFrom = entity;
										Level projectileLevel = _shootFrom.level();
										if (!projectileLevel.isClientSide()) {
											Projectile _entityToSpawn = initArrowProjectile(
													new Shuijian3Entity(VeldeniaModEntities.SHUIJIAN_3.get(), 0, 0, 0, projectileLevel, createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity,
													(float) (0 * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_shuidao) * 0.001)
															* (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
																	? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																	: 0) + 1)),
													true, false, false, AbstractArrow.Pickup.DISALLOWED);
											_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
											_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1f, 0f);
											projectileLevel.addFreshEntity(_entityToSpawn);
										}
									}
									// Third projectile, 10 after the second.
									VeldeniaMod.queueServerWork(10, () -> {
										{
											Entity _shootFrom = entity;
											Level projectileLevel = _shootFrom.level();
											if (!projectileLevel.isClientSide()) {
												Projectile _entityToSpawn = initArrowProjectile(
														new Shuijian3Entity(VeldeniaModEntities.SHUIJIAN_3.get(), 0, 0, 0, projectileLevel, createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity,
														(float) (0 * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_shuidao) * 0.001)
																* (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
																		? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																		: 0) + 1)),
														true, false, false, AbstractArrow.Pickup.DISALLOWED);
												_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
												_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1f, 0f);
												projectileLevel.addFreshEntity(_entityToSpawn);
											}
										}
										// Fourth and last projectile; nothing is queued after it.
										VeldeniaMod.queueServerWork(10, () -> {
											{
												Entity _shootFrom = entity;
												Level projectileLevel = _shootFrom.level();
												if (!projectileLevel.isClientSide()) {
													Projectile _entityToSpawn = initArrowProjectile(
															new Shuijian3Entity(VeldeniaModEntities.SHUIJIAN_3.get(), 0, 0, 0, projectileLevel, createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity,
															(float) (0 * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_shuidao) * 0.001)
																	* (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
																			? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
																			: 0) + 1)),
															true, false, false, AbstractArrow.Pickup.DISALLOWED);
													_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
													_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1f, 0f);
													projectileLevel.addFreshEntity(_entityToSpawn);
												}
											}
										});
									});
								});
							});
							{
								Vec3 _center = new Vec3(x, y, z);
								for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(30), e -> true).stream()
										.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
									if (!(entityiterator.getDisplayName().getString()).equals(entity.getDisplayName().getString()) && !(entityiterator instanceof DaoGuangJianYingEntity)
											&& !(entityiterator instanceof ItemEntity) && !(entityiterator instanceof Arrow) && !(entityiterator instanceof Shuilong2Entity)) {
										// Third hit, queued 20 after the cast, with amount 200
										// instead of 150; the four projectiles come after it.
										ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator,
												(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_shuidao), (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_shuidao),
												(20 * 10), "ShuiDao");
									}
								}
							}
						});
						// The second payment is tested against zhenyuan left after the main cost,
						// so it needs 736800 + 54000 units of that scale in all. With jieduan 1
						// and zhuanshu 1 the divisor is 1 and this part costs 54000; when it is
						// short the cast still goes ahead without this part.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) >= (54000 / (Math.pow(2,
								((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4))
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu)
								* 3 / 96))) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) - (54000 / (Math.pow(2,
										((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4))
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu)
										* 3 / 96));
								_vars.markSyncDirty();
							}
							// The guchong_cuidong_2 sound plays at once, not queued.
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z),
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
								}
							}
							{
								Vec3 _center = new Vec3(x, y, z);
								for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(4), e -> true).stream()
										.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
									// The regeneration is added to the caster, once for each
									// entity found within the 4-block box. Its amplifier is 2*(1 +
									// daohen_shuidao*0.001)*(WEI_LI_FAN_BEI amplifier + 1), cut to
									// int: daohen 500 with no WEI_LI_FAN_BEI gives 2*1.5*1 = 3,
									// and with WEI_LI_FAN_BEI amplifier 1 gives 6.
									if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
										_entity.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 200, (int) (2 * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_shuidao) * 0.001)
												* (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
														? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
														: 0) + 1)),
												false, false));
								}
							}
							// 2000 rain particles spread 8 blocks on each axis at speed 0.05; only
							// a ServerLevel can send them, so nothing shows when this runs on a
							// client.
							if (world instanceof ServerLevel _level)
								_level.sendParticles(ParticleTypes.RAIN, x, y, z, 2000, 8, 8, 8, 0.05);
							// The same burst repeats 10 later for a longer shower.
							VeldeniaMod.queueServerWork(10, () -> {
								if (world instanceof ServerLevel _level)
									_level.sendParticles(ParticleTypes.RAIN, x, y, z, 2000, 8, 8, 8, 0.05);
							});
						}
						if (world instanceof ServerLevel _level) {
							// The spawn sits outside the second-payment branch, so it happens on
							// every successful cast; a null result means the spawn did not go
							// through and is skipped.
							Entity entityToSpawn = VeldeniaModEntities.SHUILONG_2.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
							if (entityToSpawn != null) {
								// Clears any starting motion so the spawned entity stays at the
								// cast point.
								entityToSpawn.setDeltaMovement(0, 0, 0);
							}
						}
						// Only zhuanshu exactly 3 gains liupai_shuidao from casting.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == (3.0)) {
							// The check is before the add, so a value of 499 becomes 504; growth
							// stops once it reaches 500.
							if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_shuidao) < 500) {
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.liupai_shuidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_shuidao) + 5;
									_vars.markSyncDirty();
								}
							}
						}
					} else {
						// Loadout check failed: only a message, no zhenyuan cost and no effects,
						// but niantou is still reduced below.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u86CA\u866B\u7F3A\u5C11!\u65E0\u6CD5\u50AC\u52A8\u6740\u62DB!"), false);
					}
				} else {
					// Failed roll: the player is told, then pays the full cost and takes damage.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u6740\u62DB\u50AC\u52A8\u5931\u8D25"), false);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Same formula and cost as on success; the outer check ensures zhenyuan
						// covers it.
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) - (736800 / (Math.pow(2,
								((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4))
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu)
								* 3 / 96));
						_vars.markSyncDirty();
					}
					// 20 damage of the fell-out-of-world type.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.FELL_OUT_OF_WORLD)), 20);
				}
				{
					// Runs after success, a failed loadout check and a failed roll alike, and
					// takes a flat 50 niantou even though the gate above only needed 30 or less;
					// niantou can go negative.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou) - (50);
					_vars.markSyncDirty();
				}
			} else {
				// Not enough zhenyuan: a message only, and niantou is left as it was.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u771F\u5143\u4E0D\u8DB3\u65E0\u6CD5\u50AC\u52A8\u6740\u62DB!!!"), false);
			}
		}
	}

	/**
	 * Sets owner, base damage and pickup rule on the given arrow and returns that same object.
	 * Each flag switches on one setting: dealsDamage makes it silent, igniteFire sets it burning
	 * for 100 seconds, shouldPierceArmor marks it as a critical arrow.
	 */
	private static AbstractArrow initArrowProjectile(AbstractArrow entityToSpawn, Entity shooter, float damage, boolean dealsDamage, boolean igniteFire, boolean shouldPierceArmor,
			AbstractArrow.Pickup pickupRule) {
		// The owner is the caster, so hits are credited to it.
		entityToSpawn.setOwner(shooter);
		entityToSpawn.setBaseDamage(damage);
		if (dealsDamage)
			entityToSpawn.setSilent(true);
		if (igniteFire)
			entityToSpawn.igniteForSeconds(100);
		if (shouldPierceArmor)
			entityToSpawn.setCritArrow(true);
		// Callers here pass DISALLOWED, so players cannot pick the projectiles up.
		entityToSpawn.pickup = pickupRule;
		return entityToSpawn;
	}

	/**
	 * Builds a plain arrow stack used as the projectile's weapon item; each enchantment is added
	 * only when its level is above zero.
	 */
	private static ItemStack createArrowWeaponItemStack(Level world, int knockbackAmount, byte punchAmount) {
		ItemStack stack = new ItemStack(Items.ARROW);
		// lookupOrThrow and getOrThrow throw if the enchantment registry or entry is absent
		// instead of returning null.
		if (knockbackAmount > 0)
			stack.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.KNOCKBACK), knockbackAmount);
		// punchAmount controls the PIERCING enchantment; the calls here pass 0, so only knockback
		// 1 is applied.
		if (punchAmount > 0)
			stack.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.PIERCING), punchAmount);
		return stack;
	}
}
