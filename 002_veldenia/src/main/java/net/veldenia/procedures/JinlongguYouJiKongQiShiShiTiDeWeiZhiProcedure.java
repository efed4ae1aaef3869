/*
 * Handles one use of a gu item, which either repairs itself or fires a delayed line attack. While
 * the user lacks the CHENMO effect, sneaking with a golden sword in the offhand spends that sword
 * to repair the item. Not sneaking and without that sword, it checks durability and zhenyuan and
 * pays the cost, then plays the animation, particles and sound and spawns a JINLONG entity. It
 * also queues work that walks a point 32 steps along the user's gaze, damaging and pushing
 * entities near each step. The moving point is kept in the user's PLAYER_VARIABLES as ax, ay and
 * az, so the queued task shares state through those fields.
 */
package net.veldenia.procedures;

import java.util.Comparator;

import net.veldenia.VeldeniaMod;
import net.veldenia.entity.JinlongEntity;
import net.veldenia.init.VeldeniaModEntities;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class JinlongguYouJiKongQiShiShiTiDeWeiZhiProcedure {

	/**
	 * x, y and z are where sounds, particles and the spawn happen; itemstack is the item being
	 * used and entity is its user, which the client-side animation call casts to Player.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Nothing happens while the user has CHENMO; an entity that is not a LivingEntity counts
		// as lacking it and goes on.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false) == false) {
			// Sneaking picks the repair branch, but sneaking without a golden sword in the offhand
			// does nothing; not sneaking while holding one also does nothing, because the else-if
			// needs the sword absent.
			if (entity.isShiftKeyDown()) {
				if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Items.GOLDEN_SWORD) == true) {
					// Repairs 8 points of durability, then consumes one golden sword from the
					// offhand stack itself.
					itemstack.setDamageValue(itemstack.getDamageValue() - 8);
					ItemStack _stktoremove = (entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY);
					_stktoremove.shrink(1);
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							// On the server the sound is broadcast with no excluded player; on the
							// client it is played locally only.
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1,
									1, false);
						}
					}
				}
			} else if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Items.GOLDEN_SWORD) == false) {
				// Needs damage at most 100 and zhenyuan at least 1.536e6 / (2^(jieduan +
				// 4*zhuanshu) * 3*zhuanshu / 96). With jieduan 1 and zhuanshu 1: 2^5 = 32, 32*3/96
				// = 1, so the cost is 1.536e6; with jieduan 0 and zhuanshu 2: 256*6/96 = 16, so
				// the cost is 96000. At zhuanshu 0 the divisor is 0, the cost is infinite and the
				// check fails.
				if (itemstack.getDamageValue() <= 100
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= (1.536e6
								/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
										+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)))
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3)
										/ 96)))) {
					// The client starts the cuidongguchong animation itself, without waiting for
					// the server message below.
					if (world.isClientSide()) {
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong", false);
					}
					// Only player users trigger the broadcast, which reaches every player in the
					// user's dimension and is keyed by the user's entity id.
					if (!world.isClientSide() && entity instanceof Player) {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
								new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false));
					}
					// Wears the item by 12, on the server only; the empty callback means nothing
					// extra runs if it breaks.
					if (world instanceof ServerLevel _level)
						itemstack.hurtAndBreak(12, _level, null, item -> {
						});
					// Passes the item and 3000 to GuChongCDProcedure.
					GuChongCDProcedure.execute(entity, itemstack, 3000);
					if (world instanceof ServerLevel _level)
		_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
					if (world instanceof ServerLevel _level)
		_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
					{
						// Deducts exactly the cost tested above, so both formulas must stay
						// identical, or the check could pass while the deduction takes more.
						double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
								- (1.536e6 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
										+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)))
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3) / 96)));
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:longjiao")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:longjiao")), SoundSource.NEUTRAL,
									1, 1, false);
						}
					}
					if (world instanceof ServerLevel _level) {
						// Spawns one JINLONG entity at the use point and clears its motion; spawn
						// can return null, hence the check.
						Entity entityToSpawn = VeldeniaModEntities.JINLONG.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
						if (entityToSpawn != null) {
							entityToSpawn.setDeltaMovement(0, 0, 0);
						}
					}
					// Everything below runs later through queueServerWork with 10, so it reads the
					// user's position, gaze and variables as they are then, not at use time.
					VeldeniaMod.queueServerWork(10, () -> {
						{
							// Ray-casts one block from the eyes along the view; on a miss the
							// position is the block at the ray's end, so the sweep starts at the
							// block looked at or one step ahead. The same cast repeats for Y and
							// Z.
							BlockPos _bp = entity.level()
									.clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(1)),
											ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
									.getBlockPos();
							double _setval = _bp.getX();
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ax = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						{
							BlockPos _bp = entity.level()
									.clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(1)),
											ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
									.getBlockPos();
							double _setval = _bp.getY();
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ay = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						{
							BlockPos _bp = entity.level()
									.clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(1)),
											ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
									.getBlockPos();
							double _setval = _bp.getZ();
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).az = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						// Each of 32 steps searches a box reaching 2 blocks from the point on
						// every axis, 4x4x4 in all. The point advances by the unit look vector,
						// about one block per step, so the path covers roughly 32 blocks and one
						// entity can sit in several consecutive boxes and be hit each time.
						for (int index0 = 0; index0 < 32; index0++) {
							Vec3 _center = new Vec3((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ax),
									(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ay), (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).az));
							for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(4 / 2d),
									e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
								// Skips any entity whose display name matches the user's, the user
								// included, and skips items, arrows and JinlongEntity summons.
								if (!entityiterator.getDisplayName().getString().equals(entity.getDisplayName().getString()) && !(entityiterator instanceof ItemEntity)
										&& !(entityiterator instanceof Arrow) && !(entityiterator instanceof JinlongEntity)) {
									// Damage goes through ShangHaiLiuCheng1Procedure with both
									// sides' daohen_jindao, 5200 and the tag JinDao; targets are
									// visited nearest first.
									ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jindao),
											(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jindao), 5200, "JinDao");
									// SUIJIA lasts 10 ticks at amplifier 20, with no ambient flag
									// and no particles.
									if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
										_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.SUIJIA, 10, 20, false, false));
									// Targets with zhuanshu 5 or more are not moved; otherwise
									// their velocity is set to half the offset from user to
									// target, pushing them away: a target 4 blocks east gets +2 on
									// X.
									if ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) < 5) {
										entityiterator
												.setDeltaMovement(new Vec3(
														(-1 * ((entity.getX() - (entityiterator.getX())) * 0.5)), (-1
																* ((entity.getY() - (entityiterator.getY())) * 0.5)),
														(-1 * ((entity.getZ() - (entityiterator.getZ())) * 0.5))));
									}
								}
							}
							{
								// Moves the point one look-vector step; all three axes are updated
								// before the next search.
								double _setval = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ax) + (entity.getLookAngle().x));
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ax = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							{
								double _setval = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ay) + (entity.getLookAngle().y));
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ay = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							{
								double _setval = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).az) + (entity.getLookAngle().z));
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).az = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
						}
						// Each cast adds 0.8 to liupai_jindao after the sweep, but only at
						// zhuanshu exactly 4.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 4) {
							{
								double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_jindao + 0.8);
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_jindao = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
						}
					});
				}
			}
		}
	}
}
