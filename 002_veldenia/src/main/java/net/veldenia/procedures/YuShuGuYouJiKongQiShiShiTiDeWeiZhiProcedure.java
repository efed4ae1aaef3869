/*
 * Handles use of an item held in the main hand, in two modes picked by the off-hand item, and does
 * nothing while the user has the CHENMO effect. With GU_CAI_YU_XU_TU in the off hand it lowers the
 * stack's damage value by one and eats one off-hand item. Otherwise, if zhenyuan covers a cost
 * derived from jieduan and zhuanshu, it starts a cooldown, wears the stack, stores a damage figure
 * in persistent data, hurts every entity in a wide box with twice that figure, queues explosions
 * and plays effects. The cost is deducted last, after the damage figure is written and then read
 * by the hurt loop.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class YuShuGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	/**
	 * Returns at once for a null entity; itemstack must not be null, since its item is read in the
	 * first test.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Both parts must hold: no CHENMO effect, and the main-hand item is the same item as
		// itemstack. A non-living entity passes the effect test but reads its main hand as
		// ItemStack.EMPTY.
		if (!(entity instanceof LivingEntity _livEnt6 && _livEnt6.hasEffect(VeldeniaModMobEffects.CHENMO)) && (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) {
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GU_CAI_YU_XU_TU.get()) {
				// A lower damage value means more durability left, so this gives back one point;
				// no side check wraps it, so it runs wherever the procedure is called.
				itemstack.setDamageValue(itemstack.getDamageValue() - 1);
				(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY).shrink(1);
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						// With a null player the server sends the sound to everyone nearby, while
						// the client branch below plays it only for the local listener.
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			} else if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GU_CAI_YU_XU_TU.get() == false) {
				// Example: jieduan 1 and zhuanshu 1 give 2^5 * 1 * 3 / 96 = 1, so the cost is
				// 76800000; jieduan 1 and zhuanshu 5 give 2^21 * 15 / 96 = 327680, a cost of
				// 234.375. The division is in double because Math.pow returns double.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 76800000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
						* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
					// GuChongCDProcedure gets the stack and the value 36000.
					GuChongCDProcedure.execute(entity, itemstack, 36000);
					// 2500 / 50 is integer division, so 50 points of wear, applied only on the
					// server; the callback for a broken stack is empty.
					if (world instanceof ServerLevel _level)
						itemstack.hurtAndBreak((2500 / 50), _level, null, _stkprov -> {
						});
					// Damage grows with missing health, plus bonuses from negative niantou and daode magnitude
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daode > 0) {
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daode <= 10000) {
							if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou < 0) {
								if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou >= -50000) {
									// Worked example: health 10 of 20 gives 50000 * (2 - 0.5) =
									// 75000, niantou -20000 adds 20000 and daode 500 adds 5000,
									// storing 100000.
									entity.getPersistentData().putDouble("玉碎蛊伤害",
											50000 * (2 - (entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) / (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1))
													+ Math.abs((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daode * 10);
								} else {
									// For niantou below -50000 the niantou bonus is held at 50000.
									entity.getPersistentData().putDouble("玉碎蛊伤害", 50000 * (2 - (entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) / (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1))
											+ 50000 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daode * 10);
								}
							} else {
								entity.getPersistentData().putDouble("玉碎蛊伤害", 50000 * (2 - (entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) / (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1))
										+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daode * 10);
							}
						} else {
							// Above 10000 daode the daode bonus is a flat 10000 instead of daode *
							// 10.
							if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou < 0) {
								if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou >= -50000) {
									entity.getPersistentData().putDouble("玉碎蛊伤害", 50000 * (2 - (entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) / (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1))
											+ Math.abs((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou) + 10000);
								} else {
									entity.getPersistentData().putDouble("玉碎蛊伤害", 50000 * (2 - (entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) / (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1))
											+ 50000 + 10000);
								}
							} else {
								entity.getPersistentData().putDouble("玉碎蛊伤害", 50000 * (2 - (entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) / (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1)) + 10000);
							}
						}
					} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daode < 0) {
						// Negative daode mirrors the positive case through Math.abs: down to
						// -10000 it adds |daode * 10|, below that a flat 10000.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daode >= -10000) {
							if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou < 0) {
								if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou >= -50000) {
									entity.getPersistentData()
											.putDouble("玉碎蛊伤害",
													50000 * (2 - (entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) / (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1))
															+ Math.abs((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou) + Math.abs((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daode * 10));
								} else {
									entity.getPersistentData().putDouble("玉碎蛊伤害", 50000 * (2 - (entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) / (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1))
											+ 50000 + Math.abs((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daode * 10));
								}
							} else {
								entity.getPersistentData().putDouble("玉碎蛊伤害", 50000 * (2 - (entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) / (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1))
										+ Math.abs((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daode * 10));
							}
						} else {
							if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou < 0) {
								if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou >= -50000) {
									entity.getPersistentData().putDouble("玉碎蛊伤害", 50000 * (2 - (entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) / (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1))
											+ Math.abs((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou) + 10000);
								} else {
									entity.getPersistentData().putDouble("玉碎蛊伤害", 50000 * (2 - (entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) / (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1))
											+ 50000 + 10000);
								}
							} else {
								entity.getPersistentData().putDouble("玉碎蛊伤害", 50000 * (2 - (entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) / (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1)) + 10000);
							}
						}
					} else {
						// With daode exactly zero no daode bonus is added, only the health term
						// and the niantou bonus.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou < 0) {
							if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou >= -50000) {
								entity.getPersistentData().putDouble("玉碎蛊伤害", 50000 * (2 - (entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) / (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1))
										+ Math.abs((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou));
							} else {
								entity.getPersistentData().putDouble("玉碎蛊伤害", 50000 * (2 - (entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) / (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1)) + 50000);
							}
						} else {
							// Health term only: 50000 at full health, rising toward 100000 as
							// health nears zero.
							entity.getPersistentData().putDouble("玉碎蛊伤害", 50000 * (2 - (entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) / (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1)));
						}
					}
					{
						final Vec3 _center = new Vec3(x, y, z);
						// Inflating a point box by 100 makes a 200-block cube around x, y, z; the
						// predicate admits every entity in it, the user too if inside, sorted
						// nearest first.
						List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(200 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
								.toList();
						for (Entity entityiterator : _entfound) {
							// Each entity takes twice the stored figure, so the 100000 example
							// deals 200000, as player-attack damage with no attacker entity
							// attached.
							entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK)), (float) (entity.getPersistentData().getDouble("玉碎蛊伤害") * 2));
						}
					}
					// 40 tasks, each queued with the same delay argument of 2 and each making 10
					// explosions, for 400 in all.
					for (int index0 = 0; index0 < 40; index0++) {
						VeldeniaMod.queueServerWork(2, () -> {
							for (int index1 = 0; index1 < 10; index1++) {
								if ((world instanceof Level _lvl0 && !_lvl0.isClientSide())) {
									// Each axis offset is drawn from -20 to 20 inclusive with a
									// fresh RandomSource; power 4 with TNT block interaction and
									// no source entity.
									_lvl0.explode(null, x + Mth.nextInt(RandomSource.create(), -20, 20), y + Mth.nextInt(RandomSource.create(), -20, 20), z + Mth.nextInt(RandomSource.create(), -20, 20), 4, Level.ExplosionInteraction.TNT);
								}
							}
						});
					}
					// On the client the entity is cast to Player for the local animation.
					if (world.isClientSide()) {
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong", false);
					}
					// On the server the animation message goes to every player in the entity's
					// dimension, and only when the entity is a Player.
					if (!world.isClientSide() && entity instanceof Player) {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false));
					}
					if (world instanceof Level _lvl14) {
						if (!_lvl14.isClientSide()) {
							_lvl14.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_lvl14.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					// Two particle bursts at the use point, 25 of WZ and 10 of ZY, sent only from
					// the server.
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 10, 1, 1, 1, 0.1);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// The same cost formula as the check above is recomputed and subtracted,
						// so zhenyuan stays at or above zero for any entity that passed that
						// check.
						_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - 76800000 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
								* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96);
						_vars.markSyncDirty();
					}
					// Only at zhuanshu 5 does each use add 0.5 to liupai_rendao.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_rendao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_rendao + 0.5;
							_vars.markSyncDirty();
						}
					}
				}
			}
		}
	}
}
