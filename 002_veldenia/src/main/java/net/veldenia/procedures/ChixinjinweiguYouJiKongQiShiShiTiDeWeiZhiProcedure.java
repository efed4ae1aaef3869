/*
 * Runs a bone item's use action in one of two modes. While sneaking, a blaze rod in the offhand is
 * used up to repair the stack. Otherwise, with no blaze rod in the offhand and none of seven
 * listed effects active, the action spends zhenyuan from the entity's PLAYER_VARIABLES, using a
 * cost that depends on jieduan and zhuanshu. It then plays an animation and a sound, costs the
 * stack durability, and grants CHIXINJINWENGU when health is low. Every variable it changes is
 * marked with markSyncDirty after the write.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class ChixinjinweiguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (entity.isShiftKeyDown()) {
			// A non-living entity yields ItemStack.EMPTY, whose item is air, so it never matches
			// the blaze rod and the sneak does nothing.
			if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Items.BLAZE_ROD ? 1 : 0) == 1)) {
				// Each use eats one offhand blaze rod to lower the damage value by 5, which
				// offsets the 5 durability that one use of the other path costs.
				itemstack.setDamageValue(itemstack.getDamageValue() - 5);
				(entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).shrink(1);
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						// On the server, a null player makes playSound reach every nearby client,
						// the user included; the client branch plays it only for itself.
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			}
		} else {
			// A blaze rod in the offhand blocks the spending path even when not sneaking, so the
			// two modes never both apply.
			if (!((((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Items.BLAZE_ROD ? 1 : 0) == 1))) {
				// The chain of seven effect checks lets the path run only when none of these
				// effects is active; CHIXINJINWENGU is one of them, so the action cannot fire
				// again while the effect it grants lasts.
				if (!(((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.KULIGUBUFF)) == true)
						|| ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.KULIGUBUFF)) == true))) {
					if (!(((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHIXINJINWENGU)) == true)
							|| ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHIXINJINWENGU)) == true))) {
						if (!(((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.DALIGUBUFF)) == true)
								|| ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.DALIGUBUFF)) == true))) {
							if (!(((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.LIU_BI_TIAN_SHI_WANG_6)) == true)
									|| ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.LIU_BI_TIAN_SHI_WANG_6)) == true))) {
								if (!(((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.SI_BI_DI_WANG_6)) == true)
										|| ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.SI_BI_DI_WANG_6)) == true))) {
									if (!(((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.SI_BI_FENG_WANG_6)) == true)
											|| ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.SI_BI_FENG_WANG_6)) == true))) {
										if (!(((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.XIU_LUO_BIAN_6)) == true)
												|| ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.XIU_LUO_BIAN_6)) == true))) {
											// Cost is 1.536E6 / (2^(jieduan + zhuanshu*4) *
											// zhuanshu * 3 / 96). For jieduan 1 and zhuanshu 1
											// this gives 32*3/96 = 1, so the cost is 1,536,000;
											// jieduan 2 halves it to 768,000. With zhuanshu 0 the
											// divisor is 0.0, the cost becomes Infinity, and the
											// check fails for any finite zhenyuan.
											if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 1.536E6 / (Math.pow(2,
													(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))
													* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96)) {
												{
													VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
													// The same formula is subtracted, so a positive cost
													// never takes zhenyuan below zero here.
													_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - 1.536E6 / (Math.pow(2,
															(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
																	+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))
																	* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96);
													_vars.markSyncDirty();
												}
												GuChongCDProcedure.execute(entity, itemstack, 10000);
												// The client starts the animation itself, while the
												// server sends the same animation message to every
												// player in the entity's dimension, and only for a
												// Player.
												if (world.isClientSide()) {
													SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
												}
												if (!world.isClientSide() && (entity instanceof Player))
													PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
															new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
												if (world instanceof Level _level) {
													if (!_level.isClientSide()) {
														_level.playSound(null, BlockPos.containing(x, y, z),
																BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1,
																1);
													} else {
														_level.playLocalSound(x, y, z,
																BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1,
																1, false);
													}
												}
												// Durability is spent only on the server: 5 points,
												// with no player and an empty callback for when the
												// stack breaks.
												if (world instanceof ServerLevel _level)
													itemstack.hurtAndBreak(5, _level, null, _stkprov -> {
													});
												// For a non-living entity both sides fall back to
												// -1, and -1 <= -0.5 holds, but the LivingEntity
												// check inside stops any effect from being added.
												if (((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)) <= ((entity instanceof LivingEntity _livEnt
														? _livEnt.getMaxHealth()
														: -1) / 2)) {
													// Duration in ticks is 300 *
													// zhoudao_shijian_baifenbi * (buff amplifier + 1) +
													// zhoudao_shijian + other buff amplifier * 10, cast
													// to int. With a percentage of 1, no buffs and
													// zhoudao_shijian 0 it is 300 ticks at amplifier 2;
													// an absent buff and a buff at amplifier 0 both give
													// the factor 1.
													if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
														_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHIXINJINWENGU,
																(int) (300 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi
																		* ((entity instanceof LivingEntity _livEnt
																				&& _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																						? _livEnt
																								.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																								.getAmplifier()
																						: 0)
																				+ 1)
																		+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian
																		+ (entity instanceof LivingEntity _livEnt
																				&& _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																						? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																								.getAmplifier()
																						: 0)
																				* 10),
																2, false, false));
												}
												// Health at or below a tenth also passes the
												// half-health test above, so both branches run,
												// amplifier 2 first and then this one.
												if (((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)) <= ((entity instanceof LivingEntity _livEnt
														? _livEnt.getMaxHealth()
														: -1) / 10)) {
													// Base 150 instead of 300 in the same formula, with
													// amplifier 4, added after the amplifier 2 instance.
													if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
														_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHIXINJINWENGU,
																(int) (150 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi
																		* ((entity instanceof LivingEntity _livEnt
																				&& _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																						? _livEnt
																								.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																								.getAmplifier()
																						: 0)
																				+ 1)
																		+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian
																		+ (entity instanceof LivingEntity _livEnt
																				&& _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																						? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																								.getAmplifier()
																						: 0)
																				* 10),
																4, false, false));
													// Weakness at amplifier 4 for 600 ticks is queued
													// through queueServerWork with 60, and the check is
													// made again when it runs, so only a living entity
													// on the server gets it.
													VeldeniaMod.queueServerWork(60, () -> {
														if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
															_entity.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 600, 4, false, false));
													});
												}
												// Only at zhuanshu exactly 4 does each successful
												// use add 0.8 to liupai_lidao.
												if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
													{
														VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
														_vars.liupai_lidao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_lidao + 0.8;
														_vars.markSyncDirty();
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}
}
