/*
 * Handles use of an item by a living entity that lacks the CHENMO effect and holds that item's
 * type in its main hand. With LIAO_GUANG_GU in the off hand, one off-hand item is used up to lower
 * the stack's damage by 1. Otherwise, if the entity's zhenyuan covers a cost derived from jieduan
 * and zhuanshu and Regeneration is not active, the stack goes on cooldown and takes 1 damage.
 * Animation, sound and particles play, health and Regeneration are granted by time of day, and the
 * cost is deducted from the synced player variables.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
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
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class ChunGuangWuXianGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false) == false) {
			// Compares item types only, so any stack of the same item in the main hand qualifies,
			// not just this exact stack.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) {
				if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.LIAO_GUANG_GU.get()) == true) {
					// This branch lowers damage by 1 and takes one LIAO_GUANG_GU from the off
					// hand; it needs no zhenyuan and ignores Regeneration.
					itemstack.setDamageValue((itemstack.getDamageValue() - 1));
					(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY).shrink(1);
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1,
									false);
						}
					}
				} else if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.LIAO_GUANG_GU.get()) == false
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 7.68E07
								/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
										+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4.0) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3.0
										/ 96.0))
						&& !((entity instanceof LivingEntity _livEnt2) && _livEnt2.hasEffect(MobEffects.REGENERATION))) {
					// Reached only when zhenyuan is at least 7.68E07 / (2^(jieduan + 4·zhuanshu) ·
					// zhuanshu · 3 / 96). For jieduan 1 and zhuanshu 5 that is 7.68E07 / (2^21 ·
					// 15 / 96) = 7.68E07 / 327680 = 234.375. A zhuanshu of 0 makes the divisor 0
					// and the cost infinite, so with a finite zhenyuan this branch is never taken.
					GuChongCDProcedure.execute(entity, itemstack, 600);
					// Damage is applied only on the server, with no player and an empty break
					// callback.
					if (world instanceof ServerLevel _level)
						itemstack.hurtAndBreak(1, _level, null, _stkprov -> {
						});
					if (world.isClientSide()) {
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong", false);
					}
					if (!world.isClientSide() && entity instanceof Player) {
						// The server sends the animation to every player in the entity's
						// dimension; the client call above covers the user's own view.
						PacketDistributor.sendToPlayersInDimension((ServerLevel) (entity.level()),
								new net.veldenia.procedures.SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", (entity.getId()), (false)));
					}
					// Daytime gives a stronger heal and regeneration level
					if (world instanceof Level _lvl ? _lvl.isDay() : false) {
						// setHealth caps the result at the entity's max health, so this bonus
						// restores full health unless max health exceeds 80000.
						if (entity instanceof LivingEntity _entity)
							_entity.setHealth(((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) + 80000));
						// Regeneration III lasts (int)(600 · zhoudao_shijian_baifenbi ·
						// (percent-buff amplifier + 1) + zhoudao_shijian + ZHOUDAOSHIJIANBUFF
						// amplifier · 10) ticks. With baifenbi 1, no percent buff, zhoudao_shijian
						// 100 and amplifier 2, that is 600 + 100 + 20 = 720.
						if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(MobEffects.REGENERATION,
									(int) (600
											* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
											* ((entity instanceof LivingEntity _livEnt
													? (_livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF) ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
															: 0)
													: 0) + 1)
											+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
                                            + (entity instanceof LivingEntity _livEnt ? (_livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
                                                    ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0) : 0) * 10),
									2, false, false));
					} else {
						if (entity instanceof LivingEntity _entity)
							_entity.setHealth(((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) + 50000));
						// Night uses the same duration formula but Regeneration II (amplifier 1)
						// and a 50000 heal.
						if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(MobEffects.REGENERATION,
									(int) (600
											* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
											* ((entity instanceof LivingEntity _livEnt
													? (_livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF) ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
															: 0)
													: 0) + 1)
											+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
                                            + (entity instanceof LivingEntity _livEnt ? (_livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
                                                    ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0) : 0) * 10),
									1, false, false));
					}
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1,
									1, false);
						}
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 10, 1, 1, 1, 0.1);
					// Zhenyuan cost shrinks as jieduan and zhuanshu grow
					{
						// Deducts the same cost the gate checked; for example, 300 zhenyuan at
						// jieduan 1 and zhuanshu 5 leaves 65.625.
						double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
								- 7.68E07
										/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
												+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4.0) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3.0
												/ 96.0);
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					// liupai_guangdao grows by 1 per successful use only when zhuanshu is exactly
					// 5.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5.0) {
						{
							double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_guangdao + 1.0;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_guangdao = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
					}
				}
			}
		}
	}
}
