/*
 * Handles using the gu stack: unless the entity has CHENMO, an offhand yuzhanghua is eaten to
 * lower the stack's damage by 70. Otherwise, when the checks pass, zhenyuan is spent to activate
 * the gu. Activation calls GuChongCDProcedure with the stack and 1800, and plays the animation on
 * client and server. It adds one damage, plays a sound and particles, grants DUNYUBUFF, stacks
 * KONGJIANWENDINGCHENGDU, and at zhuanshu 3 raises liupai_yudao. The DUNYUBUFF granted here is the
 * effect the flight procedure checks to keep players flying.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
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

public class DunyuguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// CHENMO blocks both repair and activation, so a caller under it gets no change at all.
		if (!(entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			// A yuzhanghua held in the offhand is eaten to repair the gu
			if (((entity instanceof LivingEntity _livEntItemInHandoff0 ? _livEntItemInHandoff0.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.YUZHANGHUA.get().asItem()) == true) {
				// Repair only changes the damage value; no zhenyuan is spent and the gu is not
				// activated on this call.
				itemstack.setDamageValue((itemstack.getDamageValue() - 70));
				(entity instanceof LivingEntity _livingEntity11 ? _livingEntity11.getOffhandItem() : ItemStack.EMPTY).shrink(1);
				{
					// On the server, playSound with a null player sends the sound to nearby
					// players; on the client it is played locally only, so each side produces its
					// own copy.
					Level level = null;
					if (world instanceof Level _current) {
						level = _current;
					}
					if (level != null) {
						if (!level.isClientSide()) {
							level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
						} else {
							level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
				}
			}
			// Activation needs three things: an offhand without yuzhanghua, a damage value of at
			// most 100, and enough zhenyuan. It runs only when the repair above did not, so a call
			// that eats a flower only repairs, even the last one.
			else if ((((entity instanceof LivingEntity _livEntItemInHandoff1 ? _livEntItemInHandoff1.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.YUZHANGHUA.get().asItem()) == false) && ((itemstack.getDamageValue() <= 100)
					&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 36000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
							* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)))) {
				{
					// The cost is 36000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96) in double
					// arithmetic. With jieduan 1 and zhuanshu 1: 2^5 = 32, 32*1*3/96 = 1, so the
					// cost is 36000. With jieduan 1 and zhuanshu 2: 2^9 = 512, 512*2*3/96 = 32, so
					// the cost is 1125. At zhuanshu 0 the divisor is 0.0 and the cost is infinite,
					// so the check fails for any finite zhenyuan.
					VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
					_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 36000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
							* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
					_vars.markSyncDirty();
				}
				GuChongCDProcedure.execute(entity, itemstack, 1800);
				if (world.isClientSide())
					SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
				if (!world.isClientSide() && entity instanceof Player _player)
					PacketDistributor.sendToPlayersInDimension((ServerLevel) _player.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", _player.getId(), false));
				// Adds one point of damage, server side only, which moves the stack toward the
				// limit of 100 checked above.
				if (world instanceof ServerLevel _level)
					itemstack.hurtAndBreak(1, _level, null, _stkprov -> {
					});
				{
					Level level = null;
					if (world instanceof Level _current) {
						level = _current;
					}
					if (level != null) {
						if (!level.isClientSide()) {
							level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
						} else {
							level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
				}
				// The duration in ticks is 500 * zhoudao_shijian_baifenbi *
				// (ZHOUDAOSHIJIANBAIFENBIBUFF amplifier + 1) + zhoudao_shijian +
				// ZHOUDAOSHIJIANBUFF amplifier * 10, cast to int. With baifenbi 1.0, no buffs and
				// zhoudao_shijian 0 that is 500 ticks. A baifenbi buff at amplifier 1 doubles the
				// first term to 1000. The effect itself is amplifier 1, ambient, with particles
				// hidden.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.DUNYUBUFF,
							(int) (500 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi * (((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF) : false)
									? (entity instanceof LivingEntity _livEnt ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0)
									: 0)
									+ 1) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
									+ ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF) : false) ? (entity instanceof LivingEntity _livEnt ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0) : 0)
									* 10),
							1, true, false));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
				// The amplifier is 2 plus any current level, so repeated activations within 80
				// ticks stack: 2, then 4, then 6.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU, 80, 2 + ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU) : false)
							? (entity instanceof LivingEntity _livEnt ? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier() : 0)
							: 0), true, true));
				// Only exactly zhuanshu 3 gains 0.3 liupai_yudao per activation.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
					{
						VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
						_vars.liupai_yudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yudao + 0.3;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}
}
