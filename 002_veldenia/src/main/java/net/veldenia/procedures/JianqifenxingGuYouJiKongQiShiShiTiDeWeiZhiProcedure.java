/*
 * Handles use of the given stack, skipping everything while the entity has CHENMO. A netherite
 * sword in the offhand repairs the stack; otherwise, if its damage is at most 100 and zhenyuan
 * covers the cost, it sets a cooldown of 800 through GuChongCDProcedure, plays an animation,
 * damages the stack, sends three particle bursts, grants JIANDAOSHANGHAIZENGFU, plays a sound and
 * deducts zhenyuan. Variables live in the PLAYER_VARIABLES attachment, each write followed by
 * markSyncDirty.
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class JianqifenxingGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// CHENMO blocks both the repair and the cast branch.
		if (!((entity instanceof LivingEntity _livingEntity && _livingEntity.hasEffect(VeldeniaModMobEffects.CHENMO)) == true)) {
			// Feeding a netherite sword from the offhand repairs the item
			if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY)).getItem() == Items.NETHERITE_SWORD) == true) {
				// One sword restores 80 damage; the cast branch's damage cap plays no part here.
				itemstack.setDamageValue(itemstack.getDamageValue() - 80);
				(entity instanceof LivingEntity _entity ? _entity.getOffhandItem() : ItemStack.EMPTY).shrink(1);
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			}
			// Zhenyuan cost scales down with jieduan and zhuanshu
			else if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY)).getItem() == Items.NETHERITE_SWORD) == false && (itemstack.getDamageValue()) <= 100 && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan) >= (51800000d / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96))) {
				// The cooldown is set before damage and effects; the damage gate of 100 means a
				// worn stack must be repaired before it can cast.
				GuChongCDProcedure.execute(entity, itemstack, 800);
				if (world.isClientSide())
					SetupAnimationsProcedure.setAnimationClientside((Player) entity, ("cuidongguchong2"), false);
				if (!world.isClientSide() && entity instanceof Player) {
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
				}
				// Each cast costs 15 durability, applied only on the server.
				if (world instanceof ServerLevel _level)
					itemstack.hurtAndBreak(15, _level, null, _stkprov -> {
					});
				if (world instanceof ServerLevel _level) {
					// Bursts go from the server to clients: 25, then 10, then 125 particles around
					// the position with the given spreads.
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
				}
				if (world instanceof ServerLevel _level) {
					_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
				}
				// Duration is 600 × zhoudao_shijian_baifenbi × (ZHOUDAOSHIJIANBAIFENBIBUFF
				// amplifier + 1) + zhoudao_shijian + 10 × ZHOUDAOSHIJIANBUFF amplifier ticks;
				// amplifier 4 is level V.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.JIANDAOSHANGHAIZENGFU, (int) (600 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi * ((entity instanceof LivingEntity _livingEntity && _livingEntity.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF) ? _livingEntity.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0) + 1) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian + ((entity instanceof LivingEntity _livingEntity && _livingEntity.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF) ? _livingEntity.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0) * 10)), 4, false, false));
				if (world instanceof ServerLevel _level) {
					_level.sendParticles(VeldeniaModParticleTypes.QIDAOLIZIJIANQI.get(), x, y, z, 125, 0.5, 1, 0.5, 0.1);
				}
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:jianzhenchuxian")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:jianzhenchuxian")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Cost is 51800000 / (2^(jieduan + 4 × zhuanshu) × zhuanshu × 3 / 96); e.g.
					// jieduan 2, zhuanshu 2 gives 2^10 × 2 × 3 / 96 = 64, so 809375 zhenyuan.
					_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - (51800000d / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96));
					_vars.markSyncDirty();
				}
				// Only casts at zhuanshu 5 or below add 1 to liupai_zhoudao.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu <= 5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_zhoudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhoudao + 1;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}
}
