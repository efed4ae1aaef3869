/*
 * Runs one cast of a combat technique for an entity, using the values stored in its
 * PLAYER_VARIABLES attachment. execute first checks the CHENMO effect, niantou and a zhenyuan cost
 * derived from jieduan and zhuanshu. It then rolls a success chance and checks the equipped item
 * layout. On success it plays sounds, animation and particles, boosts the caster, and queues a
 * chain of five delayed hits on nearby entities through VeldeniaMod.queueServerWork. Each hit
 * hands both sides' daohen_yudao and a rising base value to ShangHaiLiuCheng1Procedure, and every
 * write to the attachment is followed by markSyncDirty.
 */
package net.veldenia.procedures;

import java.util.Comparator;

import net.veldenia.VeldeniaMod;
import net.veldenia.entity.YudaosizhuanshazhaotexiaoEntity;
import net.veldenia.init.VeldeniaModEntities;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.veldenia.network.VeldeniaModVariables.PlayerVariables;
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
 * Holds no state of its own; all data lives in the entity's attachment or is captured by the
 * queued lambdas.
 */
public class Sifangyuanqi5Procedure {
	/**
	 * x, y, z is the cast centre for both radius searches, all sounds, the particles and the
	 * spawned visual entity. The caster's live position is read only for the final push. world may
	 * be client or server, and later steps branch on isClientSide.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity ends the call before any attachment read, since every later step reads the
		// caster's data.
		if (entity == null)
			return;
		// The empty first branch ignores the cast while CHENMO is active or niantou is under 80,
		// so no message appears and nothing is spent. Otherwise the cost is 1.57368E07 /
		// 2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96, evaluated left to right. For example,
		// jieduan 1 and zhuanshu 4 give 15736800 / 131072 ≈ 120.06, then ×4 ×3 /96 ≈ 15.01. With
		// zhuanshu 0 the cost is 0, so the check passes and nothing is deducted. The same
		// expression appears at both deduction sites and must stay identical to this one.
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false)
				|| ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou < 80.0))) {
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 1.57368E07 / (Math.pow(2,
				(((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)))
				* ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 3 / 96)) {
			// The success chance is 0.8 plus 0.01 per liupai_yudao point, so 10 points give 0.9.
			// From 20 points up the threshold reaches 1.0, which Math.random() never exceeds, so
			// the roll cannot fail. The roll comes before the slot check, so a failed roll costs
			// the full zhenyuan and deals damage whatever is equipped.
			if (Math.random() <= (0.8 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yudao * 0.01)) {
				// The cast passes if any one of the four skill slots holds this exact ten-gu
				// layout. Slots 6 and 8 must be empty, and slots 3 and 7 both hold SIZHUANYUMAOGU.
				// Entity types tagged veldenia:gushi skip the check entirely. A failed check
				// costs 80 niantou but no zhenyuan.
				if ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong1.getItem() == VeldeniaModItems.YUGOUGU.get() ? 1 : 0) == 1
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong2.getItem() == VeldeniaModItems.YUANQIGU.get() ? 1 : 0) == 1
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong3.getItem() == VeldeniaModItems.SIZHUANYUMAOGU.get() ? 1 : 0) == 1
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong4.getItem() == VeldeniaModItems.JIEDANGU.get() ? 1 : 0) == 1
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong5.getItem() == VeldeniaModItems.QIJIEGU.get() ? 1 : 0) == 1
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong6.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong7.getItem() == VeldeniaModItems.SIZHUANYUMAOGU.get() ? 1 : 0) == 1
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong8.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong9.getItem() == VeldeniaModItems.CHIKONGGU.get() ? 1 : 0) == 1
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao1_GuChong10.getItem() == VeldeniaModItems.YIJIEGU.get() ? 1 : 0) == 1)
						|| (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong1.getItem() == VeldeniaModItems.YUGOUGU.get() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong2.getItem() == VeldeniaModItems.YUANQIGU.get() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong3.getItem() == VeldeniaModItems.SIZHUANYUMAOGU.get() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong4.getItem() == VeldeniaModItems.JIEDANGU.get() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong5.getItem() == VeldeniaModItems.QIJIEGU.get() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong6.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong7.getItem() == VeldeniaModItems.SIZHUANYUMAOGU.get() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong8.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong9.getItem() == VeldeniaModItems.CHIKONGGU.get() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao2_GuChong10.getItem() == VeldeniaModItems.YIJIEGU.get() ? 1 : 0) == 1)
						|| (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong1.getItem() == VeldeniaModItems.YUGOUGU.get() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong2.getItem() == VeldeniaModItems.YUANQIGU.get() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong3.getItem() == VeldeniaModItems.SIZHUANYUMAOGU.get() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong4.getItem() == VeldeniaModItems.JIEDANGU.get() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong5.getItem() == VeldeniaModItems.QIJIEGU.get() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong6.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong7.getItem() == VeldeniaModItems.SIZHUANYUMAOGU.get() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong8.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong9.getItem() == VeldeniaModItems.CHIKONGGU.get() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao3_GuChong10.getItem() == VeldeniaModItems.YIJIEGU.get() ? 1 : 0) == 1)
						|| (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong1.getItem() == VeldeniaModItems.YUGOUGU.get() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong2.getItem() == VeldeniaModItems.YUANQIGU.get() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong3.getItem() == VeldeniaModItems.SIZHUANYUMAOGU.get() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong4.getItem() == VeldeniaModItems.JIEDANGU.get() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong5.getItem() == VeldeniaModItems.QIJIEGU.get() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong6.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong7.getItem() == VeldeniaModItems.SIZHUANYUMAOGU.get() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong8.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong9.getItem() == VeldeniaModItems.CHIKONGGU.get() ? 1 : 0) == 1
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ShaZhao4_GuChong10.getItem() == VeldeniaModItems.YIJIEGU.get() ? 1 : 0) == 1)
						|| entity.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("veldenia:gushi")))) {
					{
						// Deducts exactly the cost checked above, before any effects run, so a
						// caster who passed the check ends with zhenyuan at zero or more.
						PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 1.57368E07 / (Math.pow(2, (((entity
								.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)))
								* ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 3 / 96);
						_vars.markSyncDirty();
					}
					// On the client the animation starts locally, and the cast to Player means
					// this path needs a Player caster. On the server, the next block sends the
					// animation message to every player in the caster's dimension, and only for
					// Player casters.
					if (world.isClientSide()) {
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong10", false);
					}
					if (!world.isClientSide() && entity instanceof Player) {
						if (entity.level() instanceof ServerLevel _level)
							PacketDistributor.sendToPlayersInDimension(_level, new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong10", entity.getId(), false));
					}
					// Announces the technique to each player inside a box reaching 25 blocks from
					// the centre on every axis, a cube 51 blocks wide. The distance sort only
					// changes iteration order, and each player still gets one message.
					Vec3 _center1 = new Vec3(x, y, z);
					for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center1, _center1).inflate(25), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center1))).toList()) {
						if (entityiterator instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("凡道杀招-四方元砌!"), false);
					}
					// The server plays to nearby players with a null source player, so the caster
					// hears it too. A client-side call plays only locally. Every sound below uses
					// the same split.
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:kongjianwenluanshengji1")), SoundSource.NEUTRAL, 1,
									1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:kongjianwenluanshengji1")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					// A second sound is queued with a delay of 10. The lambda captures only world
					// and the centre coordinates.
					VeldeniaMod.queueServerWork(10, () -> {
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:kongjianbenghuaiyinxiao")),
										SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:kongjianbenghuaiyinxiao")), SoundSource.NEUTRAL, 1,
										1, false);
							}
						}
					});
					// The caster's KONGJIANWENDINGCHENGDU amplifier stacks: the new amplifier is 3
					// plus the current one, or 3 with no effect active. For example, an active
					// amplifier 2 becomes 5, lasting 60, ambient and visible. Repeated casts keep
					// raising it.
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU, 60, (3
								+ (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU))
										? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
										: 0))),
								true, true));
					{
						// Spawns the visual entity only on a server level, at the centre block,
						// then zeroes its motion. A null spawn result is skipped. The target loop
						// below excludes this entity type, so it is never hit.
						if (world instanceof ServerLevel _level) {
							Entity entityToSpawn = VeldeniaModEntities.YUDAOSIZHUANSHAZHAOTEXIAO.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
							if (entityToSpawn != null) {
								entityToSpawn.setDeltaMovement(0, 0, 0);
							}
						}
					}
					// Targets are the entities in a box reaching 8 blocks from the centre, a cube
					// 17 blocks wide. The list is built once here, and the delayed hits keep using
					// each captured entity even if it moves away afterwards.
					Vec3 _center = new Vec3(x, y, z);
					for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(8), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
						// Exclusion goes by display-name string, so the caster is skipped, and so
						// is any other entity showing the same name. Dropped items, arrows and the
						// spawned visual entity are also skipped.
						if (!((entityiterator.getDisplayName().getString()).equals(entity.getDisplayName().getString()))
								&& !(((entityiterator) instanceof ItemEntity) || ((entityiterator) instanceof Arrow) || ((entityiterator) instanceof YudaosizhuanshazhaotexiaoEntity))) {
							// Particles appear at the cast centre, not at the target, and once per
							// qualifying target. Five targets therefore emit 500 particles, spread
							// 7, 3, 7 around the centre.
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.YUDAOLIFANGTILIZI.get(), x, y, z, 100, 7, 3, 7, 0.01);
							// This is the first of five hits, each queued 15 after the previous
							// one, giving delays of 1, 16, 31, 46 and 61 counted from the cast.
							// Nesting each hit inside the previous lambda keeps them in order for
							// one target, while different targets run their chains side by side.
							VeldeniaMod.queueServerWork(1, () -> {
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:jiegoufangkuaizhuangjiyinxiao")),
												SoundSource.NEUTRAL, 1, 1);
									} else {
										_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:jiegoufangkuaizhuangjiyinxiao")),
												SoundSource.NEUTRAL, 1, 1, false);
									}
								}
								// The target's amplifier is 1 plus the caster's amplifier as read
								// when this runs, not at cast time. A caster with no prior effect
								// now holds 3, so the target gets 4; if the caster's effect has
								// gone by then, the target gets 1.
								if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
									_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU, 60, (1
											+ (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU))
													? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
													: 0))),
											true, true));
								// Passes caster, target, each side's daohen_yudao, the base value
								// 1500 and the "YuDao" tag. The target's own attachment is read
								// here, so non-player targets go through the same getData call.
								ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yudao,
										(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yudao, 1500, "YuDao");
								// Each nested step repeats the effect, sound and
								// ShangHaiLiuCheng1Procedure call with the base raised by 1000. A
								// change to one step usually has to be copied into the other four.
								VeldeniaMod.queueServerWork(15, () -> {
									if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
										_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU, 60, (1
												+ (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU))
														? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
														: 0))),
												true, true));
									if (world instanceof Level _level) {
										if (!_level.isClientSide()) {
											_level.playSound(null, BlockPos.containing(x, y, z),
													BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:jiegoufangkuaizhuangjiyinxiao")), SoundSource.NEUTRAL, 1, 1);
										} else {
											_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:jiegoufangkuaizhuangjiyinxiao")),
													SoundSource.NEUTRAL, 1, 1, false);
										}
									}
									// Second hit, with base value 2500, applied 15 after the
									// first.
									ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yudao,
											(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yudao, 2500, "YuDao");
									VeldeniaMod.queueServerWork(15, () -> {
										if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
											_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU, 60, (1
													+ (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU))
															? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
															: 0))),
													true, true));
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												_level.playSound(null, BlockPos.containing(x, y, z),
														BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:jiegoufangkuaizhuangjiyinxiao")), SoundSource.NEUTRAL, 1, 1);
											} else {
												_level.playLocalSound(x, y, z,
														BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:jiegoufangkuaizhuangjiyinxiao")), SoundSource.NEUTRAL, 1, 1, false);
											}
										}
										// Third hit, with base value 3500.
										ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yudao,
												(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yudao, 3500, "YuDao");
										VeldeniaMod.queueServerWork(15, () -> {
											if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
												_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU, 60, (1
														+ (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU))
																? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
																: 0))),
														true, true));
											if (world instanceof Level _level) {
												if (!_level.isClientSide()) {
													_level.playSound(null, BlockPos.containing(x, y, z),
															BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:jiegoufangkuaizhuangjiyinxiao")), SoundSource.NEUTRAL, 1, 1);
												} else {
													_level.playLocalSound(x, y, z,
															BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:jiegoufangkuaizhuangjiyinxiao")), SoundSource.NEUTRAL, 1, 1,
															false);
												}
											}
											// Fourth hit, with base value 4500.
											ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yudao,
													(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yudao, 4500, "YuDao");
											VeldeniaMod.queueServerWork(15, () -> {
												if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
													_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU, 60, (1
															+ (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU))
																	? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier()
																	: 0))),
															true, true));
												if (world instanceof Level _level) {
													if (!_level.isClientSide()) {
														_level.playSound(null, BlockPos.containing(x, y, z),
																BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:jiegoufangkuaizhuangjiyinxiao")), SoundSource.NEUTRAL, 1, 1);
													} else {
														_level.playLocalSound(x, y, z,
																BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:jiegoufangkuaizhuangjiyinxiao")), SoundSource.NEUTRAL, 1,
																1, false);
													}
												}
												// Fifth and last hit, with base value 5500, after
												// which the push below may apply.
												ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yudao,
														(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yudao, 5500, "YuDao");
												// Only targets whose zhuanshu is under 5 are pushed,
												// and only after all five hits; targets at 5 or more
												// keep their motion.
												if ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu < 5) {
													{
														Entity _ent = entityiterator;
														// Velocity is half the vector from the caster's
														// current position to the target, pointing away from
														// the caster. A target 4 blocks east gets 2 east, so
														// farther targets are pushed harder, and a target
														// level with the caster gets no vertical push.
														_ent.setDeltaMovement(new Vec3((-1 * (entity.getX() - entityiterator.getX())) * 0.5,
																(-1 * (entity.getY() - entityiterator.getY())) * 0.5, (-1 * (entity.getZ() - entityiterator.getZ())) * 0.5));
													}
												}
											});
										});
									});
								});
							});
						}
					}
					// Progression applies only at zhuanshu 4. The < 1000 test runs before 20 is
					// added, so 990 becomes 1010, while a multiple of 20 stops exactly at 1000.
					// The added points raise the success chance used by the roll above.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yudao < 1000) {
						{
							PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_yudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yudao + 20;
							_vars.markSyncDirty();
						}
					}
				} else {
					// Wrong slot layout. Only Player casters see this message, and no hits, sounds
					// or effects run.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("蛊虫缺少!无法催动杀招!"), false);
				}
			} else {
				// Failed roll. The message goes only to Player casters, but the cost and damage
				// below hit any caster.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("杀招催动失败"), false);
				{
					// Uses the same cost expression as the success path, so a failed roll drains
					// zhenyuan exactly as a successful cast does.
					PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 1.57368E07 / (Math.pow(2, (((entity
							.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)))
							* ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 3 / 96);
					_vars.markSyncDirty();
				}
				// The 120 damage uses the FELL_OUT_OF_WORLD damage type from this world's
				// registry, applied right after the zhenyuan loss.
				entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.FELL_OUT_OF_WORLD)), (float) 120);
			}
			{
				// Runs after both roll outcomes and either slot outcome, so every attempt that
				// passes the zhenyuan check spends 80 niantou. The gate above guarantees niantou
				// was at least 80, so this leaves it at zero or more.
				PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 80;
				_vars.markSyncDirty();
			}
		} else {
			// Reached only when CHENMO is absent and niantou is at least 80 but zhenyuan is below
			// the cost. Nothing is spent, and only Player casters see the message.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("真元不足无法催动杀招!!!"), false);
		}
	}
}
