/*
 * Runs a skill activation for an entity, keeping all resource values in its PLAYER_VARIABLES
 * attachment and calling markSyncDirty after each write. The flow gates on the CHENMO effect,
 * niantou, zhenyuan, a random roll, and a ten-slot item layout in any of four slot groups (or the
 * gushi entity-type tag). On success it spends zhenyuan, plays an animation and a sound, and
 * announces the skill. It then uses queueServerWork delays of 20 and 90, plus a further 10 per
 * target, to spawn a RongyaowuqiangEntity, then emit particles and explosions, and finally pass
 * damage through ShangHaiLiuCheng1Procedure. Once the zhenyuan check passes, niantou drops by 160
 * whatever happens next.
 */
package net.veldenia.procedures;

import java.util.Comparator;

import net.veldenia.VeldeniaMod;
import net.veldenia.entity.RongyaowuqiangEntity;
import net.veldenia.init.VeldeniaModEntities;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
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
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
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

public class Rongyaowuqiang5Procedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The empty branch makes the call a no-op when the entity has CHENMO or niantou is below
		// 160. A niantou of exactly 160 passes, so the later subtraction of 160 leaves it at zero
		// or above.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false)
				|| (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou < 160)) {
		} else {
			// The cost is 557368000 / (2^(jieduan + zhuanshu*4) * zhuanshu * 3 / 96), computed in
			// double. For example, jieduan 1 and zhuanshu 4 give 2^17 * 4 * 3 / 96 = 16384, so the
			// cost is about 34019.04. The negated less-than lets a zhenyuan exactly equal to the
			// cost proceed. With zhuanshu 0 the divisor is 0 and the cost is positive infinity, so
			// any finite zhenyuan takes the else branch.
			if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan < 557368000 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3d / 96d))) {
				// Math.random() returns values in [0, 1), so the success chance is 0.7 plus 0.001
				// per point of liupai_guangdao. A value of 100 gives 0.8, and 300 or more makes
				// the roll always succeed.
				if (Math.random() <= 0.7 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_guangdao * 0.001) {
					// one of the four kill-move slots must hold the full gu set, unless the entity is tagged gushi
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong1.getItem() == VeldeniaModItems.XUN_DIAN_LIU_GUANG_GU.get()) ? true : false) == true
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong2.getItem() == VeldeniaModItems.TAIGUANGGU.get()) ? true : false) == true
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong3.getItem() == VeldeniaModItems.CHUN_GUANG_WU_XIAN_GU.get()) ? true : false) == true
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong4.getItem() == VeldeniaModItems.GUANG_ZHA_GU.get()) ? true : false) == true
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong5.getItem() == Blocks.AIR.asItem()) ? true : false) == true
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong6.getItem() == VeldeniaModItems.HONGBIANGU.get()) ? true : false) == true
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong7.getItem() == Blocks.AIR.asItem()) ? true : false) == true
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong8.getItem() == VeldeniaModItems.GUANG_HONG_GU.get()) ? true : false) == true
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong9.getItem() == Blocks.AIR.asItem()) ? true : false) == true
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong10.getItem() == VeldeniaModItems.WO_YI_GU.get()) ? true : false) == true
							|| ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong1.getItem() == VeldeniaModItems.XUN_DIAN_LIU_GUANG_GU.get()) ? true : false) == true
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong2.getItem() == VeldeniaModItems.TAIGUANGGU.get()) ? true : false) == true
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong3.getItem() == VeldeniaModItems.CHUN_GUANG_WU_XIAN_GU.get()) ? true : false) == true
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong4.getItem() == VeldeniaModItems.GUANG_ZHA_GU.get()) ? true : false) == true
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong5.getItem() == Blocks.AIR.asItem()) ? true : false) == true
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong6.getItem() == VeldeniaModItems.HONGBIANGU.get()) ? true : false) == true
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong7.getItem() == Blocks.AIR.asItem()) ? true : false) == true
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong8.getItem() == VeldeniaModItems.GUANG_HONG_GU.get()) ? true : false) == true
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong9.getItem() == Blocks.AIR.asItem()) ? true : false) == true
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong10.getItem() == VeldeniaModItems.WO_YI_GU.get()) ? true : false) == true
							|| ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong1.getItem() == VeldeniaModItems.XUN_DIAN_LIU_GUANG_GU.get()) ? true : false) == true
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong2.getItem() == VeldeniaModItems.TAIGUANGGU.get()) ? true : false) == true
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong3.getItem() == VeldeniaModItems.CHUN_GUANG_WU_XIAN_GU.get()) ? true : false) == true
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong4.getItem() == VeldeniaModItems.GUANG_ZHA_GU.get()) ? true : false) == true
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong5.getItem() == Blocks.AIR.asItem()) ? true : false) == true
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong6.getItem() == VeldeniaModItems.HONGBIANGU.get()) ? true : false) == true
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong7.getItem() == Blocks.AIR.asItem()) ? true : false) == true
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong8.getItem() == VeldeniaModItems.GUANG_HONG_GU.get()) ? true : false) == true
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong9.getItem() == Blocks.AIR.asItem()) ? true : false) == true
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong10.getItem() == VeldeniaModItems.WO_YI_GU.get()) ? true : false) == true
							|| ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong1.getItem() == VeldeniaModItems.XUN_DIAN_LIU_GUANG_GU.get()) ? true : false) == true
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong2.getItem() == VeldeniaModItems.TAIGUANGGU.get()) ? true : false) == true
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong3.getItem() == VeldeniaModItems.CHUN_GUANG_WU_XIAN_GU.get()) ? true : false) == true
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong4.getItem() == VeldeniaModItems.GUANG_ZHA_GU.get()) ? true : false) == true
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong5.getItem() == Blocks.AIR.asItem()) ? true : false) == true
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong6.getItem() == VeldeniaModItems.HONGBIANGU.get()) ? true : false) == true
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong7.getItem() == Blocks.AIR.asItem()) ? true : false) == true
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong8.getItem() == VeldeniaModItems.GUANG_HONG_GU.get()) ? true : false) == true
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong9.getItem() == Blocks.AIR.asItem()) ? true : false) == true
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong10.getItem() == VeldeniaModItems.WO_YI_GU.get()) ? true : false) == true
							|| entity.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("veldenia:gushi")))) {
						// The cost is recomputed from the same fields the check used, unchanged
						// since, so zhenyuan ends at zero or above after this subtraction.
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - 557368000 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu
								* 3d / 96d);
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						// The animation starts locally on the client, and the server broadcasts it
						// to every player in the entity's dimension, so both sides play the same
						// clip.
						if (world.isClientSide())
							SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong8", false);
						if (!world.isClientSide() && entity instanceof Player) {
							PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong8", (entity.getId()), false));
						}
						final Vec3 _center = new Vec3(x, y, z);
						// The box extends 25 blocks from the point on every axis. Only players in
						// it get the announcement, and sorting by squared distance only sets the
						// order in which they receive it.
						for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(25), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
							if (entityiterator instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("凡道杀招-荣耀吾枪!"), false);
						}
						{
							// The server plays the sound with a null player so it goes to everyone
							// nearby, while the client plays it locally at the same position.
							Level level = world instanceof Level _l ? _l : null;
							if (level != null) {
								if (!level.isClientSide()) {
									level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:rongyaowuqiang")), SoundSource.NEUTRAL, 1, 1);
								} else {
									level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:rongyaowuqiang")), SoundSource.NEUTRAL, 1, 1, false);
								}
							}
						}
						// The lambda captures world and the coordinates as they were at cast time,
						// so the entity spawns at the original point even if the caster has moved.
						// Its velocity is zeroed right after spawning.
						VeldeniaMod.queueServerWork(20, () -> {
							if (world instanceof ServerLevel _level) {
								Entity entityToSpawn = VeldeniaModEntities.RONGYAOWUQIANG.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
								if (entityToSpawn != null) {
									entityToSpawn.setDeltaMovement(0, 0, 0);
								}
							}
						});
						// This task runs after the spawn task's delay, so the spawned entity
						// already exists when the target scan below excludes it.
						VeldeniaMod.queueServerWork(90, () -> {
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.XIWANGGULIZI.get(), x, y, z, 2500, 60, 1, 60, 0.001);
							if (world instanceof ServerLevel _level)
								_level.sendParticles(ParticleTypes.FLASH, x, y, z, 2500, 70, 1, 70, 0.005);
							final Vec3 _center1 = new Vec3(x, y, z);
							// Targets are gathered when this task runs, not at cast time, within
							// 40 blocks of the original point. Entities that arrived during the
							// delay are included.
							for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center1, _center1).inflate(40), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center1))).toList()) {
								// The caster is skipped by comparing display name strings, so any
								// other entity whose display name matches the caster's is skipped
								// too. Item entities, arrows and RongyaowuqiangEntity instances
								// are never targeted.
								if (!(entityiterator.getDisplayName().getString().equals(entity.getDisplayName().getString())) && !(entityiterator instanceof ItemEntity) && !(entityiterator instanceof Arrow) && !(entityiterator instanceof RongyaowuqiangEntity)) {
									// daytime strikes deal double base damage
									if (world instanceof Level _dayLevel && _dayLevel.isDay()) {
										// Five explosions run per qualifying target, so three
										// targets cause fifteen. Mth.nextInt bounds are inclusive,
										// so each offset is a whole number from -8 to 8 on x and
										// z. Each blast has power 1 and TNT block interaction.
										for (int index0 = 0; index0 < 5; index0++) {
											if (world instanceof Level _level && !_level.isClientSide())
												_level.explode(null, x + Mth.nextInt(RandomSource.create(), -8, 8), y, z + Mth.nextInt(RandomSource.create(), -8, 8), 1, Level.ExplosionInteraction.TNT);
										}
										// Damage and knockback wait a further 10 after the
										// explosions. The lambda captures both the caster and this
										// target, reading their daohen_guangdao values when it
										// runs.
										VeldeniaMod.queueServerWork(10, () -> {
											// The caster, the target, both daohen_guangdao values,
											// the base amount and the "GuangDao" key all go to the
											// shared damage procedure.
											ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_guangdao, entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_guangdao, 400000, "GuangDao");
											// Only targets with zhuanshu below 6 are pushed. The
											// velocity is half the vector from caster to target,
											// so a target 10 blocks east of the caster gets an x
											// velocity of 5, directed away from the caster.
											if ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu < 6)) {
												entityiterator.setDeltaMovement(new Vec3(-(entity.getX() - entityiterator.getX()) * 0.5, -(entity.getY() - entityiterator.getY()) * 0.5, -(entity.getZ() - entityiterator.getZ()) * 0.5));
											}
										});
									} else {
										for (int index1 = 0; index1 < 5; index1++) {
											if (world instanceof Level _level && !_level.isClientSide())
												_level.explode(null, x + Mth.nextInt(RandomSource.create(), -8, 8), y, z + Mth.nextInt(RandomSource.create(), -8, 8), 1, Level.ExplosionInteraction.TNT);
										}
										VeldeniaMod.queueServerWork(10, () -> {
											// Same as the daytime step but with half the base
											// amount.
											ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_guangdao, entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_guangdao, 200000, "GuangDao");
											if ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu < 6)) {
												entityiterator.setDeltaMovement(new Vec3(-(entity.getX() - entityiterator.getX()) * 0.5, -(entity.getY() - entityiterator.getY()) * 0.5, -(entity.getZ() - entityiterator.getZ()) * 0.5));
											}
										});
									}
								}
							}
						});
						// Growth applies only at zhuanshu 4 while liupai_guangdao is below 2500.
						// It happens once per successful cast, regardless of targets hit. A value
						// of 2499 rises to 2529, so the cap can be passed by up to 29.
						if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_guangdao < 2500) {
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_guangdao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_guangdao + 30;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
					} else {
						// A missing item spends no zhenyuan, but niantou is still reduced by the
						// step after this branch.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("蛊虫缺少!无法催动杀招!"), false);
					}
				} else {
					// A failed roll costs the same formula with the numerator 15736800 instead of
					// 557368000. The earlier example's 16384 divisor gives about 960.50. That is
					// below the success cost the entity already covered, so zhenyuan stays at zero
					// or above.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("杀招催动失败"), false);
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - 15736800 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu
							* 3d / 96d);
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					// The failed roll also deals 800 damage of the FELL_OUT_OF_WORLD type to the
					// caster.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.FELL_OUT_OF_WORLD)), 800);
				}
				// This runs after the success, missing-item and failed-roll paths alike, so any
				// cast attempt that passed the zhenyuan check consumes 160 niantou.
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou - 160;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			} else {
				// When zhenyuan is short, only a message is sent: neither zhenyuan nor niantou is
				// touched.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("真元不足无法催动杀招!!!"), false);
			}
		}
	}
}
