/*
 * Performs one cast of a ranged technique for an entity whose per-entity attachment
 * (PLAYER_VARIABLES) holds its resources and slotted items. The single static method first checks
 * a status effect and a niantou reserve. It then rolls a success chance, checks the slotted items
 * and charges zhenyuan scaled by jieduan and zhuanshu. A successful cast plays sounds, particles,
 * an effect entity and an animation at once. It then queues a delayed task that walks a point 45
 * steps along the caster's gaze and hands entities near each point to ShangHaiLiuCheng1Procedure
 * as three timed hits. Every path past the entry check ends by deducting 80 niantou.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.VeldeniaMod;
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
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Holds no state of its own. Persistent values live in the entity's PLAYER_VARIABLES attachment,
 * which is changed in place and followed by markSyncDirty after each write.
 */
public class Baiqichuanyunheshazhao5Procedure {
	/**
	 * x, y, z is the cast origin for the sounds, particles, spawned effect entity and the 25-block
	 * announcement box; the damage line starts from the caster's eyes instead.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// This early exit leaves niantou untouched, because the 80-point deduction happens only at
		// the end of the method. A caster under CHENMO, or with fewer than 80 niantou, loses
		// nothing; exactly 80 is enough to pass.
		if (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO))
				|| ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou < 80)))
			return;
		// The success chance is 0.9 plus 0.01 per point of liupai_qidao, compared against
		// Math.random() in [0, 1). For example, liupai_qidao 5 gives 0.95, and any value of 10 or
		// more makes the threshold at least 1.0, so the roll can never fail.
		if ((Math.random() <= 0.9 + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_qidao) * 0.01)) {
			// The item check passes if any one of the four ShaZhao slot sets holds this exact
			// ten-slot layout, with slots 5 and 9 empty. It also passes for any entity type in the
			// veldenia:gushi tag, which skips the slot layout entirely.
			if (((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong1).getItem() == VeldeniaModItems.HU_GU_3.get() ? 1 : 0) == 1
					&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong2).getItem() == VeldeniaModItems.XI_GU_3.get() ? 1 : 0) == 1
					&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong3).getItem() == VeldeniaModItems.QICHONGGU.get() ? 1 : 0) == 1
					&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong4).getItem() == VeldeniaModItems.ZHAOQI_GU.get() ? 1 : 0) == 1
					&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong5).getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
					&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong6).getItem() == VeldeniaModItems.GONGBEIGU.get() ? 1 : 0) == 1
					&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong7).getItem() == VeldeniaModItems.QICHONGGU.get() ? 1 : 0) == 1
					&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong8).getItem() == VeldeniaModItems.HU_GU_2.get() ? 1 : 0) == 1
					&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong9).getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
					&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong10).getItem() == VeldeniaModItems.XI_GU_2.get() ? 1 : 0) == 1)
					|| (((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong1).getItem() == VeldeniaModItems.HU_GU_3.get() ? 1 : 0) == 1
					&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong2).getItem() == VeldeniaModItems.XI_GU_3.get() ? 1 : 0) == 1
					&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong3).getItem() == VeldeniaModItems.QICHONGGU.get() ? 1 : 0) == 1
					&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong4).getItem() == VeldeniaModItems.ZHAOQI_GU.get() ? 1 : 0) == 1
					&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong5).getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
					&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong6).getItem() == VeldeniaModItems.GONGBEIGU.get() ? 1 : 0) == 1
					&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong7).getItem() == VeldeniaModItems.QICHONGGU.get() ? 1 : 0) == 1
					&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong8).getItem() == VeldeniaModItems.HU_GU_2.get() ? 1 : 0) == 1
					&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong9).getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
					&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong10).getItem() == VeldeniaModItems.XI_GU_2.get() ? 1 : 0) == 1))
					|| (((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong1).getItem() == VeldeniaModItems.HU_GU_3.get() ? 1 : 0) == 1
					&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong2).getItem() == VeldeniaModItems.XI_GU_3.get() ? 1 : 0) == 1
					&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong3).getItem() == VeldeniaModItems.QICHONGGU.get() ? 1 : 0) == 1
					&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong4).getItem() == VeldeniaModItems.ZHAOQI_GU.get() ? 1 : 0) == 1
					&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong5).getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
					&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong6).getItem() == VeldeniaModItems.GONGBEIGU.get() ? 1 : 0) == 1
					&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong7).getItem() == VeldeniaModItems.QICHONGGU.get() ? 1 : 0) == 1
					&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong8).getItem() == VeldeniaModItems.HU_GU_2.get() ? 1 : 0) == 1
					&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong9).getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
					&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong10).getItem() == VeldeniaModItems.XI_GU_2.get() ? 1 : 0) == 1))
					|| (((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong1).getItem() == VeldeniaModItems.HU_GU_3.get() ? 1 : 0) == 1
					&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong2).getItem() == VeldeniaModItems.XI_GU_3.get() ? 1 : 0) == 1
					&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong3).getItem() == VeldeniaModItems.QICHONGGU.get() ? 1 : 0) == 1
					&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong4).getItem() == VeldeniaModItems.ZHAOQI_GU.get() ? 1 : 0) == 1
					&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong5).getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
					&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong6).getItem() == VeldeniaModItems.GONGBEIGU.get() ? 1 : 0) == 1
					&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong7).getItem() == VeldeniaModItems.QICHONGGU.get() ? 1 : 0) == 1
					&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong8).getItem() == VeldeniaModItems.HU_GU_2.get() ? 1 : 0) == 1
					&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong9).getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
					&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong10).getItem() == VeldeniaModItems.XI_GU_2.get() ? 1 : 0) == 1))
					|| entity.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("veldenia:gushi")))) {
				// The cost is 1823000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), computed
				// in double because Math.pow returns double. Example: jieduan 1 and zhuanshu 1
				// give 32*1*3/96 = 1, so the cost is 1823000. Jieduan 1 and zhuanshu 2 give
				// 512*2*3/96 = 32, so the cost is 56968.75. With zhuanshu 0 the divisor is 0.0,
				// the cost is Infinity, and this check fails for any finite zhenyuan.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 1823000 / (Math.pow(2,
						(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
						* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// The cost expression is written out again here with the same inputs as
						// the check above. The two must be edited together, or the amount charged
						// will differ from the amount tested.
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
								- 1823000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
						_vars.markSyncDirty();
					}
					// On the server, playSound with a null player sends the sound to nearby
					// clients; on the client, playLocalSound plays it only for that client.
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					// sendParticles exists only on ServerLevel. It emits 25 particles around the
					// origin with spread 1 on each axis and speed 0.05.
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.QIDAOLIZIYUANQI.get(), x, y, z, 25, 1, 1, 1, 0.05);
					if (world instanceof ServerLevel _level) {
						// The spawned effect entity is held in place by zeroing its motion. spawn
						// may return null, hence the guard.
						Entity entityToSpawn = VeldeniaModEntities.BAIQICHUANYUNHETEXIAO.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
						if (entityToSpawn != null) {
							entityToSpawn.setDeltaMovement(0, 0, 0);
						}
					}
					// On the client, the qidaoshifadonghua2 animation is started locally. On the
					// server, and only for player casters, a message carrying the entity id goes
					// to every player in the caster's dimension.
					if (world.isClientSide())
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "qidaoshifadonghua2", false);
					if (!world.isClientSide() && entity instanceof Player)
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("qidaoshifadonghua2", entity.getId(), false));
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:jianzhenchuxian")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:jianzhenchuxian")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					// Everything in this task runs after a delay of 20 given to queueServerWork,
					// so the damage line uses the caster's position and facing at that later
					// moment. The three nested delays of 5 play the same sound at 25, 30 and 35
					// after the cast.
					VeldeniaMod.queueServerWork(20, () -> {
						VeldeniaMod.queueServerWork(5, () -> {
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:bingshuangfeiren")), SoundSource.NEUTRAL, 1, 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:bingshuangfeiren")), SoundSource.NEUTRAL, 1, 1, false);
								}
							}
							VeldeniaMod.queueServerWork(5, () -> {
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:bingshuangfeiren")), SoundSource.NEUTRAL,
												1, 1);
									} else {
										_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:bingshuangfeiren")), SoundSource.NEUTRAL, 1, 1,
												false);
									}
								}
								VeldeniaMod.queueServerWork(5, () -> {
									if (world instanceof Level _level) {
										if (!_level.isClientSide()) {
											_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:bingshuangfeiren")),
													SoundSource.NEUTRAL, 1, 1);
										} else {
											_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:bingshuangfeiren")), SoundSource.NEUTRAL, 1,
													1, false);
										}
									}
								});
							});
						});
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// The starting point comes from a ray cast from the eyes one block
							// along the view vector, stopping at block outlines and ignoring
							// fluids. getBlockPos gives the hit block, or on a miss the block at
							// the ray's end, so ax/ay/az begin at whole-block coordinates about
							// one block ahead. The three clips below are identical and run back to
							// back, so the three axes agree.
							_vars.ax = (double) entity.level().clip(new ClipContext(entity.getEyePosition(1f),
									entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(1)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).getBlockPos().getX();
							_vars.markSyncDirty();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.ay = (double) entity.level().clip(new ClipContext(entity.getEyePosition(1f),
									entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(1)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).getBlockPos().getY();
							_vars.markSyncDirty();
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.az = (double) entity.level().clip(new ClipContext(entity.getEyePosition(1f),
									entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(1)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).getBlockPos().getZ();
							_vars.markSyncDirty();
						}
						{
							// The loop runs 45 times, and each step advances the probe point by
							// the caster's unit look vector. The line therefore reaches about 45
							// blocks from the starting block, and ax/ay/az are left at its far
							// end.
							final int _value = 45;
							for (int index0 = 0; index0 < _value; index0++) {
								// world.addParticle marks the current probe point, with speed (1,
								// 0, 1).
								world.addParticle(VeldeniaModParticleTypes.DDAJILIZI.get(),
										(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ax, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ay,
										(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).az, 1, 0, 1);
								{
									final Vec3 _center = new Vec3((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ax, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ay,
											(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).az);
									// Collects every entity within 3 blocks on each side of the
									// probe point (a 6x6x6 box), nearest first. The point moves 1
									// block per step while the box reaches 3, so an entity can sit
									// inside several consecutive boxes. It is then processed once
									// per box, and each time it gets its own hit chain.
									List<Entity> _entfound = world
											.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(3), e -> true).stream()
											.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
											.toList();
									for (Entity entityiterator : _entfound) {
										// The caster is excluded by comparing display-name
										// strings, so any other entity showing the same name is
										// skipped as well.
										if (!(entityiterator.getDisplayName().getString().equals(entity.getDisplayName().getString()))) {
											// Dropped items and arrows are not hit.
											if (!(entityiterator instanceof ItemEntity) && !(entityiterator instanceof Arrow)) {
												// The first hit, with value 1000, lands immediately
												// using the current dahen_qidao of caster and
												// target. The delayed hits below read those fields
												// again when they fire.
												ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_qidao,
														(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_qidao, 1000, "QiDao");
												// The second hit (200) comes 20 after the first, and
												// the third (3000) comes 20 after that. Both use the
												// same captured caster and target.
												VeldeniaMod.queueServerWork(20, () -> {
													ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_qidao,
															(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_qidao, 200, "QiDao");
													VeldeniaMod.queueServerWork(20, () -> {
														ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_qidao,
																(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_qidao, 3000, "QiDao");
														// Only targets with zhuanshu below 4 are knocked
														// back. Their velocity is half the offset from
														// caster to target, read at the time of the third
														// hit, which pushes them away. For example, a caster
														// at x=0 and a target at x=6 give an x velocity of
														// +3.
														if ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu < 4) {
															entityiterator.setDeltaMovement(new Vec3(-1 * (entity.getX() - entityiterator.getX()) * 0.5, -1 * (entity.getY() - entityiterator.getY()) * 0.5,
																	-1 * (entity.getZ() - entityiterator.getZ()) * 0.5));
														}
													});
												});
											}
										}
									}
								}
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									// getLookAngle is a unit vector, so each step moves the point
									// one block along the caster's facing. All 45 steps run in one
									// call, so the line is straight.
									_vars.ax = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ax + entity.getLookAngle().x;
									_vars.markSyncDirty();
								}
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.ay = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ay + entity.getLookAngle().y;
									_vars.markSyncDirty();
								}
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.az = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).az + entity.getLookAngle().z;
									_vars.markSyncDirty();
								}
							}
						}
					});
					{
						// The announcement is sent at cast time, before any delayed damage. It
						// goes to each player within 25 blocks on each side of the origin and is
						// sent only where that player's level is server-side.
						final Vec3 _center = new Vec3(x, y, z);
						List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(25), e -> true).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
						for (Entity entityiterator : _entfound) {
							if (entityiterator instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("凡道杀招-百气穿云鹤!"), false);
						}
					}
					// Casters with zhuanshu 3 gain 10 liupai_qidao per successful cast while below
					// 500. The check happens before the addition, so the value can end above 500:
					// for example, 495 becomes 505 and then stops growing.
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_qidao < 500)) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_qidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_qidao + 10;
							_vars.markSyncDirty();
						}
					}
				} else {
					// If zhenyuan is too low, nothing is charged and player casters get a message,
					// but niantou is still deducted at the end.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("真元不足无法催动杀招!!!"), false);
				}
			} else {
				// If no slot set matches and the entity type is not tagged gushi, player casters
				// get a message only, but niantou is still deducted at the end.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("蛊虫缺少!无法催动杀招!"), false);
			}
		} else {
			// On a failed roll, only player casters see the message, but every caster, player or
			// not, takes the damage below.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("杀招催动失败"), false);
			// The damage is 100 points of the FELL_OUT_OF_WORLD damage type, built without an
			// attacking entity.
			entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.FELL_OUT_OF_WORLD)), 100);
		}
		{
			// Every branch after the entry check reaches this point, including the failed roll and
			// both refusals. Niantou therefore drops by 80 whether or not the technique fired; for
			// example, 100 becomes 20.
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 80;
			_vars.markSyncDirty();
		}
	}
}
