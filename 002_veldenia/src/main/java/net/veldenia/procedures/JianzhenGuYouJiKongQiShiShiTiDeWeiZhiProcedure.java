/*
 * Runs a sword-formation cast for an entity that lacks the CHENMO effect. Sneaking with a diamond
 * sword in the off hand uses up one sword to lower the item's damage by 15. Otherwise the cast
 * needs no diamond sword in the off hand, item damage of 100 or less, and enough zhenyuan. It then
 * triggers a cooldown, damages the item, plays sounds, particles and an animation, and queues a
 * delayed area hit. The zhenyuan cost is charged at once, while the hit lands later at the
 * cast-time coordinates.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModEntities;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class JianzhenGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Every branch is skipped while the entity has CHENMO; entities that are not living count
		// as not having it.
		if (!((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false) == true)) {
			if (entity.isShiftKeyDown()) {
				// Only the item type is compared, so any diamond sword qualifies regardless of its
				// own damage or data.
				if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Items.DIAMOND_SWORD ? true : false) == true) {
					// Lowering the damage value repairs the item by 15. Shrinking the live
					// off-hand stack consumes the sword.
					itemstack.setDamageValue((itemstack.getDamageValue() - 15));
					(entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).shrink(1);
					// Sounds follow the same pattern throughout: the server plays to nearby
					// players, and a client plays only locally.
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")),
									SoundSource.NEUTRAL, 1, 1, false);
						}
					}
				}
			} else {
				// The cost is 54000 / 2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96, evaluated left
				// to right in double arithmetic. Example: jieduan 1 and zhuanshu 1 give 54000 / 32
				// = 1687.5, times 1 times 3 = 5062.5, over 96 ≈ 52.73. With zhuanshu 0 the cost is
				// 0, so the zhenyuan test always passes.
				if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Items.DIAMOND_SWORD ? true : false) == false
						&& (itemstack.getDamageValue() <= 100 && (entity
								.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 54000
										/ (Math.pow(2,
												(entity
														.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
														+ ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4)))
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * (3) / 96))))) {
					// The cooldown call receives 200 and runs before any effect of the cast fires.
					GuChongCDProcedure.execute(entity, itemstack, 200);
					// The item loses 5 durability only on the server, and no entity is passed as
					// the one breaking it.
					if (world instanceof ServerLevel _level)
						itemstack.hurtAndBreak(5, _level, null, _stkprov -> {
						});
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")),
									SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.QIDAOLIZIJIANQI.get(), x, y, z, 25,
								1, 1, 1, 0.05);
					// The effect entity spawns at the cast point, and its motion is zeroed so it
					// stays in place.
					if (world instanceof ServerLevel _level) {
						Entity entityToSpawn = VeldeniaModEntities.QIDAOJIANQITEXIAO_41.get().spawn(_level, BlockPos.containing(x, (y), z),
								MobSpawnType.MOB_SUMMONED);
						if (entityToSpawn != null) {
							entityToSpawn.setDeltaMovement(0, 0, 0);
						}
					}
					// The client plays the animation for itself, while the server sends the same
					// animation to every player in the entity's dimension.
					if (world.isClientSide())
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "qidaoshifadonghua3", false);
					if (!world.isClientSide() && entity instanceof Player)
						PacketDistributor.sendToPlayersInDimension(((ServerLevel) entity.level()),
								new SetupAnimationsProcedure.VeldeniaModAnimationMessage("qidaoshifadonghua3", entity.getId(), false));
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:jianzhenchuxian")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z,
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:jianzhenchuxian")), SoundSource.NEUTRAL,
									1, 1, false);
						}
					}
					// Everything in this lambda runs after a queued delay of 60. The captured x,
					// y, z are the cast-time values, so the sounds and the hit stay where the cast
					// began even if the entity has moved.
					VeldeniaMod.queueServerWork(60, () -> {
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:bingshuangfeiren")),
										SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.playLocalSound(x, y, z,
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:bingshuangfeiren")),
										SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						// Two follow-up sounds are chained by queuing a delay of 1 inside each
						// other, so the second plays one step after the first.
						VeldeniaMod.queueServerWork(1, () -> {
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z),
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:feijianshechu")), SoundSource.NEUTRAL, 1,
											1);
								} else {
									_level.playLocalSound(x, y, z,
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:feijianshechu")), SoundSource.NEUTRAL, 1,
											1, false);
								}
							}
							VeldeniaMod.queueServerWork(1, () -> {
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(x, y, z),
												BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:feijianshechu")), SoundSource.NEUTRAL, 1,
												1);
									} else {
										_level.playLocalSound(x, y, z,
												BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:feijianshechu")), SoundSource.NEUTRAL, 1,
												1, false);
									}
								}
							});
						});
						{
							final Vec3 _center = new Vec3(x, y, z);
							// Candidates come from a box reaching 7.5 blocks from the cast point
							// on every axis, a 15-block cube. They are sorted nearest first, so
							// hits apply in distance order.
							List<Entity> _entfound = world
									.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(7.5), e -> true)
									.stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
							for (Entity entityiterator : _entfound) {
								// The caster is excluded by comparing display names, so any other
								// entity showing the same name is excluded too. Item entities and
								// arrows are never hit.
								if (!(entityiterator.getDisplayName().getString()).equals(
										entity.getDisplayName().getString()) && !(entityiterator instanceof ItemEntity)
										&& !(entityiterator instanceof Arrow)) {
									// Each remaining target gets one call with the caster's and
									// the target's daohen_jiandao values, the value 650 and the
									// "JianDao" label.
									ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator,
											(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao),
											(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao), 650,
											"JianDao");
								}
							}
						}
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:dajianchanru")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.playLocalSound(x, y, z,
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:dajianchanru")), SoundSource.NEUTRAL, 1,
										1, false);
							}
						}
					});
					{
						// The charge repeats the cost formula from the check above, and the two
						// must stay identical or an entity could pass the check yet be charged a
						// different amount. The cost is deducted now, not when the delayed hit
						// lands.
						double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
								- 54000 / (Math.pow(2,
										(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
												+ ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4)))
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * (3) / 96));
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhenyuan = _setval;
						_vars.markSyncDirty();
					}
					// Only an entity with zhuanshu exactly 3 gains 0.3 liupai_jiandao per
					// successful cast.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
						{
							double _setval = (entity
									.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_jiandao + 0.3);
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_jiandao = _setval;
							_vars.markSyncDirty();
						}
					}
				}
			}
		}
	}
}
