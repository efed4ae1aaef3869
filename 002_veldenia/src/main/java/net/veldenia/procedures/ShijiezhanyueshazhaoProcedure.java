/*
 * Runs one cast of an area kill move for an entity. It checks four things in order: the caster
 * lacks CHENMO and holds at least 70 niantou, its zhenyuan meets a rank-scaled bar, a success roll
 * passes, and one of four gu slots matches a fixed layout (or the entity type has the
 * veldenia:gushi tag). A full success charges zhenyuan, plays a sound and animation, spawns the
 * effect entity, announces the move and runs five waves around the cast point; the last four are
 * queued through VeldeniaMod.queueServerWork, each from inside the one before, 10 apart. Every
 * wave passes its targets to ShangHaiLiuCheng1Procedure with a different base value and gives each
 * living target one pair of effects from a shared random cascade. A failed roll charges the same
 * zhenyuan and deals 60 damage to the caster, and every attempt that clears the zhenyuan check
 * costs 70 niantou. The numbers read and written sit in the PLAYER_VARIABLES attachment of caster
 * and targets.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.VeldeniaMod;
import net.veldenia.entity.ShijiezhanyuetexiaoEntity;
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
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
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
 * Holds only the static entry point and has no fields, so all data arrives through the arguments
 * and the entities' attachments.
 */
public class ShijiezhanyueshazhaoProcedure {
	/**
	 * x, y and z are the cast point. Every sound, spawn and wave box is centred on them rather
	 * than on the entity's live position, so waves that run later still land where the move began
	 * even if the caster has moved. The entity is both the one who pays and the attacker handed to
	 * ShangHaiLiuCheng1Procedure. Nothing is returned: the results are attachment changes, chat
	 * lines, effects and spawned entities.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null caster ends the call before any attachment is read, because every later step
		// dereferences it.
		if (entity == null)
			return;
		// Gate one. An entity that is not a LivingEntity passes the effect test, and a living one
		// passes only without CHENMO. The caster also needs niantou of at least 70. Failing either
		// part returns silently, with no message and no cost. Since a cast later subtracts exactly
		// 70, a caster that passes here never takes niantou below zero through this method.
		if (((!(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO)))
				? true
				: false)
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou) >= 70) {
			// Gate two: zhenyuan must reach 7.7368e6 / 2^(jieduan + 4·zhuanshu) · zhuanshu · 3 /
			// 96. For jieduan 1 and zhuanshu 1 that is 7.7368e6 / 32 · 3 / 96 ≈ 7555.47. Each
			// jieduan step halves the bar, and each zhuanshu step divides it by 16 before the
			// linear zhuanshu factor. At zhuanshu 0 the bar is 0. The bar uses 7.7368e6 while the
			// charge uses 1.7368e6, so for positive zhuanshu a caster keeps at least 5859.375 in
			// that example.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 7.7368e6
					/ (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan)
							+ ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4))))
							* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96) {
				// Gate three is a success roll. Math.random() lies in [0, 1), so the chance is 0.8
				// + 0.01·liupai_yuedao: 80 % at 0 and 90 % at 10. From 20 upward the right side
				// reaches 1.0 and the roll cannot fail. A failed roll goes to the else branch near
				// the end, which still charges zhenyuan and hurts the caster but skips the gu
				// check.
				if (Math.random() <= 0.8 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yuedao) * 0.01) {
					// Any of the four kill-move slots (ShaZhao1 to ShaZhao4) qualifies if its ten
					// gu entries match this layout exactly. Entries 7, 9 and 10 must hold nothing:
					// an empty stack reports the air item, so comparing against
					// Blocks.AIR.asItem() is how emptiness is tested. Extra gu in those entries
					// make the slot fail. Entities whose type carries the veldenia:gushi tag pass
					// without any gu but still pay the zhenyuan cost.
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong1)
							.getItem() == VeldeniaModItems.YUEYINGGU.get()
							&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong2)
									.getItem() == VeldeniaModItems.YUE_DU_GU.get()
							&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong3)
									.getItem() == VeldeniaModItems.HUAN_YING_YUE_GU.get()
							&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong4)
									.getItem() == VeldeniaModItems.YUE_HEN_GU.get()
							&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong5)
									.getItem() == VeldeniaModItems.SHUANG_LIN_YUE_GU.get()
							&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong6)
									.getItem() == VeldeniaModItems.XIE_YUE_GU.get()
							&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong7)
									.getItem() == Blocks.AIR.asItem()
							&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong8)
									.getItem() == VeldeniaModItems.HUANG_JIN_YUE_GU.get()
							&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong9)
									.getItem() == Blocks.AIR.asItem()
							&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong10)
									.getItem() == Blocks.AIR.asItem())
							|| ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong1)
									.getItem() == VeldeniaModItems.YUEYINGGU.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong2)
											.getItem() == VeldeniaModItems.YUE_DU_GU.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong3)
											.getItem() == VeldeniaModItems.HUAN_YING_YUE_GU.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong4)
											.getItem() == VeldeniaModItems.YUE_HEN_GU.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong5)
											.getItem() == VeldeniaModItems.SHUANG_LIN_YUE_GU.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong6)
											.getItem() == VeldeniaModItems.XIE_YUE_GU.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong7)
											.getItem() == Blocks.AIR.asItem()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong8)
											.getItem() == VeldeniaModItems.HUANG_JIN_YUE_GU.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong9)
											.getItem() == Blocks.AIR.asItem()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong10)
											.getItem() == Blocks.AIR.asItem())
							|| ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong1)
									.getItem() == VeldeniaModItems.YUEYINGGU.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong2)
											.getItem() == VeldeniaModItems.YUE_DU_GU.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong3)
											.getItem() == VeldeniaModItems.HUAN_YING_YUE_GU.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong4)
											.getItem() == VeldeniaModItems.YUE_HEN_GU.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong5)
											.getItem() == VeldeniaModItems.SHUANG_LIN_YUE_GU.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong6)
											.getItem() == VeldeniaModItems.XIE_YUE_GU.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong7)
											.getItem() == Blocks.AIR.asItem()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong8)
											.getItem() == VeldeniaModItems.HUANG_JIN_YUE_GU.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong9)
											.getItem() == Blocks.AIR.asItem()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong10)
											.getItem() == Blocks.AIR.asItem())
							|| ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong1)
									.getItem() == VeldeniaModItems.YUEYINGGU.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong2)
											.getItem() == VeldeniaModItems.YUE_DU_GU.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong3)
											.getItem() == VeldeniaModItems.HUAN_YING_YUE_GU.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong4)
											.getItem() == VeldeniaModItems.YUE_HEN_GU.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong5)
											.getItem() == VeldeniaModItems.SHUANG_LIN_YUE_GU.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong6)
											.getItem() == VeldeniaModItems.XIE_YUE_GU.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong7)
											.getItem() == Blocks.AIR.asItem()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong8)
											.getItem() == VeldeniaModItems.HUANG_JIN_YUE_GU.get()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong9)
											.getItem() == Blocks.AIR.asItem()
									&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong10)
											.getItem() == Blocks.AIR.asItem())
							|| (entity.getType().is(TagKey.create(Registries.ENTITY_TYPE,
									ResourceLocation.parse("veldenia:gushi"))))) {
						// The charge divides 1.7368e6 by the same power of two as the bar. For
						// jieduan 1 and zhuanshu 1 it is 1.7368e6 / 32 · 3 / 96 ≈ 1696.09; for
						// jieduan 1 and zhuanshu 2 it is 1.7368e6 / 512 · 2 · 3 / 96 ≈ 212.01.
						// Entities that passed through the veldenia:gushi tag pay the same amount.
						// This method only reads the gu entries; it removes none.
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = (entity
								.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) - (1.7368e6
										/ (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan)
												+ ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4))))
												* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96);
						// Every write to the attachment in this method is followed by
						// markSyncDirty on the same attachment. New writes should keep that
						// pairing so all changes are handled the same way.
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						// The side check splits sound handling: the server broadcasts to nearby
						// players, and a client plays the sound only for itself.
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								// A null player in playSound sends the sound to every nearby
								// client, the caster included. BlockPos.containing floors the
								// coordinates, and this overload plays at the centre of that
								// block, so the sound can be up to half a block from the exact
								// cast point. The veldenia:bingshuangfeiren event is looked up by
								// id in the sound registry on each call.
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT
										.get(ResourceLocation.parse("veldenia:bingshuangfeiren")),
										SoundSource.NEUTRAL, 1, 1);
							} else {
								// playLocalSound uses the raw coordinates and only this client
								// hears it. The final false turns off the distance-based delay.
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT
										.get(ResourceLocation.parse("veldenia:bingshuangfeiren")),
										SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						// On a client the cuidongguchong4 animation starts locally. The server
						// branch below broadcasts it, so other players see it as well.
						if (world.isClientSide())
							SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong4", false);
						// Only players trigger the broadcast. The message carries the entity id so
						// each receiving client can tell which entity to animate, and every player
						// in the caster's dimension receives it.
						if (!world.isClientSide() && entity instanceof Player)
							PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
									new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong4",
											entity.getId(), false));
						// The visual effect entity is created only on the server, at the block
						// containing the cast point, with the MOB_SUMMONED spawn reason.
						if (world instanceof ServerLevel _level) {
							Entity entityToSpawn = VeldeniaModEntities.SHIJIEZHANYUETEXIAO.get()
									.spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
							// spawn can return null; that case only skips the rotation, and the
							// move continues without the visual.
							if (entityToSpawn != null) {
								// A random yaw in [0, 360) degrees changes the effect's facing
								// from cast to cast. Every wave below excludes this entity type,
								// so the visual is never hit by the move it shows.
								entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
							}
						}
						// Resistance with amplifier 5 (level VI) for 20 ticks, one second, not
						// ambient and without visible particles. Vanilla resistance cuts damage by
						// 20 % per level, so this level gives full reduction while it lasts. It
						// starts before wave one and covers only the opening of the move.
						if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 20, 5, false, false));
						{
							// Announcement area: a zero-size box at the cast point grown by 25 on
							// every side. The result is a 50-block cube, not a sphere, so its
							// corners reach about 43 blocks from the centre.
							final Vec3 _center = new Vec3(x, y, z);
							// getEntitiesOfClass with an always-true filter returns every kind of
							// entity in the cube. Sorting nearest first only fixes the order of
							// the messages; the loop keeps players only.
							List<Entity> _entfound = world
									.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(50 / 2d), e -> true)
									.stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
									.toList();
							for (Entity entityiterator : _entfound) {
								// Each player in the cube gets the move's name as a chat line;
								// false selects chat, not the action bar. The caster is included
								// when it is a player. Players on a client-side level are skipped,
								// so the text comes from the server only.
								if (entityiterator instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("凡道杀招-十劫斩月!"), false);
							}
						}
						{
							// Wave one runs at once. Its cube half-width is 35/2d = 17.5; the d
							// suffix makes the division floating point, where integer 35/2 would
							// give 17.
							final Vec3 _center = new Vec3(x, y, z);
							// toList fixes the target set before the loop, so entities that die or
							// spawn during the wave neither leave nor join it. The effect entity
							// spawned above is already in the world and therefore in this list,
							// which is why the filter names its class.
							List<Entity> _entfound = world
									.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(35 / 2d), e -> true)
									.stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
									.toList();
							// Each target goes through the damage call and one effect roll before
							// the next, nearest target first.
							for (Entity entityiterator : _entfound) {
								// The caster is skipped by comparing display names, not identity,
								// so any other entity with the same display name is spared too. A
								// caster mob without a custom name spares every unnamed mob of its
								// own type. Item entities, Arrow instances and the effect entity
								// are skipped. Other non-living entities, such as experience orbs,
								// pass and reach the damage call; only the effect steps below
								// check for LivingEntity.
								if (!(entityiterator.getDisplayName().getString())
										.equals(entity.getDisplayName().getString())
										&& !(entityiterator instanceof ShijiezhanyuetexiaoEntity)
										&& !(entityiterator instanceof ItemEntity)
										&& !(entityiterator instanceof Arrow)) {
									// Wave one passes ShangHaiLiuCheng1Procedure the caster, the
									// target, each one's daohen_yuedao and the base value 1000
									// under the YueDao tag; the later waves pass 1500, 3000, 2000
									// and 4500. The target's daohen_yuedao is read through the
									// same PLAYER_VARIABLES attachment as the caster's, whatever
									// kind of entity the target is.
									ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator,
											(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yuedao,
											(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yuedao,
											1000, "YueDao");
									// The effect cascade draws a fresh RandomSource for each test
									// and uses Mth.nextInt over an inclusive range. Each test is
									// reached only when all earlier ones fail: 1 in 64, then 1 in
									// 32, 16, 8, 4 and 2, then the final else. Overall chances per
									// target are about 1.6 %, 3.1 %, 6.0 %, 11.2 %, 19.6 %, 29.3 %
									// and 29.3 %. Every outcome applies two effects, so on the
									// server each living target in a wave gets exactly one pair.
									if (Mth.nextInt(RandomSource.create(), 1, 64) == 1) {
										// Duration in ticks is (int)(600 ·
										// zhoudao_shijian_baifenbi · (a + 1) + zhoudao_shijian +
										// 10 · b). Here a and b are the caster's amplifiers of
										// ZHOUDAOSHIJIANBAIFENBIBUFF and ZHOUDAOSHIJIANBUFF, or 0
										// when the effect is absent. By precedence the 10
										// multiplies only b. Example: baifenbi 0.5, a 0, shijian
										// 40, b 2 gives 300 + 40 + 20 = 360 ticks. The amplifier
										// 10 is level XI; ambient and visible are both on.
										if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
											_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN,
													(int) ((600
															* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
															* ((entity instanceof LivingEntity _livEnt
																	&& _livEnt.hasEffect(
																			VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																					? _livEnt.getEffect(
																							VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																							.getAmplifier()
																					: 0)
															+ 1)
															+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
															+ ((entity instanceof LivingEntity _livEnt
																	&& _livEnt.hasEffect(
																			VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																					? _livEnt.getEffect(
																							VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																							.getAmplifier()
																					: 0))
															* 10)),
													10, true, true));
										if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
											_entity.addEffect(new MobEffectInstance(MobEffects.DIG_SLOWDOWN,
													(int) ((600
															* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
															* ((entity instanceof LivingEntity _livEnt
																	&& _livEnt.hasEffect(
																			VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																					? _livEnt.getEffect(
																							VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																							.getAmplifier()
																					: 0)
															+ 1)
															+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
															+ ((entity instanceof LivingEntity _livEnt
																	&& _livEnt.hasEffect(
																			VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																					? _livEnt.getEffect(
																							VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																							.getAmplifier()
																					: 0))
															* 10)),
													10, true, true));
									} else if (Mth.nextInt(RandomSource.create(), 1, 32) == 1) {
										// Second branch, taken when the 1-in-64 test fails and the
										// 1-in-32 test hits: nausea. Its screen warp does not grow
										// with level in vanilla, so only the duration matters.
										if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
											_entity.addEffect(new MobEffectInstance(MobEffects.CONFUSION,
													(int) ((600
															* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
															* ((entity instanceof LivingEntity _livEnt
																	&& _livEnt.hasEffect(
																			VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																					? _livEnt.getEffect(
																							VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																							.getAmplifier()
																					: 0)
															+ 1)
															+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
															+ ((entity instanceof LivingEntity _livEnt
																	&& _livEnt.hasEffect(
																			VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																					? _livEnt.getEffect(
																							VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																							.getAmplifier()
																					: 0))
															* 10)),
													10, true, true));
										// Blindness shares that duration. With baifenbi 1, no
										// buffs and shijian 0 the result is 600 ticks, thirty
										// seconds at the standard 20 ticks per second.
										if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
											_entity.addEffect(new MobEffectInstance(MobEffects.BLINDNESS,
													(int) ((600
															* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
															* ((entity instanceof LivingEntity _livEnt
																	&& _livEnt.hasEffect(
																			VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																					? _livEnt.getEffect(
																							VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																							.getAmplifier()
																					: 0)
															+ 1)
															+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
															+ ((entity instanceof LivingEntity _livEnt
																	&& _livEnt.hasEffect(
																			VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																					? _livEnt.getEffect(
																							VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																							.getAmplifier()
																					: 0))
															* 10)),
													10, true, true));
									} else if (Mth.nextInt(RandomSource.create(), 1, 16) == 1) {
										// Third branch, 1 in 16 after two misses: weakness at
										// level XI. Vanilla weakness lowers melee damage by a
										// fixed amount per level, so at this level a target's
										// plain hits are largely cancelled.
										if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
											_entity.addEffect(new MobEffectInstance(MobEffects.WEAKNESS,
													(int) ((600
															* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
															* ((entity instanceof LivingEntity _livEnt
																	&& _livEnt.hasEffect(
																			VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																					? _livEnt.getEffect(
																							VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																							.getAmplifier()
																					: 0)
															+ 1)
															+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
															+ ((entity instanceof LivingEntity _livEnt
																	&& _livEnt.hasEffect(
																			VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																					? _livEnt.getEffect(
																							VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																							.getAmplifier()
																					: 0))
															* 10)),
													10, true, true));
										// Poison completes the third branch. In vanilla, poison
										// stops at one health and cannot kill on its own.
										if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
											_entity.addEffect(new MobEffectInstance(MobEffects.POISON,
													(int) ((600
															* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
															* ((entity instanceof LivingEntity _livEnt
																	&& _livEnt.hasEffect(
																			VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																					? _livEnt.getEffect(
																							VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																							.getAmplifier()
																					: 0)
															+ 1)
															+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
															+ ((entity instanceof LivingEntity _livEnt
																	&& _livEnt.hasEffect(
																			VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																					? _livEnt.getEffect(
																							VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																							.getAmplifier()
																					: 0))
															* 10)),
													10, true, true));
									} else if (Mth.nextInt(RandomSource.create(), 1, 8) == 1) {
										// Fourth branch, 1 in 8 after three misses: wither, which
										// unlike the poison above can take a target to zero
										// health.
										if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
											_entity.addEffect(new MobEffectInstance(MobEffects.WITHER,
													(int) ((600
															* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
															* ((entity instanceof LivingEntity _livEnt
																	&& _livEnt.hasEffect(
																			VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																					? _livEnt.getEffect(
																							VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																							.getAmplifier()
																					: 0)
															+ 1)
															+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
															+ ((entity instanceof LivingEntity _livEnt
																	&& _livEnt.hasEffect(
																			VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																					? _livEnt.getEffect(
																							VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																							.getAmplifier()
																					: 0))
															* 10)),
													10, true, true));
										// Darkness completes the fourth branch with the same
										// duration. A target that is not a LivingEntity fails the
										// instanceof test and reaches none of these addEffect
										// calls.
										if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
											_entity.addEffect(new MobEffectInstance(MobEffects.DARKNESS,
													(int) ((600
															* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
															* ((entity instanceof LivingEntity _livEnt
																	&& _livEnt.hasEffect(
																			VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																					? _livEnt.getEffect(
																							VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																							.getAmplifier()
																					: 0)
															+ 1)
															+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
															+ ((entity instanceof LivingEntity _livEnt
																	&& _livEnt.hasEffect(
																			VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																					? _livEnt.getEffect(
																							VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																							.getAmplifier()
																					: 0))
															* 10)),
													10, true, true));
									} else if (Mth.nextInt(RandomSource.create(), 1, 4) == 1) {
										// Fifth branch, 1 in 4 after four misses: two of this
										// mod's own effects from VeldeniaModMobEffects, LLIUXUE
										// and HHANLENG. What they do is defined there, not here.
										if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
											_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LLIUXUE,
													(int) ((600
															* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
															* ((entity instanceof LivingEntity _livEnt
																	&& _livEnt.hasEffect(
																			VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																					? _livEnt.getEffect(
																							VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																							.getAmplifier()
																					: 0)
															+ 1)
															+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
															+ ((entity instanceof LivingEntity _livEnt
																	&& _livEnt.hasEffect(
																			VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																					? _livEnt.getEffect(
																							VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																							.getAmplifier()
																					: 0))
															* 10)),
													10, true, true));
										// HHANLENG takes the same duration as LLIUXUE. About 19.6
										// % of the living targets in a wave land in this branch.
										if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
											_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.HHANLENG,
													(int) ((600
															* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
															* ((entity instanceof LivingEntity _livEnt
																	&& _livEnt.hasEffect(
																			VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																					? _livEnt.getEffect(
																							VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																							.getAmplifier()
																					: 0)
															+ 1)
															+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
															+ ((entity instanceof LivingEntity _livEnt
																	&& _livEnt.hasEffect(
																			VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																					? _livEnt.getEffect(
																							VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																							.getAmplifier()
																					: 0))
															* 10)),
													10, true, true));
									} else if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
										// Sixth branch, 1 in 2 after five misses, about 29.3 %
										// overall: glowing, which outlines the target for every
										// viewer. In vanilla its level adds nothing.
										if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
											_entity.addEffect(new MobEffectInstance(MobEffects.GLOWING,
													(int) ((600
															* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
															* ((entity instanceof LivingEntity _livEnt
																	&& _livEnt.hasEffect(
																			VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																					? _livEnt.getEffect(
																							VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																							.getAmplifier()
																					: 0)
															+ 1)
															+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
															+ ((entity instanceof LivingEntity _livEnt
																	&& _livEnt.hasEffect(
																			VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																					? _livEnt.getEffect(
																							VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																							.getAmplifier()
																					: 0))
															* 10)),
													10, true, true));
										// CHENMO is the effect tested by gate one of this method,
										// so a target placed in this branch cannot start this kill
										// move itself until the effect ends.
										if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
											_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHENMO,
													(int) ((600
															* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
															* ((entity instanceof LivingEntity _livEnt
																	&& _livEnt.hasEffect(
																			VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																					? _livEnt.getEffect(
																							VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																							.getAmplifier()
																					: 0)
															+ 1)
															+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
															+ ((entity instanceof LivingEntity _livEnt
																	&& _livEnt.hasEffect(
																			VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																					? _livEnt.getEffect(
																							VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																							.getAmplifier()
																					: 0))
															* 10)),
													10, true, true));
									} else {
										// The final else, taken when all six tests miss, also
										// about 29.3 %: SUIJIA from this mod's effects.
										if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
											_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.SUIJIA,
													(int) ((600
															* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
															* ((entity instanceof LivingEntity _livEnt
																	&& _livEnt.hasEffect(
																			VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																					? _livEnt.getEffect(
																							VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																							.getAmplifier()
																					: 0)
															+ 1)
															+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
															+ ((entity instanceof LivingEntity _livEnt
																	&& _livEnt.hasEffect(
																			VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																					? _livEnt.getEffect(
																							VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																							.getAmplifier()
																					: 0))
															* 10)),
													10, true, true));
										// CHENMO_2 is a separate registry entry from CHENMO. Gate
										// one tests only CHENMO, so this branch does not stop the
										// target from casting this move.
										if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
											_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHENMO_2,
													(int) ((600
															* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
															* ((entity instanceof LivingEntity _livEnt
																	&& _livEnt.hasEffect(
																			VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																					? _livEnt.getEffect(
																							VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																							.getAmplifier()
																					: 0)
															+ 1)
															+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
															+ ((entity instanceof LivingEntity _livEnt
																	&& _livEnt.hasEffect(
																			VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																					? _livEnt.getEffect(
																							VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																							.getAmplifier()
																					: 0))
															* 10)),
													10, true, true));
									}
								}
							}
						}
						// Wave two is queued with delay 10 through VeldeniaMod.queueServerWork.
						// Waves three to five are queued from inside each previous lambda, so
						// their delays add up to 20, 30 and 40 after the cast. The lambdas capture
						// world, x, y, z and the caster, so later waves keep the original centre
						// but read the caster's attachment and position as they are when each wave
						// runs. The call returns at once, so the liupai_yuedao gain further down
						// happens before any queued wave.
						VeldeniaMod.queueServerWork(10, () -> {
							// Wave two opens with its own sound, veldenia:shijiezhanyue, split
							// between server broadcast and client-local play as the cast sound
							// was.
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									// The sound plays at the centre of the block holding the
									// original cast point, wherever the caster stands by now.
									_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT
											.get(ResourceLocation.parse("veldenia:shijiezhanyue")), SoundSource.NEUTRAL, 1, 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT
											.get(ResourceLocation.parse("veldenia:shijiezhanyue")), SoundSource.NEUTRAL, 1, 1, false);
								}
							}
							{
								// Wave two uses the same centre with a wider cube, 55/2d = 27.5
								// blocks each way, so entities outside wave one's 17.5 can be hit
								// here.
								final Vec3 _center = new Vec3(x, y, z);
								// The list is built when this wave runs, so entities that came
								// into range during the delay are included and those that left or
								// were removed in the meantime are not.
								List<Entity> _entfound = world
										.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(55 / 2d), e -> true)
										.stream()
										.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
								// The loop has the same shape as wave one's; only the cube size
								// and the base value differ.
								for (Entity entityiterator : _entfound) {
									// Same filter as in wave one. The caster's display name is
									// read again now, through the captured caster object, even if
									// that entity has since died or moved away.
									if (!(entityiterator.getDisplayName().getString())
											.equals(entity.getDisplayName().getString())
											&& !(entityiterator instanceof ShijiezhanyuetexiaoEntity)
											&& !(entityiterator instanceof ItemEntity)
											&& !(entityiterator instanceof Arrow)) {
										// Base value 1500 for wave two. Both daohen_yuedao values
										// are read at this moment, so a change during the delay
										// affects this wave and the ones after it.
										ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator,
												(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yuedao,
												(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yuedao,
												1500, "YueDao");
										// Same cascade as wave one but with fresh rolls, so a
										// target caught by several waves can collect several
										// different pairs.
										if (Mth.nextInt(RandomSource.create(), 1, 64) == 1) {
											// Durations again use the caster's buffs as they stand
											// when this wave runs. If ZHOUDAOSHIJIANBUFF ran out
											// during the delay, b is 0 here.
											if (entityiterator instanceof LivingEntity _entity
													&& !_entity.level().isClientSide())
												_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN,
														(int) ((600
																* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
																		.zhoudao_shijian_baifenbi
																* ((entity instanceof LivingEntity _livEnt
																		&& _livEnt.hasEffect(
																				VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																						? _livEnt
																								.getEffect(
																										VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																								.getAmplifier()
																						: 0)
																+ 1)
																+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
																		.zhoudao_shijian
																+ ((entity instanceof LivingEntity _livEnt
																		&& _livEnt.hasEffect(
																				VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																						? _livEnt
																								.getEffect(
																										VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																								.getAmplifier()
																						: 0))
																* 10)),
														10, true, true));
											// For this pair, baifenbi 0.2, a 1, shijian 0 and b 0
											// give 600 · 0.2 · 2 = 240 ticks for both effects.
											if (entityiterator instanceof LivingEntity _entity
													&& !_entity.level().isClientSide())
												_entity.addEffect(new MobEffectInstance(MobEffects.DIG_SLOWDOWN,
														(int) ((600
																* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
																		.zhoudao_shijian_baifenbi
																* ((entity instanceof LivingEntity _livEnt
																		&& _livEnt.hasEffect(
																				VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																						? _livEnt
																								.getEffect(
																										VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																								.getAmplifier()
																						: 0)
																+ 1)
																+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
																		.zhoudao_shijian
																+ ((entity instanceof LivingEntity _livEnt
																		&& _livEnt.hasEffect(
																				VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																						? _livEnt
																								.getEffect(
																										VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																								.getAmplifier()
																						: 0))
																* 10)),
														10, true, true));
										} else if (Mth.nextInt(RandomSource.create(), 1, 32) == 1) {
											// Nausea in wave two's second branch. The cast to int
											// truncates, so a computed 359.9 becomes 359 ticks.
											if (entityiterator instanceof LivingEntity _entity
													&& !_entity.level().isClientSide())
												_entity.addEffect(new MobEffectInstance(MobEffects.CONFUSION,
														(int) ((600
																* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
																		.zhoudao_shijian_baifenbi
																* ((entity instanceof LivingEntity _livEnt
																		&& _livEnt.hasEffect(
																				VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																						? _livEnt
																								.getEffect(
																										VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																								.getAmplifier()
																						: 0)
																+ 1)
																+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
																		.zhoudao_shijian
																+ ((entity instanceof LivingEntity _livEnt
																		&& _livEnt.hasEffect(
																				VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																						? _livEnt
																								.getEffect(
																										VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																								.getAmplifier()
																						: 0))
																* 10)),
														10, true, true));
											// When baifenbi and shijian are both 0 and the caster
											// has neither buff, the instance is built with
											// duration 0.
											if (entityiterator instanceof LivingEntity _entity
													&& !_entity.level().isClientSide())
												_entity.addEffect(new MobEffectInstance(MobEffects.BLINDNESS,
														(int) ((600
																* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
																		.zhoudao_shijian_baifenbi
																* ((entity instanceof LivingEntity _livEnt
																		&& _livEnt.hasEffect(
																				VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																						? _livEnt
																								.getEffect(
																										VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																								.getAmplifier()
																						: 0)
																+ 1)
																+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
																		.zhoudao_shijian
																+ ((entity instanceof LivingEntity _livEnt
																		&& _livEnt.hasEffect(
																				VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																						? _livEnt
																								.getEffect(
																										VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																								.getAmplifier()
																						: 0))
																* 10)),
														10, true, true));
										} else if (Mth.nextInt(RandomSource.create(), 1, 16) == 1) {
											// Weakness, 1 in 16 after two misses, as in wave one.
											if (entityiterator instanceof LivingEntity _entity
													&& !_entity.level().isClientSide())
												_entity.addEffect(new MobEffectInstance(MobEffects.WEAKNESS,
														(int) ((600
																* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
																		.zhoudao_shijian_baifenbi
																* ((entity instanceof LivingEntity _livEnt
																		&& _livEnt.hasEffect(
																				VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																						? _livEnt
																								.getEffect(
																										VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																								.getAmplifier()
																						: 0)
																+ 1)
																+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
																		.zhoudao_shijian
																+ ((entity instanceof LivingEntity _livEnt
																		&& _livEnt.hasEffect(
																				VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																						? _livEnt
																								.getEffect(
																										VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																								.getAmplifier()
																						: 0))
																* 10)),
														10, true, true));
											// Poison pairs with weakness in every wave; between
											// waves only the input values can differ.
											if (entityiterator instanceof LivingEntity _entity
													&& !_entity.level().isClientSide())
												_entity.addEffect(new MobEffectInstance(MobEffects.POISON,
														(int) ((600
																* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
																		.zhoudao_shijian_baifenbi
																* ((entity instanceof LivingEntity _livEnt
																		&& _livEnt.hasEffect(
																				VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																						? _livEnt
																								.getEffect(
																										VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																								.getAmplifier()
																						: 0)
																+ 1)
																+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
																		.zhoudao_shijian
																+ ((entity instanceof LivingEntity _livEnt
																		&& _livEnt.hasEffect(
																				VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																						? _livEnt
																								.getEffect(
																										VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																								.getAmplifier()
																						: 0))
																* 10)),
														10, true, true));
										} else if (Mth.nextInt(RandomSource.create(), 1, 8) == 1) {
											// Wither in the 1-in-8 branch. After the duration, the
											// constructor takes the amplifier 10, then ambient and
											// visible.
											if (entityiterator instanceof LivingEntity _entity
													&& !_entity.level().isClientSide())
												_entity.addEffect(new MobEffectInstance(MobEffects.WITHER,
														(int) ((600
																* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
																		.zhoudao_shijian_baifenbi
																* ((entity instanceof LivingEntity _livEnt
																		&& _livEnt.hasEffect(
																				VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																						? _livEnt
																								.getEffect(
																										VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																								.getAmplifier()
																						: 0)
																+ 1)
																+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
																		.zhoudao_shijian
																+ ((entity instanceof LivingEntity _livEnt
																		&& _livEnt.hasEffect(
																				VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																						? _livEnt
																								.getEffect(
																										VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																								.getAmplifier()
																						: 0))
																* 10)),
														10, true, true));
											// The wither and darkness pairing appears in all five
											// waves, so changing one branch means changing it in
											// five places.
											if (entityiterator instanceof LivingEntity _entity
													&& !_entity.level().isClientSide())
												_entity.addEffect(new MobEffectInstance(MobEffects.DARKNESS,
														(int) ((600
																* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
																		.zhoudao_shijian_baifenbi
																* ((entity instanceof LivingEntity _livEnt
																		&& _livEnt.hasEffect(
																				VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																						? _livEnt
																								.getEffect(
																										VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																								.getAmplifier()
																						: 0)
																+ 1)
																+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
																		.zhoudao_shijian
																+ ((entity instanceof LivingEntity _livEnt
																		&& _livEnt.hasEffect(
																				VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																						? _livEnt
																								.getEffect(
																										VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																								.getAmplifier()
																						: 0))
																* 10)),
														10, true, true));
										} else if (Mth.nextInt(RandomSource.create(), 1, 4) == 1) {
											// LLIUXUE with HHANLENG form the 1-in-4 branch here,
											// as in wave one.
											if (entityiterator instanceof LivingEntity _entity
													&& !_entity.level().isClientSide())
												_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LLIUXUE,
														(int) ((600
																* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
																		.zhoudao_shijian_baifenbi
																* ((entity instanceof LivingEntity _livEnt
																		&& _livEnt.hasEffect(
																				VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																						? _livEnt
																								.getEffect(
																										VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																								.getAmplifier()
																						: 0)
																+ 1)
																+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
																		.zhoudao_shijian
																+ ((entity instanceof LivingEntity _livEnt
																		&& _livEnt.hasEffect(
																				VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																						? _livEnt
																								.getEffect(
																										VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																								.getAmplifier()
																						: 0))
																* 10)),
														10, true, true));
											// HHANLENG gets the same duration as the LLIUXUE just
											// applied, because nothing between the two calls
											// changes the caster.
											if (entityiterator instanceof LivingEntity _entity
													&& !_entity.level().isClientSide())
												_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.HHANLENG,
														(int) ((600
																* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
																		.zhoudao_shijian_baifenbi
																* ((entity instanceof LivingEntity _livEnt
																		&& _livEnt.hasEffect(
																				VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																						? _livEnt
																								.getEffect(
																										VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																								.getAmplifier()
																						: 0)
																+ 1)
																+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
																		.zhoudao_shijian
																+ ((entity instanceof LivingEntity _livEnt
																		&& _livEnt.hasEffect(
																				VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																						? _livEnt
																								.getEffect(
																										VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																								.getAmplifier()
																						: 0))
																* 10)),
														10, true, true));
										} else if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
											// Glowing in wave two's 1-in-2 branch.
											if (entityiterator instanceof LivingEntity _entity
													&& !_entity.level().isClientSide())
												_entity.addEffect(new MobEffectInstance(MobEffects.GLOWING,
														(int) ((600
																* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
																		.zhoudao_shijian_baifenbi
																* ((entity instanceof LivingEntity _livEnt
																		&& _livEnt.hasEffect(
																				VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																						? _livEnt
																								.getEffect(
																										VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																								.getAmplifier()
																						: 0)
																+ 1)
																+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
																		.zhoudao_shijian
																+ ((entity instanceof LivingEntity _livEnt
																		&& _livEnt.hasEffect(
																				VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																						? _livEnt
																								.getEffect(
																										VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																								.getAmplifier()
																						: 0))
																* 10)),
														10, true, true));
											// CHENMO again: a target that missed this branch in
											// wave one can still be blocked from casting by wave
											// two.
											if (entityiterator instanceof LivingEntity _entity
													&& !_entity.level().isClientSide())
												_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHENMO,
														(int) ((600
																* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
																		.zhoudao_shijian_baifenbi
																* ((entity instanceof LivingEntity _livEnt
																		&& _livEnt.hasEffect(
																				VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																						? _livEnt
																								.getEffect(
																										VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																								.getAmplifier()
																						: 0)
																+ 1)
																+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
																		.zhoudao_shijian
																+ ((entity instanceof LivingEntity _livEnt
																		&& _livEnt.hasEffect(
																				VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																						? _livEnt
																								.getEffect(
																										VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																								.getAmplifier()
																						: 0))
																* 10)),
														10, true, true));
										} else {
											// SUIJIA in wave two's last-resort branch.
											if (entityiterator instanceof LivingEntity _entity
													&& !_entity.level().isClientSide())
												_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.SUIJIA,
														(int) ((600
																* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
																		.zhoudao_shijian_baifenbi
																* ((entity instanceof LivingEntity _livEnt
																		&& _livEnt.hasEffect(
																				VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																						? _livEnt
																								.getEffect(
																										VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																								.getAmplifier()
																						: 0)
																+ 1)
																+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
																		.zhoudao_shijian
																+ ((entity instanceof LivingEntity _livEnt
																		&& _livEnt.hasEffect(
																				VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																						? _livEnt
																								.getEffect(
																										VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																								.getAmplifier()
																						: 0))
																* 10)),
														10, true, true));
											// CHENMO_2 closes wave two's cascade. The next stage
											// is queued only after every wave-two target has been
											// handled.
											if (entityiterator instanceof LivingEntity _entity
													&& !_entity.level().isClientSide())
												_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHENMO_2,
														(int) ((600
																* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
																		.zhoudao_shijian_baifenbi
																* ((entity instanceof LivingEntity _livEnt
																		&& _livEnt.hasEffect(
																				VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																						? _livEnt
																								.getEffect(
																										VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																								.getAmplifier()
																						: 0)
																+ 1)
																+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
																		.zhoudao_shijian
																+ ((entity instanceof LivingEntity _livEnt
																		&& _livEnt.hasEffect(
																				VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																						? _livEnt
																								.getEffect(
																										VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																								.getAmplifier()
																						: 0))
																* 10)),
														10, true, true));
										}
									}
								}
							}
							// Wave three is queued from inside wave two: 10 after it and 20 after
							// the cast. If wave two's lambda throws before this line, nothing
							// later is queued.
							VeldeniaMod.queueServerWork(10, () -> {
								// Wave three opens with an explosion, created only when the level
								// is a server level.
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										// Power 15, nearly four times TNT's 4, centred 12 blocks
										// above the cast point. TNT block interaction means blocks
										// break under the TNT rules. The source entity is null, so
										// the blast has no owner and this code does nothing to
										// keep it away from the caster.
										_level.explode(null, x, (y + 12), z, 15, Level.ExplosionInteraction.TNT);
									}
								}
								{
									// Wave three reuses wave two's 27.5-block cube around the
									// ground-level cast point, not around the raised blast centre.
									final Vec3 _center = new Vec3(x, y, z);
									List<Entity> _entfound = world
											.getEntitiesOfClass(Entity.class,
													new AABB(_center, _center).inflate(55 / 2d), e -> true)
											.stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
											.toList();
									for (Entity entityiterator : _entfound) {
										// Arrows are excluded by class, so other projectiles
										// inside the cube, such as snowballs or tridents, pass and
										// reach the damage call.
										if (!(entityiterator.getDisplayName().getString())
												.equals(entity.getDisplayName().getString())
												&& !(entityiterator instanceof ShijiezhanyuetexiaoEntity)
												&& !(entityiterator instanceof ItemEntity)
												&& !(entityiterator instanceof Arrow)) {
											// Wave three passes base value 3000, the second
											// largest after wave five's 4500.
											ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator,
													(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yuedao,
													(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yuedao,
													3000, "YueDao");
											// Fresh cascade for wave three; a target inside all
											// three cubes makes three separate rolls.
											if (Mth.nextInt(RandomSource.create(), 1, 64) == 1) {
												// Slowness at level XI. Vanilla slowness cuts speed
												// by 15 % per level, which at this level takes away
												// all walking speed.
												if (entityiterator instanceof LivingEntity _entity
														&& !_entity.level().isClientSide())
													_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN,
															(int) ((600
																	* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
																			.zhoudao_shijian_baifenbi
																	* ((entity instanceof LivingEntity _livEnt
																			&& _livEnt.hasEffect(
																					VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																							? _livEnt
																									.getEffect(
																											VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																									.getAmplifier()
																							: 0)
																	+ 1)
																	+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
																			.zhoudao_shijian
																	+ ((entity instanceof LivingEntity _livEnt
																			&& _livEnt.hasEffect(
																					VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																							? _livEnt
																									.getEffect(
																											VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																									.getAmplifier()
																							: 0))
																	* 10)),
															10, true, true));
												// In vanilla, mining fatigue also lowers attack
												// speed, not only block breaking.
												if (entityiterator instanceof LivingEntity _entity
														&& !_entity.level().isClientSide())
													_entity.addEffect(new MobEffectInstance(MobEffects.DIG_SLOWDOWN,
															(int) ((600
																	* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
																			.zhoudao_shijian_baifenbi
																	* ((entity instanceof LivingEntity _livEnt
																			&& _livEnt.hasEffect(
																					VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																							? _livEnt
																									.getEffect(
																											VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																									.getAmplifier()
																							: 0)
																	+ 1)
																	+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
																			.zhoudao_shijian
																	+ ((entity instanceof LivingEntity _livEnt
																			&& _livEnt.hasEffect(
																					VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																							? _livEnt
																									.getEffect(
																											VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																									.getAmplifier()
																							: 0))
																	* 10)),
															10, true, true));
											} else if (Mth.nextInt(RandomSource.create(), 1, 32) == 1) {
												// Nausea is reached with probability 63/64 · 1/32 ≈
												// 3.1 % in each wave.
												if (entityiterator instanceof LivingEntity _entity
														&& !_entity.level().isClientSide())
													_entity.addEffect(new MobEffectInstance(MobEffects.CONFUSION,
															(int) ((600
																	* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
																			.zhoudao_shijian_baifenbi
																	* ((entity instanceof LivingEntity _livEnt
																			&& _livEnt.hasEffect(
																					VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																							? _livEnt
																									.getEffect(
																											VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																									.getAmplifier()
																							: 0)
																	+ 1)
																	+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
																			.zhoudao_shijian
																	+ ((entity instanceof LivingEntity _livEnt
																			&& _livEnt.hasEffect(
																					VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																							? _livEnt
																									.getEffect(
																											VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																									.getAmplifier()
																							: 0))
																	* 10)),
															10, true, true));
												// With baifenbi 0 only the flat terms are left:
												// shijian 200 and no ZHOUDAOSHIJIANBUFF give 200
												// ticks, ten seconds, whatever a is, because a only
												// multiplies the zero term.
												if (entityiterator instanceof LivingEntity _entity
														&& !_entity.level().isClientSide())
													_entity.addEffect(new MobEffectInstance(MobEffects.BLINDNESS,
															(int) ((600
																	* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
																			.zhoudao_shijian_baifenbi
																	* ((entity instanceof LivingEntity _livEnt
																			&& _livEnt.hasEffect(
																					VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																							? _livEnt
																									.getEffect(
																											VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																									.getAmplifier()
																							: 0)
																	+ 1)
																	+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
																			.zhoudao_shijian
																	+ ((entity instanceof LivingEntity _livEnt
																			&& _livEnt.hasEffect(
																					VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																							? _livEnt
																									.getEffect(
																											VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																									.getAmplifier()
																							: 0))
																	* 10)),
															10, true, true));
											} else if (Mth.nextInt(RandomSource.create(), 1, 16) == 1) {
												// Weakness is reached with (63/64)(31/32)(1/16) ≈
												// 6.0 %.
												if (entityiterator instanceof LivingEntity _entity
														&& !_entity.level().isClientSide())
													_entity.addEffect(new MobEffectInstance(MobEffects.WEAKNESS,
															(int) ((600
																	* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
																			.zhoudao_shijian_baifenbi
																	* ((entity instanceof LivingEntity _livEnt
																			&& _livEnt.hasEffect(
																					VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																							? _livEnt
																									.getEffect(
																											VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																									.getAmplifier()
																							: 0)
																	+ 1)
																	+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
																			.zhoudao_shijian
																	+ ((entity instanceof LivingEntity _livEnt
																			&& _livEnt.hasEffect(
																					VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																							? _livEnt
																									.getEffect(
																											VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																									.getAmplifier()
																							: 0))
																	* 10)),
															10, true, true));
												if (entityiterator instanceof LivingEntity _entity
														&& !_entity.level().isClientSide())
													_entity.addEffect(new MobEffectInstance(MobEffects.POISON,
															(int) ((600
																	* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
																			.zhoudao_shijian_baifenbi
																	* ((entity instanceof LivingEntity _livEnt
																			&& _livEnt.hasEffect(
																					VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																							? _livEnt
																									.getEffect(
																											VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																									.getAmplifier()
																							: 0)
																	+ 1)
																	+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
																			.zhoudao_shijian
																	+ ((entity instanceof LivingEntity _livEnt
																			&& _livEnt.hasEffect(
																					VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																							? _livEnt
																									.getEffect(
																											VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																									.getAmplifier()
																							: 0))
																	* 10)),
															10, true, true));
											} else if (Mth.nextInt(RandomSource.create(), 1, 8) == 1) {
												// The 1-in-8 test is reached about 89.4 % of the
												// time, so this branch fires for about 11.2 % of
												// targets.
												if (entityiterator instanceof LivingEntity _entity
														&& !_entity.level().isClientSide())
													_entity.addEffect(new MobEffectInstance(MobEffects.WITHER,
															(int) ((600
																	* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
																			.zhoudao_shijian_baifenbi
																	* ((entity instanceof LivingEntity _livEnt
																			&& _livEnt.hasEffect(
																					VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																							? _livEnt
																									.getEffect(
																											VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																									.getAmplifier()
																							: 0)
																	+ 1)
																	+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
																			.zhoudao_shijian
																	+ ((entity instanceof LivingEntity _livEnt
																			&& _livEnt.hasEffect(
																					VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																							? _livEnt
																									.getEffect(
																											VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																									.getAmplifier()
																							: 0))
																	* 10)),
															10, true, true));
												// Example with a fraction: baifenbi 0.25, a 0,
												// shijian 5 and b 0 give 150 + 5 = 155 ticks.
												if (entityiterator instanceof LivingEntity _entity
														&& !_entity.level().isClientSide())
													_entity.addEffect(new MobEffectInstance(MobEffects.DARKNESS,
															(int) ((600
																	* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
																			.zhoudao_shijian_baifenbi
																	* ((entity instanceof LivingEntity _livEnt
																			&& _livEnt.hasEffect(
																					VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																							? _livEnt
																									.getEffect(
																											VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																									.getAmplifier()
																							: 0)
																	+ 1)
																	+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
																			.zhoudao_shijian
																	+ ((entity instanceof LivingEntity _livEnt
																			&& _livEnt.hasEffect(
																					VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																							? _livEnt
																									.getEffect(
																											VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																									.getAmplifier()
																							: 0))
																	* 10)),
															10, true, true));
											} else if (Mth.nextInt(RandomSource.create(), 1, 4) == 1) {
												// The 1-in-4 test is reached about 78.2 % of the
												// time, giving about 19.6 % for this branch.
												if (entityiterator instanceof LivingEntity _entity
														&& !_entity.level().isClientSide())
													_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LLIUXUE,
															(int) ((600
																	* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
																			.zhoudao_shijian_baifenbi
																	* ((entity instanceof LivingEntity _livEnt
																			&& _livEnt.hasEffect(
																					VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																							? _livEnt
																									.getEffect(
																											VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																									.getAmplifier()
																							: 0)
																	+ 1)
																	+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
																			.zhoudao_shijian
																	+ ((entity instanceof LivingEntity _livEnt
																			&& _livEnt.hasEffect(
																					VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																							? _livEnt
																									.getEffect(
																											VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																									.getAmplifier()
																							: 0))
																	* 10)),
															10, true, true));
												// Only the caster's buffs feed the duration; a
												// target's own ZHOUDAOSHIJIAN buffs play no part in
												// how long it is affected.
												if (entityiterator instanceof LivingEntity _entity
														&& !_entity.level().isClientSide())
													_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.HHANLENG,
															(int) ((600
																	* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
																			.zhoudao_shijian_baifenbi
																	* ((entity instanceof LivingEntity _livEnt
																			&& _livEnt.hasEffect(
																					VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																							? _livEnt
																									.getEffect(
																											VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																									.getAmplifier()
																							: 0)
																	+ 1)
																	+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
																			.zhoudao_shijian
																	+ ((entity instanceof LivingEntity _livEnt
																			&& _livEnt.hasEffect(
																					VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																							? _livEnt
																									.getEffect(
																											VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																									.getAmplifier()
																							: 0))
																	* 10)),
															10, true, true));
											} else if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
												// The 1-in-2 test is reached about 58.7 % of the
												// time; half of that is about 29.3 %.
												if (entityiterator instanceof LivingEntity _entity
														&& !_entity.level().isClientSide())
													_entity.addEffect(new MobEffectInstance(MobEffects.GLOWING,
															(int) ((600
																	* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
																			.zhoudao_shijian_baifenbi
																	* ((entity instanceof LivingEntity _livEnt
																			&& _livEnt.hasEffect(
																					VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																							? _livEnt
																									.getEffect(
																											VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																									.getAmplifier()
																							: 0)
																	+ 1)
																	+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
																			.zhoudao_shijian
																	+ ((entity instanceof LivingEntity _livEnt
																			&& _livEnt.hasEffect(
																					VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																							? _livEnt
																									.getEffect(
																											VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																									.getAmplifier()
																							: 0))
																	* 10)),
															10, true, true));
												// CHENMO reaches about 29.3 % of living targets per
												// wave, so a target inside all three cubes so far
												// avoids it with a chance of about 0.707³ ≈ 35 %.
												if (entityiterator instanceof LivingEntity _entity
														&& !_entity.level().isClientSide())
													_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHENMO,
															(int) ((600
																	* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
																			.zhoudao_shijian_baifenbi
																	* ((entity instanceof LivingEntity _livEnt
																			&& _livEnt.hasEffect(
																					VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																							? _livEnt
																									.getEffect(
																											VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																									.getAmplifier()
																							: 0)
																	+ 1)
																	+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
																			.zhoudao_shijian
																	+ ((entity instanceof LivingEntity _livEnt
																			&& _livEnt.hasEffect(
																					VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																							? _livEnt
																									.getEffect(
																											VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																									.getAmplifier()
																							: 0))
																	* 10)),
															10, true, true));
											} else {
												// SUIJIA takes the remaining 29.3 %.
												if (entityiterator instanceof LivingEntity _entity
														&& !_entity.level().isClientSide())
													_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.SUIJIA,
															(int) ((600
																	* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
																			.zhoudao_shijian_baifenbi
																	* ((entity instanceof LivingEntity _livEnt
																			&& _livEnt.hasEffect(
																					VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																							? _livEnt
																									.getEffect(
																											VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																									.getAmplifier()
																							: 0)
																	+ 1)
																	+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
																			.zhoudao_shijian
																	+ ((entity instanceof LivingEntity _livEnt
																			&& _livEnt.hasEffect(
																					VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																							? _livEnt
																									.getEffect(
																											VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																									.getAmplifier()
																							: 0))
																	* 10)),
															10, true, true));
												if (entityiterator instanceof LivingEntity _entity
														&& !_entity.level().isClientSide())
													_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHENMO_2,
															(int) ((600
																	* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
																			.zhoudao_shijian_baifenbi
																	* ((entity instanceof LivingEntity _livEnt
																			&& _livEnt.hasEffect(
																					VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																							? _livEnt
																									.getEffect(
																											VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																									.getAmplifier()
																							: 0)
																	+ 1)
																	+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
																			.zhoudao_shijian
																	+ ((entity instanceof LivingEntity _livEnt
																			&& _livEnt.hasEffect(
																					VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																							? _livEnt
																									.getEffect(
																											VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																									.getAmplifier()
																							: 0))
																	* 10)),
															10, true, true));
											}
										}
									}
								}
								// Wave four is queued 10 after wave three, 30 after the cast, and
								// has no sound or explosion of its own.
								VeldeniaMod.queueServerWork(10, () -> {
									{
										// The cube shrinks to 25/2d = 12.5 blocks each way, so
										// this wave reaches only entities near the cast point.
										final Vec3 _center = new Vec3(x, y, z);
										List<Entity> _entfound = world
												.getEntitiesOfClass(Entity.class,
														new AABB(_center, _center).inflate(25 / 2d), e -> true)
												.stream()
												.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
												.toList();
										for (Entity entityiterator : _entfound) {
											// Same filter. If the caster is still near the cast
											// point, only the name match keeps it out of the list.
											if (!(entityiterator.getDisplayName().getString())
													.equals(entity.getDisplayName().getString())
													&& !(entityiterator instanceof ShijiezhanyuetexiaoEntity)
													&& !(entityiterator instanceof ItemEntity)
													&& !(entityiterator instanceof Arrow)) {
												// Base value 2000. The target's daohen_yuedao is
												// read again, so a value that changed between waves
												// is used at its new level.
												ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator,
														(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yuedao,
														(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES))
																.daohen_yuedao,
														2000, "YueDao");
												// Wave four's cascade is a copy of the earlier ones
												// and differs only in indentation.
												if (Mth.nextInt(RandomSource.create(), 1, 64) == 1) {
													// Slowness and mining fatigue both use
													// 600·baifenbi·(a + 1) + shijian + 10·b. For example
													// baifenbi 1, a 2, shijian 100 and b 1 give 1800 +
													// 100 + 10 = 1910 ticks.
													if (entityiterator instanceof LivingEntity _entity
															&& !_entity.level().isClientSide())
														_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN,
																(int) ((600
																		* (entity.getData(
																				VeldeniaModVariables.PLAYER_VARIABLES))
																						.zhoudao_shijian_baifenbi
																		* ((entity instanceof LivingEntity _livEnt
																				&& _livEnt.hasEffect(
																						VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																								? _livEnt
																										.getEffect(
																												VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																										.getAmplifier()
																								: 0)
																		+ 1)
																		+ (entity.getData(
																				VeldeniaModVariables.PLAYER_VARIABLES))
																						.zhoudao_shijian
																		+ ((entity instanceof LivingEntity _livEnt
																				&& _livEnt.hasEffect(
																						VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																								? _livEnt
																										.getEffect(
																												VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																										.getAmplifier()
																								: 0))
																		* 10)),
																10, true, true));
													// a raises the 600-tick term in whole multiples:
													// level II doubles it and level III triples it.
													if (entityiterator instanceof LivingEntity _entity
															&& !_entity.level().isClientSide())
														_entity.addEffect(new MobEffectInstance(MobEffects.DIG_SLOWDOWN,
																(int) ((600
																		* (entity.getData(
																				VeldeniaModVariables.PLAYER_VARIABLES))
																						.zhoudao_shijian_baifenbi
																		* ((entity instanceof LivingEntity _livEnt
																				&& _livEnt.hasEffect(
																						VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																								? _livEnt
																										.getEffect(
																												VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																										.getAmplifier()
																								: 0)
																		+ 1)
																		+ (entity.getData(
																				VeldeniaModVariables.PLAYER_VARIABLES))
																						.zhoudao_shijian
																		+ ((entity instanceof LivingEntity _livEnt
																				&& _livEnt.hasEffect(
																						VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																								? _livEnt
																										.getEffect(
																												VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																										.getAmplifier()
																								: 0))
																		* 10)),
																10, true, true));
												} else if (Mth.nextInt(RandomSource.create(), 1, 32) == 1) {
													// zhoudao_shijian adds raw ticks, while
													// zhoudao_shijian_baifenbi scales the 600-tick base,
													// so shijian 20 adds one second and baifenbi 0.1
													// adds three.
													if (entityiterator instanceof LivingEntity _entity
															&& !_entity.level().isClientSide())
														_entity.addEffect(new MobEffectInstance(MobEffects.CONFUSION,
																(int) ((600
																		* (entity.getData(
																				VeldeniaModVariables.PLAYER_VARIABLES))
																						.zhoudao_shijian_baifenbi
																		* ((entity instanceof LivingEntity _livEnt
																				&& _livEnt.hasEffect(
																						VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																								? _livEnt
																										.getEffect(
																												VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																										.getAmplifier()
																								: 0)
																		+ 1)
																		+ (entity.getData(
																				VeldeniaModVariables.PLAYER_VARIABLES))
																						.zhoudao_shijian
																		+ ((entity instanceof LivingEntity _livEnt
																				&& _livEnt.hasEffect(
																						VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																								? _livEnt
																										.getEffect(
																												VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																										.getAmplifier()
																								: 0))
																		* 10)),
																10, true, true));
													if (entityiterator instanceof LivingEntity _entity
															&& !_entity.level().isClientSide())
														_entity.addEffect(new MobEffectInstance(MobEffects.BLINDNESS,
																(int) ((600
																		* (entity.getData(
																				VeldeniaModVariables.PLAYER_VARIABLES))
																						.zhoudao_shijian_baifenbi
																		* ((entity instanceof LivingEntity _livEnt
																				&& _livEnt.hasEffect(
																						VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																								? _livEnt
																										.getEffect(
																												VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																										.getAmplifier()
																								: 0)
																		+ 1)
																		+ (entity.getData(
																				VeldeniaModVariables.PLAYER_VARIABLES))
																						.zhoudao_shijian
																		+ ((entity instanceof LivingEntity _livEnt
																				&& _livEnt.hasEffect(
																						VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																								? _livEnt
																										.getEffect(
																												VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																										.getAmplifier()
																								: 0))
																		* 10)),
																10, true, true));
												} else if (Mth.nextInt(RandomSource.create(), 1, 16) == 1) {
													// Weakness in wave four is reached through this
													// wave's own fresh rolls; no roll is shared between
													// waves or between targets.
													if (entityiterator instanceof LivingEntity _entity
															&& !_entity.level().isClientSide())
														_entity.addEffect(new MobEffectInstance(MobEffects.WEAKNESS,
																(int) ((600
																		* (entity.getData(
																				VeldeniaModVariables.PLAYER_VARIABLES))
																						.zhoudao_shijian_baifenbi
																		* ((entity instanceof LivingEntity _livEnt
																				&& _livEnt.hasEffect(
																						VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																								? _livEnt
																										.getEffect(
																												VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																										.getAmplifier()
																								: 0)
																		+ 1)
																		+ (entity.getData(
																				VeldeniaModVariables.PLAYER_VARIABLES))
																						.zhoudao_shijian
																		+ ((entity instanceof LivingEntity _livEnt
																				&& _livEnt.hasEffect(
																						VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																								? _livEnt
																										.getEffect(
																												VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																										.getAmplifier()
																								: 0))
																		* 10)),
																10, true, true));
													if (entityiterator instanceof LivingEntity _entity
															&& !_entity.level().isClientSide())
														_entity.addEffect(new MobEffectInstance(MobEffects.POISON,
																(int) ((600
																		* (entity.getData(
																				VeldeniaModVariables.PLAYER_VARIABLES))
																						.zhoudao_shijian_baifenbi
																		* ((entity instanceof LivingEntity _livEnt
																				&& _livEnt.hasEffect(
																						VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																								? _livEnt
																										.getEffect(
																												VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																										.getAmplifier()
																								: 0)
																		+ 1)
																		+ (entity.getData(
																				VeldeniaModVariables.PLAYER_VARIABLES))
																						.zhoudao_shijian
																		+ ((entity instanceof LivingEntity _livEnt
																				&& _livEnt.hasEffect(
																						VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																								? _livEnt
																										.getEffect(
																												VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																										.getAmplifier()
																								: 0))
																		* 10)),
																10, true, true));
												} else if (Mth.nextInt(RandomSource.create(), 1, 8) == 1) {
													// The wither and darkness pair again; with a
													// 12.5-block cube it usually touches fewer targets
													// than waves two and three.
													if (entityiterator instanceof LivingEntity _entity
															&& !_entity.level().isClientSide())
														_entity.addEffect(new MobEffectInstance(MobEffects.WITHER,
																(int) ((600
																		* (entity.getData(
																				VeldeniaModVariables.PLAYER_VARIABLES))
																						.zhoudao_shijian_baifenbi
																		* ((entity instanceof LivingEntity _livEnt
																				&& _livEnt.hasEffect(
																						VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																								? _livEnt
																										.getEffect(
																												VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																										.getAmplifier()
																								: 0)
																		+ 1)
																		+ (entity.getData(
																				VeldeniaModVariables.PLAYER_VARIABLES))
																						.zhoudao_shijian
																		+ ((entity instanceof LivingEntity _livEnt
																				&& _livEnt.hasEffect(
																						VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																								? _livEnt
																										.getEffect(
																												VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																										.getAmplifier()
																								: 0))
																		* 10)),
																10, true, true));
													if (entityiterator instanceof LivingEntity _entity
															&& !_entity.level().isClientSide())
														_entity.addEffect(new MobEffectInstance(MobEffects.DARKNESS,
																(int) ((600
																		* (entity.getData(
																				VeldeniaModVariables.PLAYER_VARIABLES))
																						.zhoudao_shijian_baifenbi
																		* ((entity instanceof LivingEntity _livEnt
																				&& _livEnt.hasEffect(
																						VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																								? _livEnt
																										.getEffect(
																												VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																										.getAmplifier()
																								: 0)
																		+ 1)
																		+ (entity.getData(
																				VeldeniaModVariables.PLAYER_VARIABLES))
																						.zhoudao_shijian
																		+ ((entity instanceof LivingEntity _livEnt
																				&& _livEnt.hasEffect(
																						VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																								? _livEnt
																										.getEffect(
																												VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																										.getAmplifier()
																								: 0))
																		* 10)),
																10, true, true));
												} else if (Mth.nextInt(RandomSource.create(), 1, 4) == 1) {
													// Each Mth.nextInt call here builds its own
													// RandomSource, separate from the world random used
													// for the effect entity's yaw.
													if (entityiterator instanceof LivingEntity _entity
															&& !_entity.level().isClientSide())
														_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LLIUXUE,
																(int) ((600
																		* (entity.getData(
																				VeldeniaModVariables.PLAYER_VARIABLES))
																						.zhoudao_shijian_baifenbi
																		* ((entity instanceof LivingEntity _livEnt
																				&& _livEnt.hasEffect(
																						VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																								? _livEnt
																										.getEffect(
																												VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																										.getAmplifier()
																								: 0)
																		+ 1)
																		+ (entity.getData(
																				VeldeniaModVariables.PLAYER_VARIABLES))
																						.zhoudao_shijian
																		+ ((entity instanceof LivingEntity _livEnt
																				&& _livEnt.hasEffect(
																						VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																								? _livEnt
																										.getEffect(
																												VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																										.getAmplifier()
																								: 0))
																		* 10)),
																10, true, true));
													if (entityiterator instanceof LivingEntity _entity
															&& !_entity.level().isClientSide())
														_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.HHANLENG,
																(int) ((600
																		* (entity.getData(
																				VeldeniaModVariables.PLAYER_VARIABLES))
																						.zhoudao_shijian_baifenbi
																		* ((entity instanceof LivingEntity _livEnt
																				&& _livEnt.hasEffect(
																						VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																								? _livEnt
																										.getEffect(
																												VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																										.getAmplifier()
																								: 0)
																		+ 1)
																		+ (entity.getData(
																				VeldeniaModVariables.PLAYER_VARIABLES))
																						.zhoudao_shijian
																		+ ((entity instanceof LivingEntity _livEnt
																				&& _livEnt.hasEffect(
																						VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																								? _livEnt
																										.getEffect(
																												VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																										.getAmplifier()
																								: 0))
																		* 10)),
																10, true, true));
												} else if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
													if (entityiterator instanceof LivingEntity _entity
															&& !_entity.level().isClientSide())
														_entity.addEffect(new MobEffectInstance(MobEffects.GLOWING,
																(int) ((600
																		* (entity.getData(
																				VeldeniaModVariables.PLAYER_VARIABLES))
																						.zhoudao_shijian_baifenbi
																		* ((entity instanceof LivingEntity _livEnt
																				&& _livEnt.hasEffect(
																						VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																								? _livEnt
																										.getEffect(
																												VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																										.getAmplifier()
																								: 0)
																		+ 1)
																		+ (entity.getData(
																				VeldeniaModVariables.PLAYER_VARIABLES))
																						.zhoudao_shijian
																		+ ((entity instanceof LivingEntity _livEnt
																				&& _livEnt.hasEffect(
																						VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																								? _livEnt
																										.getEffect(
																												VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																										.getAmplifier()
																								: 0))
																		* 10)),
																10, true, true));
													if (entityiterator instanceof LivingEntity _entity
															&& !_entity.level().isClientSide())
														_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHENMO,
																(int) ((600
																		* (entity.getData(
																				VeldeniaModVariables.PLAYER_VARIABLES))
																						.zhoudao_shijian_baifenbi
																		* ((entity instanceof LivingEntity _livEnt
																				&& _livEnt.hasEffect(
																						VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																								? _livEnt
																										.getEffect(
																												VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																										.getAmplifier()
																								: 0)
																		+ 1)
																		+ (entity.getData(
																				VeldeniaModVariables.PLAYER_VARIABLES))
																						.zhoudao_shijian
																		+ ((entity instanceof LivingEntity _livEnt
																				&& _livEnt.hasEffect(
																						VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																								? _livEnt
																										.getEffect(
																												VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																										.getAmplifier()
																								: 0))
																		* 10)),
																10, true, true));
												} else {
													if (entityiterator instanceof LivingEntity _entity
															&& !_entity.level().isClientSide())
														_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.SUIJIA,
																(int) ((600
																		* (entity.getData(
																				VeldeniaModVariables.PLAYER_VARIABLES))
																						.zhoudao_shijian_baifenbi
																		* ((entity instanceof LivingEntity _livEnt
																				&& _livEnt.hasEffect(
																						VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																								? _livEnt
																										.getEffect(
																												VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																										.getAmplifier()
																								: 0)
																		+ 1)
																		+ (entity.getData(
																				VeldeniaModVariables.PLAYER_VARIABLES))
																						.zhoudao_shijian
																		+ ((entity instanceof LivingEntity _livEnt
																				&& _livEnt.hasEffect(
																						VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																								? _livEnt
																										.getEffect(
																												VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																										.getAmplifier()
																								: 0))
																		* 10)),
																10, true, true));
													// Wave five is queued only after this loop ends.
													if (entityiterator instanceof LivingEntity _entity
															&& !_entity.level().isClientSide())
														_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHENMO_2,
																(int) ((600
																		* (entity.getData(
																				VeldeniaModVariables.PLAYER_VARIABLES))
																						.zhoudao_shijian_baifenbi
																		* ((entity instanceof LivingEntity _livEnt
																				&& _livEnt.hasEffect(
																						VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																								? _livEnt
																										.getEffect(
																												VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																										.getAmplifier()
																								: 0)
																		+ 1)
																		+ (entity.getData(
																				VeldeniaModVariables.PLAYER_VARIABLES))
																						.zhoudao_shijian
																		+ ((entity instanceof LivingEntity _livEnt
																				&& _livEnt.hasEffect(
																						VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																								? _livEnt
																										.getEffect(
																												VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																										.getAmplifier()
																								: 0))
																		* 10)),
																10, true, true));
												}
											}
										}
									}
									// Wave five is queued 10 after wave four, 40 after the cast.
									// It is the innermost lambda, and nothing is queued after it.
									VeldeniaMod.queueServerWork(10, () -> {
										{
											// The smallest cube of the move, 19/2d = 9.5 blocks
											// each way, paired with the largest base value.
											final Vec3 _center = new Vec3(x, y, z);
											List<Entity> _entfound = world
													.getEntitiesOfClass(Entity.class,
															new AABB(_center, _center).inflate(19 / 2d), e -> true)
													.stream()
													.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
													.toList();
											for (Entity entityiterator : _entfound) {
												// Same filter. The knock-back below runs only for
												// entities that pass it, so the caster, items,
												// arrows and the effect entity are never moved.
												if (!(entityiterator.getDisplayName().getString())
														.equals(entity.getDisplayName().getString())
														&& !(entityiterator instanceof ShijiezhanyuetexiaoEntity)
														&& !(entityiterator instanceof ItemEntity)
														&& !(entityiterator instanceof Arrow)) {
													// Base value 4500, the largest of the five. The
													// damage call runs before the knock-back, so
													// ShangHaiLiuCheng1Procedure sees the target where
													// it stood.
													ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator,
															(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yuedao,
															(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES))
																	.daohen_yuedao,
															4500, "YueDao");
													// Last cascade of the move; a target that stays
													// within 9.5 blocks throughout can get five rolls in
													// total.
													if (Mth.nextInt(RandomSource.create(), 1, 64) == 1) {
														if (entityiterator instanceof LivingEntity _entity
																&& !_entity.level().isClientSide())
															_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN,
																	(int) ((600
																			* (entity.getData(
																					VeldeniaModVariables.PLAYER_VARIABLES))
																							.zhoudao_shijian_baifenbi
																			* ((entity instanceof LivingEntity _livEnt
																					&& _livEnt.hasEffect(
																							VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																									? _livEnt
																											.getEffect(
																													VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																											.getAmplifier()
																									: 0)
																			+ 1)
																			+ (entity.getData(
																					VeldeniaModVariables.PLAYER_VARIABLES))
																							.zhoudao_shijian
																			+ ((entity instanceof LivingEntity _livEnt
																					&& _livEnt.hasEffect(
																							VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																									? _livEnt
																											.getEffect(
																													VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																											.getAmplifier()
																									: 0))
																			* 10)),
																	10, true, true));
														// Mining fatigue here takes the same numbers as the
														// slowness above; if the formula changes, both must
														// change together.
														if (entityiterator instanceof LivingEntity _entity
																&& !_entity.level().isClientSide())
															_entity.addEffect(new MobEffectInstance(MobEffects.DIG_SLOWDOWN,
																	(int) ((600
																			* (entity.getData(
																					VeldeniaModVariables.PLAYER_VARIABLES))
																							.zhoudao_shijian_baifenbi
																			* ((entity instanceof LivingEntity _livEnt
																					&& _livEnt.hasEffect(
																							VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																									? _livEnt
																											.getEffect(
																													VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																											.getAmplifier()
																									: 0)
																			+ 1)
																			+ (entity.getData(
																					VeldeniaModVariables.PLAYER_VARIABLES))
																							.zhoudao_shijian
																			+ ((entity instanceof LivingEntity _livEnt
																					&& _livEnt.hasEffect(
																							VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																									? _livEnt
																											.getEffect(
																													VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																											.getAmplifier()
																									: 0))
																			* 10)),
																	10, true, true));
													} else if (Mth.nextInt(RandomSource.create(), 1, 32) == 1) {
														// Whatever branch is taken here, the knock-back
														// below still runs for the same target.
														if (entityiterator instanceof LivingEntity _entity
																&& !_entity.level().isClientSide())
															_entity.addEffect(new MobEffectInstance(MobEffects.CONFUSION,
																	(int) ((600
																			* (entity.getData(
																					VeldeniaModVariables.PLAYER_VARIABLES))
																							.zhoudao_shijian_baifenbi
																			* ((entity instanceof LivingEntity _livEnt
																					&& _livEnt.hasEffect(
																							VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																									? _livEnt
																											.getEffect(
																													VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																											.getAmplifier()
																									: 0)
																			+ 1)
																			+ (entity.getData(
																					VeldeniaModVariables.PLAYER_VARIABLES))
																							.zhoudao_shijian
																			+ ((entity instanceof LivingEntity _livEnt
																					&& _livEnt.hasEffect(
																							VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																									? _livEnt
																											.getEffect(
																													VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																											.getAmplifier()
																									: 0))
																			* 10)),
																	10, true, true));
														if (entityiterator instanceof LivingEntity _entity
																&& !_entity.level().isClientSide())
															_entity.addEffect(new MobEffectInstance(MobEffects.BLINDNESS,
																	(int) ((600
																			* (entity.getData(
																					VeldeniaModVariables.PLAYER_VARIABLES))
																							.zhoudao_shijian_baifenbi
																			* ((entity instanceof LivingEntity _livEnt
																					&& _livEnt.hasEffect(
																							VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																									? _livEnt
																											.getEffect(
																													VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																											.getAmplifier()
																									: 0)
																			+ 1)
																			+ (entity.getData(
																					VeldeniaModVariables.PLAYER_VARIABLES))
																							.zhoudao_shijian
																			+ ((entity instanceof LivingEntity _livEnt
																					&& _livEnt.hasEffect(
																							VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																									? _livEnt
																											.getEffect(
																													VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																											.getAmplifier()
																									: 0))
																			* 10)),
																	10, true, true));
													} else if (Mth.nextInt(RandomSource.create(), 1, 16) == 1) {
														if (entityiterator instanceof LivingEntity _entity
																&& !_entity.level().isClientSide())
															_entity.addEffect(new MobEffectInstance(MobEffects.WEAKNESS,
																	(int) ((600
																			* (entity.getData(
																					VeldeniaModVariables.PLAYER_VARIABLES))
																							.zhoudao_shijian_baifenbi
																			* ((entity instanceof LivingEntity _livEnt
																					&& _livEnt.hasEffect(
																							VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																									? _livEnt
																											.getEffect(
																													VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																											.getAmplifier()
																									: 0)
																			+ 1)
																			+ (entity.getData(
																					VeldeniaModVariables.PLAYER_VARIABLES))
																							.zhoudao_shijian
																			+ ((entity instanceof LivingEntity _livEnt
																					&& _livEnt.hasEffect(
																							VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																									? _livEnt
																											.getEffect(
																													VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																											.getAmplifier()
																									: 0))
																			* 10)),
																	10, true, true));
														if (entityiterator instanceof LivingEntity _entity
																&& !_entity.level().isClientSide())
															_entity.addEffect(new MobEffectInstance(MobEffects.POISON,
																	(int) ((600
																			* (entity.getData(
																					VeldeniaModVariables.PLAYER_VARIABLES))
																							.zhoudao_shijian_baifenbi
																			* ((entity instanceof LivingEntity _livEnt
																					&& _livEnt.hasEffect(
																							VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																									? _livEnt
																											.getEffect(
																													VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																											.getAmplifier()
																									: 0)
																			+ 1)
																			+ (entity.getData(
																					VeldeniaModVariables.PLAYER_VARIABLES))
																							.zhoudao_shijian
																			+ ((entity instanceof LivingEntity _livEnt
																					&& _livEnt.hasEffect(
																							VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																									? _livEnt
																											.getEffect(
																													VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																											.getAmplifier()
																									: 0))
																			* 10)),
																	10, true, true));
													} else if (Mth.nextInt(RandomSource.create(), 1, 8) == 1) {
														if (entityiterator instanceof LivingEntity _entity
																&& !_entity.level().isClientSide())
															_entity.addEffect(new MobEffectInstance(MobEffects.WITHER,
																	(int) ((600
																			* (entity.getData(
																					VeldeniaModVariables.PLAYER_VARIABLES))
																							.zhoudao_shijian_baifenbi
																			* ((entity instanceof LivingEntity _livEnt
																					&& _livEnt.hasEffect(
																							VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																									? _livEnt
																											.getEffect(
																													VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																											.getAmplifier()
																									: 0)
																			+ 1)
																			+ (entity.getData(
																					VeldeniaModVariables.PLAYER_VARIABLES))
																							.zhoudao_shijian
																			+ ((entity instanceof LivingEntity _livEnt
																					&& _livEnt.hasEffect(
																							VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																									? _livEnt
																											.getEffect(
																													VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																											.getAmplifier()
																									: 0))
																			* 10)),
																	10, true, true));
														if (entityiterator instanceof LivingEntity _entity
																&& !_entity.level().isClientSide())
															_entity.addEffect(new MobEffectInstance(MobEffects.DARKNESS,
																	(int) ((600
																			* (entity.getData(
																					VeldeniaModVariables.PLAYER_VARIABLES))
																							.zhoudao_shijian_baifenbi
																			* ((entity instanceof LivingEntity _livEnt
																					&& _livEnt.hasEffect(
																							VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																									? _livEnt
																											.getEffect(
																													VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																											.getAmplifier()
																									: 0)
																			+ 1)
																			+ (entity.getData(
																					VeldeniaModVariables.PLAYER_VARIABLES))
																							.zhoudao_shijian
																			+ ((entity instanceof LivingEntity _livEnt
																					&& _livEnt.hasEffect(
																							VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																									? _livEnt
																											.getEffect(
																													VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																											.getAmplifier()
																									: 0))
																			* 10)),
																	10, true, true));
													} else if (Mth.nextInt(RandomSource.create(), 1, 4) == 1) {
														if (entityiterator instanceof LivingEntity _entity
																&& !_entity.level().isClientSide())
															_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LLIUXUE,
																	(int) ((600
																			* (entity.getData(
																					VeldeniaModVariables.PLAYER_VARIABLES))
																							.zhoudao_shijian_baifenbi
																			* ((entity instanceof LivingEntity _livEnt
																					&& _livEnt.hasEffect(
																							VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																									? _livEnt
																											.getEffect(
																													VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																											.getAmplifier()
																									: 0)
																			+ 1)
																			+ (entity.getData(
																					VeldeniaModVariables.PLAYER_VARIABLES))
																							.zhoudao_shijian
																			+ ((entity instanceof LivingEntity _livEnt
																					&& _livEnt.hasEffect(
																							VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																									? _livEnt
																											.getEffect(
																													VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																											.getAmplifier()
																									: 0))
																			* 10)),
																	10, true, true));
														if (entityiterator instanceof LivingEntity _entity
																&& !_entity.level().isClientSide())
															_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.HHANLENG,
																	(int) ((600
																			* (entity.getData(
																					VeldeniaModVariables.PLAYER_VARIABLES))
																							.zhoudao_shijian_baifenbi
																			* ((entity instanceof LivingEntity _livEnt
																					&& _livEnt.hasEffect(
																							VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																									? _livEnt
																											.getEffect(
																													VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																											.getAmplifier()
																									: 0)
																			+ 1)
																			+ (entity.getData(
																					VeldeniaModVariables.PLAYER_VARIABLES))
																							.zhoudao_shijian
																			+ ((entity instanceof LivingEntity _livEnt
																					&& _livEnt.hasEffect(
																							VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																									? _livEnt
																											.getEffect(
																													VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																											.getAmplifier()
																									: 0))
																			* 10)),
																	10, true, true));
													} else if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
														if (entityiterator instanceof LivingEntity _entity
																&& !_entity.level().isClientSide())
															_entity.addEffect(new MobEffectInstance(MobEffects.GLOWING,
																	(int) ((600
																			* (entity.getData(
																					VeldeniaModVariables.PLAYER_VARIABLES))
																							.zhoudao_shijian_baifenbi
																			* ((entity instanceof LivingEntity _livEnt
																					&& _livEnt.hasEffect(
																							VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																									? _livEnt
																											.getEffect(
																													VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																											.getAmplifier()
																									: 0)
																			+ 1)
																			+ (entity.getData(
																					VeldeniaModVariables.PLAYER_VARIABLES))
																							.zhoudao_shijian
																			+ ((entity instanceof LivingEntity _livEnt
																					&& _livEnt.hasEffect(
																							VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																									? _livEnt
																											.getEffect(
																													VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																											.getAmplifier()
																									: 0))
																			* 10)),
																	10, true, true));
														if (entityiterator instanceof LivingEntity _entity
																&& !_entity.level().isClientSide())
															_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHENMO,
																	(int) ((600
																			* (entity.getData(
																					VeldeniaModVariables.PLAYER_VARIABLES))
																							.zhoudao_shijian_baifenbi
																			* ((entity instanceof LivingEntity _livEnt
																					&& _livEnt.hasEffect(
																							VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																									? _livEnt
																											.getEffect(
																													VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																											.getAmplifier()
																									: 0)
																			+ 1)
																			+ (entity.getData(
																					VeldeniaModVariables.PLAYER_VARIABLES))
																							.zhoudao_shijian
																			+ ((entity instanceof LivingEntity _livEnt
																					&& _livEnt.hasEffect(
																							VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																									? _livEnt
																											.getEffect(
																													VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																											.getAmplifier()
																									: 0))
																			* 10)),
																	10, true, true));
													} else {
														if (entityiterator instanceof LivingEntity _entity
																&& !_entity.level().isClientSide())
															_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.SUIJIA,
																	(int) ((600
																			* (entity.getData(
																					VeldeniaModVariables.PLAYER_VARIABLES))
																							.zhoudao_shijian_baifenbi
																			* ((entity instanceof LivingEntity _livEnt
																					&& _livEnt.hasEffect(
																							VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																									? _livEnt
																											.getEffect(
																													VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																											.getAmplifier()
																									: 0)
																			+ 1)
																			+ (entity.getData(
																					VeldeniaModVariables.PLAYER_VARIABLES))
																							.zhoudao_shijian
																			+ ((entity instanceof LivingEntity _livEnt
																					&& _livEnt.hasEffect(
																							VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																									? _livEnt
																											.getEffect(
																													VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																											.getAmplifier()
																									: 0))
																			* 10)),
																	10, true, true));
														if (entityiterator instanceof LivingEntity _entity
																&& !_entity.level().isClientSide())
															_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHENMO_2,
																	(int) ((600
																			* (entity.getData(
																					VeldeniaModVariables.PLAYER_VARIABLES))
																							.zhoudao_shijian_baifenbi
																			* ((entity instanceof LivingEntity _livEnt
																					&& _livEnt.hasEffect(
																							VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																									? _livEnt
																											.getEffect(
																													VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																											.getAmplifier()
																									: 0)
																			+ 1)
																			+ (entity.getData(
																					VeldeniaModVariables.PLAYER_VARIABLES))
																							.zhoudao_shijian
																			+ ((entity instanceof LivingEntity _livEnt
																					&& _livEnt.hasEffect(
																							VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																									? _livEnt
																											.getEffect(
																													VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																											.getAmplifier()
																									: 0))
																			* 10)),
																	10, true, true));
													}
													// targets below the fifth rank are flung away from the caster
													if ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) < 5) {
														// Replaces the target's velocity, rather than adding
														// to it, with half the vector from caster to target,
														// using the caster's position when this wave runs.
														// Caster at (0, 64, 0) and target at (4, 64, -2)
														// give (2, 0, -1). The push grows with distance: a
														// target 9 blocks away gets 4.5 per tick, one
														// standing at the caster's exact spot gets none, and
														// targets at zhuanshu 5 or above keep their
														// velocity.
														entityiterator.setDeltaMovement(new Vec3(
																-1 * (entity.getX() - entityiterator.getX()) * 0.5,
																-1 * (entity.getY() - entityiterator.getY()) * 0.5,
																-1 * (entity.getZ() - entityiterator.getZ()) * 0.5));
													}
												}
											}
										}
									});
								});
							});
						});
						// The mastery gain runs right after the waves are queued, before any of
						// them has fired, and only at zhuanshu exactly 4. It adds 20 while
						// liupai_yuedao is below 1000, so the value can end as high as 1019: 990
						// becomes 1010 and then stops rising.
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 4)
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yuedao) < 1000)) {
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yuedao = (entity
									.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yuedao) + 20;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
					} else {
						// A gu mismatch sends only this chat line and takes no zhenyuan. niantou
						// still drops by 70 below, because that step sits outside the gu check.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("蛊虫缺少!无法催动杀招!"), false);
					}
				} else {
					// A failed success roll ends here: the caster is told in chat, then pays
					// zhenyuan and takes damage.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("杀招催动失败"), false);
					// Same charge and formula as a success, so a failed roll is never cheaper. Gu
					// are not checked on this path.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = (entity
							.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) - (1.7368e6
									/ (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan)
											+ ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4))))
											* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96);
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					// 60 damage of the out-of-world type, looked up in the world's registry;
					// holderOrThrow throws if that key is missing. The damage source names no
					// attacking entity.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.FELL_OUT_OF_WORLD)), 60);
				}
				// This runs after both the success branch and its else, so every attempt that
				// cleared the zhenyuan gate spends 70 niantou, including gu mismatches and failed
				// rolls. Gate one required at least 70, so the result is not negative.
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou = (entity
						.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou) - 70;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			} else {
				// When zhenyuan is below the bar, the caster gets this chat line and nothing is
				// spent: niantou, zhenyuan and gu stay as they were.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("真元不足无法催动杀招!!!"), false);
			}
		}
	}
}
