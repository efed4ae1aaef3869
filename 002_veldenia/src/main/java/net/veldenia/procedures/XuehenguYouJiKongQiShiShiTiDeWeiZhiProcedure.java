/*
 * Runs one use of an item in one of two ways. If the user holds GUCAIXIANXUE in the off hand, one
 * piece is eaten to lower the item's damage by 5. Otherwise, activation needs all of these: the
 * user lacks the CHENMO effect, the item's damage is at most 100, and zhenyuan covers the cost.
 * Activation spends zhenyuan, damages the item by 15, plays an animation, a sound and particles,
 * and gives GLOWING to nearby entities below full health. All player values live in the
 * PLAYER_VARIABLES attachment, and each write is followed by markSyncDirty so the change gets
 * synced.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class XuehenguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		{
			// Feeding and activating are separate: a call that feeds returns after it, so feeding
			// the last piece does not also activate.
			boolean _result = (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get();
			if (_result == true) {
				// Lowering the damage value restores durability, at 5 points per piece fed.
				itemstack.setDamageValue(itemstack.getDamageValue() - 5);
				{
					ItemStack _ist = (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY);
					// The off-hand stack is fetched again and shrunk in place, so one item leaves
					// the off hand.
					_ist.shrink(1);
				}
				// On the server the sound is sent to nearby players; on the client it is played
				// only for this client.
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				return;
			}
		}
		// CHENMO on the user blocks activation entirely; a non-living entity cannot have it and
		// passes this test.
		if (!(entity instanceof LivingEntity _livEnt12 && _livEnt12.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			{
				boolean _result = (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get();
				if (_result == false) {
					// Activation needs a damage value at or below 100. The 15 damage added below
					// can push it past that, which blocks further uses until the item is fed.
					if ((itemstack.getDamageValue()) <= 100) {
						// zhenyuan cost shrinks with jieduan and zhuanshu
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) >= (800
								/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3
										/ 96))) {
							GuChongCDProcedure.execute(entity, itemstack, 100);
							// The client starts the animation for itself, while the server sends
							// the same animation to every player in the dimension.
							if (world.isClientSide())
								SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
							if (!world.isClientSide() && (entity instanceof Player)) {
								PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
							}
							// Damage is applied only on the server, and the break callback does
							// nothing.
							if (world instanceof ServerLevel _level)
								itemstack.hurtAndBreak(15, _level, null, item -> {
								});
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
								}
							}
							{
								// The cost uses the same expression as the check, evaluated left
								// to right: 800 / 2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96.
								// For jieduan 1 and zhuanshu 2 this gives 800 / 512 = 1.5625, then
								// ×2 = 3.125, ×3 = 9.375, and /96 ≈ 0.0977. With zhuanshu 0 the
								// cost is 0.
								double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan)
										- (800 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96));
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							if (world instanceof ServerLevel _level) {
								_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
							}
							if (world instanceof ServerLevel _level) {
								_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
							}
							{
								Vec3 _center = new Vec3(x, y, z);
								// The search cube reaches 150 blocks from the use position on each
								// axis, so it is 300 blocks wide, and results are ordered nearest
								// first.
								List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(300 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_n -> _n.distanceToSqr(_center))).toList();
								for (Entity entityiterator : _entfound) {
									// Skips any entity whose display name matches the user's,
									// which excludes the user and also any other entity with the
									// same name.
									if (!(entityiterator.getDisplayName().getString()).equals(entity.getDisplayName().getString())) {
										if (!(entityiterator instanceof ItemEntity)) {
											if (!(entityiterator instanceof Arrow)) {
												// Only entities below full health qualify.
												// Non-living ones compare -1 > -1, which is false,
												// so they are skipped.
												if ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) > (entityiterator instanceof LivingEntity _livEnt2 ? _livEnt2.getHealth() : -1)) {
													// Duration in ticks is 100 ×
													// zhoudao_shijian_baifenbi ×
													// (ZHOUDAOSHIJIANBAIFENBIBUFF amplifier + 1) +
													// zhoudao_shijian + ZHOUDAOSHIJIANBUFF amplifier ×
													// 10, where a missing effect counts as 0. For
													// example, 0.5, no first buff, 20 and a second-buff
													// amplifier of 2 give 50 + 20 + 20 = 90 ticks. The
													// effect has amplifier 1, is not ambient, and hides
													// its particles.
													if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
														_entity.addEffect(new MobEffectInstance(MobEffects.GLOWING,
																(int) (100 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi) * (((entity instanceof LivingEntity _livEnt4 && _livEnt4.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)) ? (_livEnt4
																		.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier())
																		: 0) + 1) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian) + ((entity instanceof LivingEntity _livEnt5 && _livEnt5.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF))
																				? (_livEnt5.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier())
																				: 0) * 10),
																1, false, false));
													if (world instanceof ServerLevel _level) {
														// The command runs at the use position, not at the
														// target, so each qualifying entity adds another
														// burst at the same spot. Output is suppressed, and
														// permission level 4 is enough for the particle
														// command.
														_level.getServer().getCommands().performPrefixedCommand(
																new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
																("particle minecraft:dust 1 0 0 1 ~ ~ ~ 3 3 3 0.2 150"));
													}
												}
											}
										}
									}
								}
							}
							{
								// Each activation lowers daode by 2, whether or not any entity was
								// found.
								double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daode) - 2;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daode = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							// Only a zhuanshu of exactly 2 gains 0.2 liupai_xuedao per activation.
							if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 2) {
								{
									double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_xuedao) + 0.2;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_xuedao = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
							}
						}
					}
				}
			}
		}
	}
}
