/*
 * Handles one use of a held item, unless the user has the CHENMO effect. Sneaking with a diamond
 * block in the off hand repairs the used stack by 5 and consumes the block. Standing without a
 * diamond block, and with the stack's damage value at 100 or less, spends zhenyuan by a
 * jieduan/zhuanshu formula. That spend grants JIANDAOSHANGHAIZENGFU for a duration built from the
 * zhoudao fields and two buffs, then applies the cooldown call, animation, wear and particles.
 */
package net.veldenia.procedures;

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
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.network.PacketDistributor;

public class FenJianGu2YouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A non-living entity fails the pattern match, reads as not having CHENMO, and so is let
		// through.
		if ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO)) == false) {
			// Sneaking without a diamond block in the off hand does nothing.
			if (entity.isShiftKeyDown()) {
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Blocks.DIAMOND_BLOCK.asItem() == true) {
					// Lowering the damage value repairs 5 points, paid for by one diamond block
					// from the off hand.
					itemstack.setDamageValue(itemstack.getDamageValue() - 5);
					(entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).shrink(1);
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL,
									1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")),
									SoundSource.NEUTRAL, 1, 1, false);
						}
					}
				}
			} else {
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Blocks.DIAMOND_BLOCK.asItem() == false) {
					// Gates on wear: a stack whose damage value is above 100 cannot cast.
					if (itemstack.getDamageValue() <= 100) {
						// Cost = 1536000 / (2^(jieduan + 4*zhuanshu) * 3*zhuanshu / 96). Example:
						// jieduan 1 and zhuanshu 4 give 2^17 = 131072, times 12 = 1572864, over 96
						// = 16384, so the cost is 93.75. With zhuanshu 0 the cost is infinite.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 1536000
								/ (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan) + (4 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu))
										* (3 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu)
										/ 96)) {
							// Duration in ticks = 400 * zhoudao_shijian_baifenbi *
							// (ZHOUDAOSHIJIANBAIFENBIBUFF amplifier + 1) + zhoudao_shijian +
							// ZHOUDAOSHIJIANBUFF amplifier * 10, truncated to int; an absent buff
							// counts as amplifier 0. Example: baifenbi 1.5, amplifier 1,
							// zhoudao_shijian 20 and amplifier 2 give 400*1.5*2 + 20 + 20 = 1240.
							// The effect has amplifier 3, no ambient flag and hidden particles,
							// and is added on the server only.
							if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
								_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.JIANDAOSHANGHAIZENGFU, (int) (400
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi * (((entity instanceof LivingEntity _livEnt
												&& _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
														? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
														: 0)
												+ 1) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
										+ ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF))
												? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
												: 0)
												* 10),
										3, false, false));
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.QIDAOLIZIJIANQI.get(), x, y, z, 125, 0.5, 1, 0.5, 0.1);
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z),
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:jianzhenchuxian")),
											SoundSource.NEUTRAL, 1, 1);
								} else {
									_level.playLocalSound(x, y, z,
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:jianzhenchuxian")),
											SoundSource.NEUTRAL, 1, 1, false);
								}
							}
							// Hands the stack and 300 to GuChongCDProcedure, after the buff has
							// been applied.
							GuChongCDProcedure.execute(entity, itemstack, 300);
							// The client starts the animation locally while the server sends it to
							// every player in the dimension.
							if (world.isClientSide()) {
								SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong", false);
							}
							if (!world.isClientSide() && entity instanceof Player _player) {
								PacketDistributor.sendToPlayersInDimension((ServerLevel) _player.level(),
										new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false));
							}
							if (world instanceof ServerLevel _level)
								itemstack.hurtAndBreak(5, _level, null, stack -> {
								});
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Deducts the cost checked above, recomputed from the current
								// jieduan and zhuanshu, and flags the attachment for sync.
								_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 1536000
										/ (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan) + (4 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu))
												* (3 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) / 96);
								_vars.markSyncDirty();
							}
							// This bonus is reached only after a cast that has paid its cost.
							if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.liupai_jiandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jiandao + 0.8;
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
