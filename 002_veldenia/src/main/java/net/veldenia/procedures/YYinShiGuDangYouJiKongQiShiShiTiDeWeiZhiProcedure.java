/*
 * Uses a held item to grant invisibility, unless the entity has the CHENMO effect. A stone in the
 * offhand is spent to lower the item's damage value by 10. With no stone, the item can activate
 * when its damage value is at most 100, enough zhenyuan is stored and the entity is not already
 * invisible. Activation calls GuChongCDProcedure, grants invisibility, plays a sound, particles
 * and the cuidongguchong2 animation, and deducts zhenyuan. Every change to the player-variables
 * attachment is followed by markSyncDirty.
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
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.network.PacketDistributor;

public class YYinShiGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A non-living entity fails the instanceof test, so the whole check is false and the code
		// still goes on.
		if ((entity instanceof LivingEntity _livEnt11 && _livEnt11.hasEffect(VeldeniaModMobEffects.CHENMO)) == false) {
			if ((((entity instanceof LivingEntity _livEnt0 ? _livEnt0.getOffhandItem() : ItemStack.EMPTY)).getItem() == Blocks.STONE.asItem()) == true) {
				// Each stone lowers the damage value by 10, which moves it back toward the limit
				// of 100 that activation checks below.
				itemstack.setDamageValue(itemstack.getDamageValue() - 10);
				(entity instanceof LivingEntity _livEnt1 ? _livEnt1.getOffhandItem() : ItemStack.EMPTY).shrink(1);
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						// On the server the sound goes to nearby players, with no excluded player.
						// The client branch plays it only locally.
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1,
								false);
					}
				}
			}
			// This runs only when no stone was used above, so using the last one does not also
			// activate. The cost is 100 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96). With
			// jieduan 1 and zhuanshu 1 that is 100 / (32·3/96) = 100, and jieduan 2 gives 50. With
			// zhuanshu 0 the divisor is 0.0, so the cost is Infinity and this never passes.
			else if ((((entity instanceof LivingEntity _livEnt3 ? _livEnt3.getOffhandItem() : ItemStack.EMPTY)).getItem() == Blocks.STONE.asItem()) == false
					&& itemstack.getDamageValue() <= 100
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 100 / (Math
							.pow(2,
									(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
											+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))
							* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96))
					&& (entity instanceof LivingEntity _livEnt23 && _livEnt23.hasEffect(MobEffects.INVISIBILITY)) == false) {
				// This is called with 100 before any effect or cost is applied.
				GuChongCDProcedure.execute(entity, itemstack, 100);
				// The invisibility lasts 300 · zhoudao_shijian_baifenbi ·
				// (ZHOUDAOSHIJIANBAIFENBIBUFF amplifier + 1) + zhoudao_shijian + 10 ·
				// ZHOUDAOSHIJIANBUFF amplifier ticks, truncated to int. For example, baifenbi 1
				// with buff amplifier 1, shijian 0 and no second buff gives 600 ticks. It uses
				// amplifier 1, is not ambient and shows no particles.
				if (entity instanceof LivingEntity _entity)
					if (!_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.INVISIBILITY, (int) (300 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi
								* (((entity instanceof LivingEntity _livEnt43 && _livEnt43.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
										? _livEnt43.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
										: 0)
								+ 1)
								+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian
								+ (entity instanceof LivingEntity _livEnt49 && _livEnt49.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
										? _livEnt49.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
										: 0)
										* 10),
								1, (false), (false)));
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.enchantment_table.use")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.enchantment_table.use")), SoundSource.NEUTRAL, 1, 1,
								false);
					}
				}
				// Particles are sent only from the server, so nothing is spawned when this runs on
				// the client.
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 10, 1, 1, 1, 0.1);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// The same cost as in the check is deducted. With jieduan 1, zhuanshu 1 and
					// zhenyuan 150, that leaves 50.
					_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - 100 / (Math.pow(2,
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))
							* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96);
					_vars.markSyncDirty();
				}
				// The client plays the animation locally. The server instead sends it to every
				// player in the entity's dimension.
				if (world.isClientSide())
					SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
				if (!world.isClientSide() && entity instanceof Player) {
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
							new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
				}
				// Only zhuanshu 1 gains 0.1 liupai_tudao on each activation.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_tudao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_tudao + 0.1;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}
}
