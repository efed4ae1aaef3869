/*
 * Handles one use of the item. Unless the entity has CHENMO, an offhand YUE_LAN_HUA_BAN is eaten
 * to take 5 off the item's damage. Otherwise, if the item's damage is at most 100 and zhenyuan
 * covers the cost, the item activates: it grants SHUIYUEGUBUFF, hands the item to
 * GuChongCDProcedure with 800, plays the cuidongguchong animation and a sound, wears the item by
 * 5, spawns particles and deducts zhenyuan. The cost is computed twice from jieduan and zhuanshu,
 * once to check and once to deduct.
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
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class ShuiyueguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// While CHENMO is active the whole call does nothing: no repair, no activation and no
		// zhenyuan cost.
		if (!(entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false)) {
			// Feeding a flower petal from the offhand repairs the item
			if (((entity instanceof LivingEntity _livingEntity9 ? _livingEntity9.getOffhandItem().getItem() : ItemStack.EMPTY.getItem()) == VeldeniaModItems.YUE_LAN_HUA_BAN.get()) == true) {
				// The petal is used up here, and the activation below is this branch's else, so
				// even the last petal only repairs.
				itemstack.setDamageValue((itemstack.getDamageValue() - 5));
				(((entity instanceof LivingEntity _entGetArmor5 ? _entGetArmor5.getOffhandItem() : ItemStack.EMPTY))).shrink(1);
				// The server broadcasts the sound with no excluded player, while the client side
				// only plays it locally.
				if (world instanceof Level _level) {
					if (!_level.isClientSide())
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1,
								1);
					else
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL,
								(float) 1, (float) 1, false);
				}
			}
			// Activation requires enough zhenyuan; the cost scales with jieduan and zhuanshu
			else if ((((entity instanceof LivingEntity _livingEntity7 ? _livingEntity7.getOffhandItem() : ItemStack.EMPTY).getItem()) == VeldeniaModItems.YUE_LAN_HUA_BAN
					.get()) == false
					&& itemstack.getDamageValue() <= 100 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 21536000 / (Math
							.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4)
							* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96))) {
				if (entity instanceof LivingEntity _entity) {
					// Duration in ticks is 700 * zhoudao_shijian_baifenbi * (1 +
					// ZHOUDAOSHIJIANBAIFENBIBUFF amplifier) + zhoudao_shijian + 10 *
					// ZHOUDAOSHIJIANBUFF amplifier, truncated to int, at amplifier 1. For example,
					// baifenbi 1, zhoudao_shijian 0 and neither buff gives 700 ticks. The effect
					// is added on the server only.
					if (!entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.SHUIYUEGUBUFF, (int) (700
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi) * (1 + (entity instanceof LivingEntity _livEnt
										? _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF) ? _livEnt
												.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0
										: 0))
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian)
										+ 10 * (entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
												? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0
												: 0)),
								1, true, true));
				}
				GuChongCDProcedure.execute(entity, itemstack, 800);
				// The animation starts directly on the acting client, while the server sends the
				// same animation name and the entity id to every player in the entity's dimension.
				if (world.isClientSide()) {
					SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong", false);
				}
				if (!world.isClientSide() && (entity instanceof Player)) {
					PacketDistributor.sendToPlayersInDimension((ServerLevel) (entity.level()),
							new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false));
				}
				// Adds 5 damage on the server with an empty break callback, so one petal's repair
				// of 5 undoes exactly one activation's wear.
				if (world instanceof ServerLevel _level)
					itemstack.hurtAndBreak(5, _level, null, _stkprov -> {
					});
				if (world instanceof Level _level) {
					if (!_level.isClientSide())
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1,
								1);
					else
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")),
								SoundSource.NEUTRAL, (float) 1, (float) 1, false);
				}
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
				// Cost is 21536000 / (2^(jieduan + 4 * zhuanshu) * zhuanshu * 3 / 96) in double
				// arithmetic. With jieduan 1 and zhuanshu 2 that is 21536000 / (512 * 2 * 3 / 96)
				// = 21536000 / 32 = 673000. It equals the amount checked before activation because
				// neither field changes in between.
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan)
						- 21536000 / (Math.pow(2,
								(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4)
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96);
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				// Only at zhuanshu exactly 5 does each activation also raise liupai_yuedao by 1,
				// marked for sync again.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 5) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yuedao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yuedao) + 1;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			}
		}
	}
}
