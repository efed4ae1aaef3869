/*
 * Casts a timed area skill from the point x, y, z. It passes a gate, checks and pays a cost that
 * depends on the caster's stage values, rolls for success and then checks a slot loadout. On
 * success it announces the cast and plays sounds and particles. It also spawns an effect entity,
 * pulls nearby entities toward the caster four times and, after a short delay, hits entities near
 * the cast point three times. Delayed steps are nested VeldeniaMod.queueServerWork callbacks that
 * capture world, the cast coordinates and the caster. Searches in them stay centred on the cast
 * point, while pulls aim at wherever the caster is when they run.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.VeldeniaMod;
import net.veldenia.entity.QitunliuhetexiaoEntity;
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
 * Holds only the static execute entry point and keeps no state of its own, so every value comes
 * from the arguments or from the entities' PLAYER_VARIABLES data.
 */
public class Qitunliuhe5Procedure {
	/**
	 * x, y, z is the cast point used for searches, sounds, particles and spawning, while entity is
	 * the caster whose PLAYER_VARIABLES are read and changed.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The negated OR means the cast goes on only when the caster lacks the CHENMO effect and
		// has niantou of at least 70. A non-living caster skips the effect test. If this gate
		// fails, the method returns with no message and no cost.
		if (!((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO)) || entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou < 70)) {
			// Cost is 15736800 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96). With jieduan 1
			// and zhuanshu 1 the divisor is 32*3/96 = 1, so the cost is 15736800, and jieduan 2
			// halves it to 7868400. With zhuanshu 0 the divisor is 0.0, the cost is infinite and
			// this check fails for any finite zhenyuan.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 15736800 / (Math.pow(2,
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
					* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / (double) 96)) {
				// Success chance is (70 + liupai_qidao) percent, for example 0.8 at liupai_qidao
				// 10. Because Math.random() is below 1.0, any liupai_qidao of 30 or more always
				// succeeds.
				if (Math.random() <= ((double) 70 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao) * 0.01) {
					// The slot check passes if any one of the four ShaZhao loadouts holds this
					// exact ten-slot layout, with slots 3, 6 and 9 empty, or if the caster's type
					// is in the veldenia:gushi tag. Because && binds tighter than ||, each
					// loadout is matched as a whole and never mixed slot by slot with another.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong1.getItem() == VeldeniaModItems.XI_GU_4.get() ? 1 : 0) == 1
							&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong2.getItem() == VeldeniaModItems.HU_GU_4.get() ? 1 : 0) == 1
							&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong3.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
							&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong4.getItem() == VeldeniaModItems.XI_GU_3.get() ? 1 : 0) == 1
							&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong5.getItem() == VeldeniaModItems.QICHONGGU.get() ? 1 : 0) == 1
							&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong6.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
							&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong7.getItem() == VeldeniaModItems.XI_GU_2.get() ? 1 : 0) == 1
							&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong8.getItem() == VeldeniaModItems.YUANQI_GU_4.get() ? 1 : 0) == 1
							&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong9.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
							&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong10.getItem() == VeldeniaModItems.XI_GU.get() ? 1 : 0) == 1
							|| (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong1.getItem() == VeldeniaModItems.XI_GU_4.get() ? 1 : 0) == 1
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong2.getItem() == VeldeniaModItems.HU_GU_4.get() ? 1 : 0) == 1
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong3.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong4.getItem() == VeldeniaModItems.XI_GU_3.get() ? 1 : 0) == 1
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong5.getItem() == VeldeniaModItems.QICHONGGU.get() ? 1 : 0) == 1
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong6.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong7.getItem() == VeldeniaModItems.XI_GU_2.get() ? 1 : 0) == 1
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong8.getItem() == VeldeniaModItems.YUANQI_GU_4.get() ? 1 : 0) == 1
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong9.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong10.getItem() == VeldeniaModItems.XI_GU.get() ? 1 : 0) == 1
							|| (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong1.getItem() == VeldeniaModItems.XI_GU_4.get() ? 1 : 0) == 1
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong2.getItem() == VeldeniaModItems.HU_GU_4.get() ? 1 : 0) == 1
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong3.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong4.getItem() == VeldeniaModItems.XI_GU_3.get() ? 1 : 0) == 1
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong5.getItem() == VeldeniaModItems.QICHONGGU.get() ? 1 : 0) == 1
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong6.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong7.getItem() == VeldeniaModItems.XI_GU_2.get() ? 1 : 0) == 1
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong8.getItem() == VeldeniaModItems.YUANQI_GU_4.get() ? 1 : 0) == 1
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong9.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong10.getItem() == VeldeniaModItems.XI_GU.get() ? 1 : 0) == 1
							|| (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong1.getItem() == VeldeniaModItems.XI_GU_4.get() ? 1 : 0) == 1
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong2.getItem() == VeldeniaModItems.HU_GU_4.get() ? 1 : 0) == 1
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong3.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong4.getItem() == VeldeniaModItems.XI_GU_3.get() ? 1 : 0) == 1
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong5.getItem() == VeldeniaModItems.QICHONGGU.get() ? 1 : 0) == 1
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong6.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong7.getItem() == VeldeniaModItems.XI_GU_2.get() ? 1 : 0) == 1
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong8.getItem() == VeldeniaModItems.YUANQI_GU_4.get() ? 1 : 0) == 1
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong9.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong10.getItem() == VeldeniaModItems.XI_GU.get() ? 1 : 0) == 1
							|| entity.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("veldenia:gushi"))) == true) {
						{
							// The cost is worked out again with the same formula rather than
							// stored, so any change to it must be made at every place it appears.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - 15736800 / (Math.pow(2,
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
									* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / (double) 96);
							_vars.markSyncDirty();
						}
						{
							// The announcement goes to every player found in a cube of 25 each way
							// from the cast point, and only from the server side. The distance
							// sort changes only the order in which messages are sent.
							Vec3 _center = new Vec3(x, y, z);
							List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(25), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
							for (Entity entityiterator : _entfound) {
								if (entityiterator instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("\u51E1\u9053\u6740\u62DB-\u6C14\u541E\u516D\u5408!"), false);
							}
						}
						// The server call with a null player makes the sound for everyone nearby,
						// while the client branch plays it only locally. This pattern repeats for
						// each sound below.
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")), SoundSource.NEUTRAL, (float) 1, (float) 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")), SoundSource.NEUTRAL, (float) 1, (float) 1, false);
							}
						}
						// Four nested pulls, each queued 20 after the one before, so they run at
						// 20, 40, 60 and 80 after the cast. The other delayed chain starts at 10,
						// so the two kinds of step interleave.
						VeldeniaMod.queueServerWork(20, () -> {
							{
								Vec3 _center = new Vec3(x, y, z);
								// The pull search is a cube of 12.5 each way around the original
								// cast point, even if the caster has moved since.
								List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(12.5), e -> true).stream()
										.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
								for (Entity entityiterator : _entfound) {
									// Entities are skipped if their display name matches the
									// caster's, which excludes the caster and any same-named
									// entity. Also skipped are those with zhuanshu of 5 or more
									// and the spawned effect entity.
									if (!entityiterator.getDisplayName().getString().equals(entity.getDisplayName().getString())
											&& !(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu >= 5) && !(entityiterator instanceof QitunliuhetexiaoEntity)) {
										// Velocity is set, not added, to half the offset toward
										// the caster's current position. A target 8 blocks east of
										// the caster gets an x velocity of -4, so farther targets
										// are pulled harder.
										entityiterator.setDeltaMovement(new Vec3((entity.getX() - entityiterator.getX()) * 0.5, (entity.getY() - entityiterator.getY()) * 0.5, (entity.getZ() - entityiterator.getZ()) * 0.5));
									}
								}
							}
							// Same pull as above, repeated at 40 after the cast.
							VeldeniaMod.queueServerWork(20, () -> {
								{
									Vec3 _center = new Vec3(x, y, z);
									List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(12.5), e -> true).stream()
											.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
									for (Entity entityiterator : _entfound) {
										if (!entityiterator.getDisplayName().getString().equals(entity.getDisplayName().getString())
												&& !(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu >= 5)
												&& !(entityiterator instanceof QitunliuhetexiaoEntity)) {
											entityiterator.setDeltaMovement(new Vec3((entity.getX() - entityiterator.getX()) * 0.5, (entity.getY() - entityiterator.getY()) * 0.5, (entity.getZ() - entityiterator.getZ()) * 0.5));
										}
									}
								}
								// Same pull, repeated at 60 after the cast.
								VeldeniaMod.queueServerWork(20, () -> {
									{
										Vec3 _center = new Vec3(x, y, z);
										List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(12.5), e -> true).stream()
												.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
										for (Entity entityiterator : _entfound) {
											if (!entityiterator.getDisplayName().getString().equals(entity.getDisplayName().getString())
													&& !(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu >= 5)
													&& !(entityiterator instanceof QitunliuhetexiaoEntity)) {
												entityiterator.setDeltaMovement(new Vec3((entity.getX() - entityiterator.getX()) * 0.5, (entity.getY() - entityiterator.getY()) * 0.5, (entity.getZ() - entityiterator.getZ()) * 0.5));
											}
										}
									}
									// Last pull, at 80 after the cast.
									VeldeniaMod.queueServerWork(20, () -> {
										{
											Vec3 _center = new Vec3(x, y, z);
											List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(12.5), e -> true).stream()
													.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
											for (Entity entityiterator : _entfound) {
												if (!entityiterator.getDisplayName().getString().equals(entity.getDisplayName().getString())
														&& !(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu >= 5)
														&& !(entityiterator instanceof QitunliuhetexiaoEntity)) {
													entityiterator.setDeltaMovement(new Vec3((entity.getX() - entityiterator.getX()) * 0.5, (entity.getY() - entityiterator.getY()) * 0.5, (entity.getZ() - entityiterator.getZ()) * 0.5));
												}
											}
										}
									});
								});
							});
						});
						// On the client the animation is played directly on the caster.
						if (world.isClientSide())
							SetupAnimationsProcedure.setAnimationClientside((Player) entity, "qidaoshifadonghua2", false);
						// On the server, players send an animation message to everyone in the
						// caster's dimension, keyed by the caster's entity id.
						if (!world.isClientSide() && entity instanceof Player) {
							PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("qidaoshifadonghua2", entity.getId(), false));
						}
						{
							if (world instanceof ServerLevel _level) {
								// The effect entity is spawned at the cast point with its motion
								// zeroed. A null result from spawn is tolerated and nothing else
								// depends on it.
								Entity entityToSpawn = VeldeniaModEntities.QITUNLIUHETEXIAO.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
								if (entityToSpawn != null) {
									entityToSpawn.setDeltaMovement(0, 0, 0);
								}
							}
						}
						// Runs 10 after the cast: a sound, the damage pass, a second sound, a
						// particle burst and a short effect on the caster.
						VeldeniaMod.queueServerWork(10, () -> {
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:hanfeng")), SoundSource.NEUTRAL, (float) 1, (float) 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:hanfeng")), SoundSource.NEUTRAL, (float) 1, (float) 1, false);
								}
							}
							{
								Vec3 _center = new Vec3(x, y, z);
								// The damage search is a tight cube of 4.5 each way around the
								// cast point, much smaller than the pull area.
								List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(4.5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
								for (Entity entityiterator : _entfound) {
									// The same name test excludes the caster. Dropped items and
									// arrows are also skipped so they are not damaged.
									if (!entityiterator.getDisplayName().getString().equals(entity.getDisplayName().getString()) && !(entityiterator instanceof ItemEntity) && !(entityiterator instanceof Arrow)) {
										// The first hit uses base value 10500 with the caster's
										// and the target's dahen_qidao, handled by
										// ShangHaiLiuCheng1Procedure under the "QiDao" label.
										ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator,
												entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao, entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao, 10500, "QiDao");
										// Targets get SHIJIAOYAOHUANG for 5 with amplifier 1 and
										// no ambient or particle flags. It is applied only on the
										// server side.
										if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
											_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.SHIJIAOYAOHUANG, 5, 1, false, false));
										// The follow-up hits capture this same target, so they
										// land at 30 and 50 after the cast even if the pulls have
										// since moved it out of the 4.5 cube.
										VeldeniaMod.queueServerWork(20, () -> {
											// The second hit uses 10000 and reads both dahen_qidao
											// values again at run time, so changes since the first
											// hit are picked up.
											ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao,
													entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao, 10000, "QiDao");
											// The third and last hit, again 10000, runs 20 after
											// the second.
											VeldeniaMod.queueServerWork(20, () -> {
												ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao,
														entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao, 10000, "QiDao");
											});
										});
									}
								}
							}
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z),
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:judabaozhansheng")), SoundSource.NEUTRAL, (float) 1, (float) 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:judabaozhansheng")), SoundSource.NEUTRAL, (float) 1, (float) 1, false);
								}
							}
							// 145 particles spread 2, 1, 2 around the cast point at speed 0.05,
							// sent only from a server level.
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.QIDAOLIZIYUANQI.get(), x, y, z, 145, 2, 1, 2, 0.05);
							// The caster gets the same effect but for 20, four times as long as
							// the targets.
							if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
								_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.SHIJIAOYAOHUANG, 20, 1, false, false));
						});
						// These effects run at once, before any queued step, so they mark the
						// moment of the cast.
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, (float) 1, (float) 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, (float) 1, (float) 1, false);
							}
						}
						// A smaller burst of 45 particles with half the spread of the delayed one.
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.QIDAOLIZIYUANQI.get(), x, y, z, 45, 1, 0.5, 1, 0.05);
						// Only a caster with zhuanshu exactly 4 gains liupai_qidao, 20 per
						// successful cast while under 1000. It can end just above that, for
						// example 990 becomes 1010. The gain raises the success chance of later
						// casts.
						if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4
								&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao < 1000) {
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_qidao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao + 20;
								_vars.markSyncDirty();
							}
						}
					} else {
						// A wrong loadout costs no zhenyuan, but niantou is still reduced below,
						// since that step follows this whole if/else.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u86CA\u866B\u7F3A\u5C11!\u65E0\u6CD5\u50AC\u52A8\u6740\u62DB!"), false);
					}
				} else {
					// A failed roll still charges the full zhenyuan cost.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u6740\u62DB\u50AC\u52A8\u5931\u8D25"), false);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - 15736800 / (Math.pow(2,
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
								* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / (double) 96);
						_vars.markSyncDirty();
					}
					// The failed roll also deals 120 damage of the out-of-world type to the
					// caster.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.FELL_OUT_OF_WORLD)), 120);
				}
				{
					// niantou drops by 70 after any passed zhenyuan check: on success, on a wrong
					// loadout and on a failed roll. The gate above ensures it was at least 70
					// first, so it does not go below zero here.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.niantou = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou - 70;
					_vars.markSyncDirty();
				}
			} else {
				// With too little zhenyuan only a message is shown, and neither zhenyuan nor
				// niantou is changed.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u771F\u5143\u4E0D\u8DB3\u65E0\u6CD5\u50AC\u52A8\u6740\u62DB!!!"), false);
			}
		}
	}
}
