/*
 * Runs a costed area skill for a caster entity, gated on niantou of at least 200, on the caster
 * lacking the CHENMO effect, on zhenyuan covering a cost derived from jieduan and zhuanshu, on a
 * random roll and on the ShaZhao item slots. On success it deducts the cost, plays an animation
 * and sounds, buffs the caster, spawns a BAIBENGSUIJIETEXIAO entity and queues pulls, sounds, an
 * effect, damage calls and explosions against each qualifying entity in a 16-block box. A failed
 * roll still charges the cost and hurts the caster. Caster and targets keep their state in the
 * PLAYER_VARIABLES attachment, which queued lambdas read again when they run.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.VeldeniaMod;
import net.veldenia.entity.BaibengsuijietexiaoEntity;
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
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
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
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class Baibengsuijie5Procedure {
	/**
	 * The caster is entity. The x, y, z point, not the caster's live position, anchors the sounds,
	 * the spawn, both entity searches, the particles and the explosions. The pull and push vectors
	 * use the caster's live coordinates when each lambda runs. A null caster returns with no
	 * effect.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// A non-living entity skips the CHENMO check, because the instanceof pattern fails and the
		// negation makes that side true. Either way niantou must be at least 200. If this gate
		// fails, nothing is charged and no message is sent.
		if ((!(entity instanceof LivingEntity livingEntity) || !livingEntity.hasEffect(VeldeniaModMobEffects.CHENMO)) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou >= 200)) {
			// The cost is 215736800 / (2^(jieduan + zhuanshu*4) * zhuanshu * 3 / 96), worked out
			// in double arithmetic from Math.pow. For example, jieduan 1 and zhuanshu 5 give 2^21
			// = 2097152, then *5*3/96 = 327680, so the cost is about 658.38. Higher zhuanshu makes
			// the cost shrink sharply. The same expression appears at 92 and 259, so any change
			// must be made in all three places.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 215736800 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
					* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96)) {
				// The success chance is 0.7 plus 0.001 per point of liupai_yudao. At liupai_yudao
				// 300 the bound reaches 1.0, and since Math.random is below 1 the roll then always
				// passes. liupai_yudao 100 gives an 80% chance.
				if (Math.random() <= 0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yudao) * 0.001) {
					// Passes if any of the four ShaZhao slot sets holds exactly these ten items in
					// this order, with YIJIEGU in both positions 7 and 10. Entities of the
					// veldenia:gushi type tag skip the item check entirely.
					if ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong1.getItem()) == VeldeniaModItems.YUBENGGU.get() ? 1 : 0) == 1
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong2.getItem()) == VeldeniaModItems.JIELIGU_2.get() ? 1 : 0) == 1
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong3.getItem()) == VeldeniaModItems.JIEYUNGU.get() ? 1 : 0) == 1
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong4.getItem()) == VeldeniaModItems.YUGOUGU.get() ? 1 : 0) == 1
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong5.getItem()) == VeldeniaModItems.YUANQIGU.get() ? 1 : 0) == 1
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong6.getItem()) == VeldeniaModItems.JIEDANGU.get() ? 1 : 0) == 1
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong7.getItem()) == VeldeniaModItems.YIJIEGU.get() ? 1 : 0) == 1
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong8.getItem()) == VeldeniaModItems.QIJIEGU.get() ? 1 : 0) == 1
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong9.getItem()) == VeldeniaModItems.CHIKONGGU.get() ? 1 : 0) == 1
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong10.getItem()) == VeldeniaModItems.YIJIEGU.get() ? 1 : 0) == 1)
							|| (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong1.getItem()) == VeldeniaModItems.YUBENGGU.get() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong2.getItem()) == VeldeniaModItems.JIELIGU_2.get() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong3.getItem()) == VeldeniaModItems.JIEYUNGU.get() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong4.getItem()) == VeldeniaModItems.YUGOUGU.get() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong5.getItem()) == VeldeniaModItems.YUANQIGU.get() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong6.getItem()) == VeldeniaModItems.JIEDANGU.get() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong7.getItem()) == VeldeniaModItems.YIJIEGU.get() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong8.getItem()) == VeldeniaModItems.QIJIEGU.get() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong9.getItem()) == VeldeniaModItems.CHIKONGGU.get() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong10.getItem()) == VeldeniaModItems.YIJIEGU.get() ? 1 : 0) == 1)
							|| (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong1.getItem()) == VeldeniaModItems.YUBENGGU.get() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong2.getItem()) == VeldeniaModItems.JIELIGU_2.get() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong3.getItem()) == VeldeniaModItems.JIEYUNGU.get() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong4.getItem()) == VeldeniaModItems.YUGOUGU.get() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong5.getItem()) == VeldeniaModItems.YUANQIGU.get() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong6.getItem()) == VeldeniaModItems.JIEDANGU.get() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong7.getItem()) == VeldeniaModItems.YIJIEGU.get() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong8.getItem()) == VeldeniaModItems.QIJIEGU.get() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong9.getItem()) == VeldeniaModItems.CHIKONGGU.get() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong10.getItem()) == VeldeniaModItems.YIJIEGU.get() ? 1 : 0) == 1)
							|| (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong1.getItem()) == VeldeniaModItems.YUBENGGU.get() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong2.getItem()) == VeldeniaModItems.JIELIGU_2.get() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong3.getItem()) == VeldeniaModItems.JIEYUNGU.get() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong4.getItem()) == VeldeniaModItems.YUGOUGU.get() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong5.getItem()) == VeldeniaModItems.YUANQIGU.get() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong6.getItem()) == VeldeniaModItems.JIEDANGU.get() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong7.getItem()) == VeldeniaModItems.YIJIEGU.get() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong8.getItem()) == VeldeniaModItems.QIJIEGU.get() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong9.getItem()) == VeldeniaModItems.CHIKONGGU.get() ? 1 : 0) == 1
									&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong10.getItem()) == VeldeniaModItems.YIJIEGU.get() ? 1 : 0) == 1)
							|| entity.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("veldenia:gushi")))) {
						{
							// The cost is charged only once the slot check passes. A missing-item
							// outcome leaves zhenyuan untouched but still loses niantou at 268.
							double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
									- 215736800 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
											* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96);
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						// On the client the animation is started locally by casting the caster to
						// Player. The server path below broadcasts it instead, and only for a
						// Player caster.
						if (world.isClientSide())
							SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong8", false);
						if (!world.isClientSide() && (entity instanceof Player)) {
							// The message carries the entity id so every player in the caster's
							// dimension can play the "cuidongguchong8" animation on that entity.
							PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong8", entity.getId(), false));
						}
						{
							Vec3 _center = new Vec3(x, y, z);
							// Collects every entity in a box reaching 25 blocks each way from the
							// cast point. The distance sort does not affect the result here, since
							// each server-side player in the box simply receives the same chat
							// line.
							List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(25), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
									.toList();
							for (Entity entityiterator : _entfound) {
								if (entityiterator instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("凡道杀招-百崩碎界!"), false);
							}
						}
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								// With a null player argument the server sound goes to all nearby
								// listeners, the caster included. The client branch plays it only
								// locally.
								_level.playSound(null, BlockPos.containing(x, y, z),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:kongjianwenluanshengji1")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:kongjianwenluanshengji1")), SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						// A second sound is queued with a delay of 10. It runs once per cast,
						// unlike the per-target sounds queued further down.
						VeldeniaMod.queueServerWork(10, () -> {
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:yudaoshazhaoyinxiao")), SoundSource.NEUTRAL, 1, 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:yudaoshazhaoyinxiao")), SoundSource.NEUTRAL, 1, 1, false);
								}
							}
						});
						// The caster's new KONGJIANWENDINGCHENGDU amplifier is 6 plus any
						// amplifier it already has, for 60 ticks, with the ambient and visible
						// flags set. Repeated casts stack: an existing amplifier of 6 becomes 12,
						// then 18.
						if (entity instanceof LivingEntity _entity) {
							if (!_entity.level().isClientSide())
							_entity.addEffect(
								new MobEffectInstance(
									VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU,
									60,
									6 + (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU) ? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier() : 0),
									true,
									true
								)
							);
						}
						if (world instanceof ServerLevel _level) {
							// The effect entity is spawned only on a server level and then has its
							// velocity zeroed. If spawn returns null, nothing else here depends on
							// it.
							Entity entityToSpawn = VeldeniaModEntities.BAIBENGSUIJIETEXIAO.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
							if (entityToSpawn != null) {
								entityToSpawn.setDeltaMovement(0, 0, 0);
							}
						}
						{
							Vec3 _center = new Vec3(x, y, z);
							// Targets are gathered once, at cast time, from a 16-block box around
							// the cast point. The queued lambdas below keep these same entity
							// references even if the entities later move or leave.
							List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(16), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
									.toList();
							for (Entity entityiterator : _entfound) {
								// The caster is excluded by comparing display names, so any other
								// entity whose name matches the caster's is skipped as well.
								// Dropped items, arrows and the spawned effect entity are never
								// targets.
								if (!(entityiterator.getDisplayName().getString()).equals((entity.getDisplayName().getString())) && !(entityiterator instanceof ItemEntity)
										&& !(entityiterator instanceof Arrow) && !(entityiterator instanceof BaibengsuijietexiaoEntity)) {
									// This burst of 100 particles at the cast point is sent once
									// per qualifying target, so more targets produce more bursts.
									if (world instanceof ServerLevel _level)
										_level.sendParticles(VeldeniaModParticleTypes.YUDAOLIFANGTILIZI.get(), x, y, z, 100, 7, 3, 7, 0.01);
									// pull weaker targets towards the caster over several seconds
									if (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu <= 5) {
										entityiterator.setDeltaMovement(new Vec3((entity.getX() - entityiterator.getX()) * 0.5, (entity.getY() - entityiterator.getY()) * 0.5, (entity.getZ() - entityiterator.getZ()) * 0.5));
										VeldeniaMod.queueServerWork(20, () -> {
											entityiterator.setDeltaMovement(new Vec3((entity.getX() - entityiterator.getX()) * 0.5, (entity.getY() - entityiterator.getY()) * 0.5, (entity.getZ() - entityiterator.getZ()) * 0.5));
											VeldeniaMod.queueServerWork(20, () -> {
												entityiterator.setDeltaMovement(
														new Vec3((entity.getX() - entityiterator.getX()) * 0.5, (entity.getY() - entityiterator.getY()) * 0.5, (entity.getZ() - entityiterator.getZ()) * 0.5));
												VeldeniaMod.queueServerWork(20, () -> {
													entityiterator.setDeltaMovement(
															new Vec3((entity.getX() - entityiterator.getX()) * 0.5, (entity.getY() - entityiterator.getY()) * 0.5, (entity.getZ() - entityiterator.getZ()) * 0.5));
													VeldeniaMod.queueServerWork(
															20,
															() -> entityiterator
																	.setDeltaMovement(new Vec3((entity.getX() - entityiterator.getX()) * 0.5, (entity.getY() - entityiterator.getY()) * 0.5, (entity.getZ() - entityiterator.getZ()) * 0.5)));
												});
											});
										});
									}
									// The delays of 50, 100, 160 and 180 each start from this
									// point independently, so every target schedules its own copy
									// of these sounds at the cast point.
									VeldeniaMod.queueServerWork(50, () -> {
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:yudaoqianghuazishen")), SoundSource.NEUTRAL, 1, 1);
											} else {
												_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:yudaoqianghuazishen")), SoundSource.NEUTRAL, 1, 1, false);
											}
										}
									});
									VeldeniaMod.queueServerWork(100, () -> {
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:kongjianchongzhiyinxiao")), SoundSource.NEUTRAL, 1, 1);
											} else {
												_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:kongjianchongzhiyinxiao")), SoundSource.NEUTRAL, 1, 1, false);
											}
										}
									});
									VeldeniaMod.queueServerWork(160, () -> {
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:kongjianbenghuaiyinxiao")), SoundSource.NEUTRAL, 1, 1);
											} else {
												_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:kongjianbenghuaiyinxiao")), SoundSource.NEUTRAL, 1, 1, false);
											}
										}
									});
									VeldeniaMod.queueServerWork(180, () -> {
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:jiegoufangkuaizhuangjiyinxiao")), SoundSource.NEUTRAL, 1, 1);
											} else {
												_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:jiegoufangkuaizhuangjiyinxiao")), SoundSource.NEUTRAL, 1, 1, false);
											}
										}
										// The target's amplifier is 20 plus the caster's own
										// current KONGJIANWENDINGCHENGDU amplifier, read when this
										// lambda runs, not the target's. The caster's 60-tick
										// effect from 129 may have ended by then, which makes the
										// bonus 0.
										if (entityiterator instanceof LivingEntity _entity) {
											if (!_entity.level().isClientSide())
											_entity.addEffect(
												new MobEffectInstance(
													VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU,
													160,
													20 + (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU) ? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier() : 0),
													true,
													true
												)
											);
										}
										// The first damage pass sends caster and target
										// daohen_yudao, the value 300000 and the "YuDao" tag to
										// ShangHaiLiuCheng1Procedure. Its exact effect is decided
										// there.
										ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yudao,
												entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yudao, 300000, "YuDao");
										// Sixty power-3 explosions with TNT interaction and no
										// source entity land at random offsets of -16..16 on x and
										// z and -5..5 on y, both ends inclusive. They run per
										// target, so three targets trigger 180 explosions.
										for (int index0 = 0; index0 < 60; index0++) {
											if (world instanceof Level _level) {
												if (!_level.isClientSide())
													_level.explode(null, x + Mth.nextInt(RandomSource.create(), -16, 16), y + Mth.nextInt(RandomSource.create(), -5, 5),
															z + Mth.nextInt(RandomSource.create(), -16, 16), 3, Level.ExplosionInteraction.TNT);
											}
										}
										// After a further delay of 20, a second damage pass uses
										// 150000. Targets with zhuanshu below 6 are then pushed
										// away from the caster at half their offset, the reverse
										// of the earlier pulls.
										VeldeniaMod.queueServerWork(20, () -> {
											ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yudao,
													entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yudao, 150000, "YuDao");
											if (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu < 6)
												entityiterator.setDeltaMovement(new Vec3(-1 * (entity.getX() - entityiterator.getX()) * 0.5, -1 * (entity.getY() - entityiterator.getY()) * 0.5,
														-1 * (entity.getZ() - entityiterator.getZ()) * 0.5));
										});
									});
								}
							}
						}
						// Only a caster with zhuanshu exactly 5 gains liupai_yudao, 30 per
						// successful cast while it is below 2500. The value can therefore end as
						// high as 2529, for example 2499 plus 30. This raises the roll chance at
						// 46 on later casts.
						if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
							if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yudao < 2500) {
								{
									double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yudao + 30;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yudao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
							}
						}
					} else {
						// When no slot set matches and the entity is not tagged, only a message is
						// shown. No cost or damage applies, but niantou is still reduced below.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("蛊虫缺少!无法催动杀招!"), false);
					}
				} else {
					// On a failed roll, the caster pays the full cost, as at 92, and also takes
					// 1200 damage of the fell-out-of-world type.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("杀招催动失败"), false);
					{
						double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
								- 215736800 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
										* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96);
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.FELL_OUT_OF_WORLD)), 1200);
				}
				{
					// This runs after any outcome of the roll and the slot check, so every cast
					// that gets past the zhenyuan check costs 200 niantou.
					double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou - 200;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou = _setval;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			} else {
				// Too little zhenyuan only produces this message for a Player. Neither niantou nor
				// zhenyuan changes.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("真元不足无法催动杀招!!!"), false);
			}
		}
	}
}
