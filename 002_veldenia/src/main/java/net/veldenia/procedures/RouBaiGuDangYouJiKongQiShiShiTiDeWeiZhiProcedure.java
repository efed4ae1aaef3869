/*
 * Takes an item and the entity using it, and either repairs the item or activates it. A bone in
 * the offhand is used up to lower the item's damage by 8, with an eating sound. Without a bone,
 * activation needs several things: no CHENMO or ROUBAIGUBUFF effect, item damage of at most 100,
 * and enough zhenyuan for a cost that depends on jieduan and zhuanshu. Activation pays that cost,
 * passes the item to GuChongCDProcedure, and wears the item by 8. It then plays an animation and
 * sounds, applies effects, spawns particles and raises Liupai_gudao.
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class RouBaiGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	/**
	 * x, y and z place the sounds and particles. itemstack is the item that is repaired or worn,
	 * and must not be null.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Only the item type in the offhand is checked, not the stack count, and each call uses up
		// one bone.
		if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Items.BONE) ? 1 : 0) == 1) {
			itemstack.setDamageValue(itemstack.getDamageValue() - 8);
			(entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).shrink(1);
			// On the server the null player makes the sound reach every nearby player; on the
			// client it plays only locally.
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
		}
		// This runs only when no bone was used above, so a call that uses one only repairs, even
		// the last one.
		else if (((((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Items.BONE) ? 1 : 0) == 0)
				&& ((((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO)) ? 1 : 0) == 0) && (itemstack.getDamageValue() <= 100)
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (68900) / Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu
								* 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)
						&& (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ROUBAIGUBUFF)) ? 1 : 0) == 0))) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Cost = 68900 / 2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96, computed in double.
				// With jieduan 1 and zhuanshu 1: 68900 / 32 = 2153.125, then ×3 = 6459.375, then
				// /96 ≈ 67.29. A zhuanshu of 0 makes the cost 0. The condition already required
				// zhenyuan to cover the cost, so the result is not negative.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
						- (68900) / Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3
								/ 96;
				_vars.markSyncDirty();
			}
			GuChongCDProcedure.execute(entity, itemstack, 5000);
			// Wears the item by 8 on the server only; the empty callback adds nothing when the
			// item breaks.
			if (world instanceof ServerLevel _level)
				itemstack.hurtAndBreak(8, _level, null, _stkprov -> {
				});
			// The client plays the animation locally, while the server sends the same animation
			// message to every player in the entity's dimension.
			if (world.isClientSide())
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
			if (!world.isClientSide() && entity instanceof Player) {
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
			}
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			// ROUBAIGUBUFF is applied for 5000 ticks at amplifier 5, not ambient and not visible.
			// While it lasts, the activation condition fails.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.ROUBAIGUBUFF, 5000, 5, false, false));
			// Duration = 30·zhoudao_shijian_baifenbi·(ZHOUDAOSHIJIANBAIFENBIBUFF amplifier + 1) +
			// zhoudao_shijian + 10·ZHOUDAOSHIJIANBUFF amplifier, truncated once by the int cast.
			// With baifenbi 1, no buffs and zhoudao_shijian 0, this is 30. The amplifier is 5·(1 +
			// daohen_gudao·0.001) truncated, so daohen_gudao 0 gives 5 and 200 gives 6.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.HEAL, (int) ((30 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi * (((entity instanceof LivingEntity _livEnt
						&& _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)) ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0) + 1)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
						+ (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF) ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0) * 10)),
						(int) (5 * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_gudao * 0.001)), false, false));
			// Uses the same duration formula with 120 in place of 30, at amplifier 1; the example
			// values above give 120.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.ROUBAIGUBUFF,
						(int) (120 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi * (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
								? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
								: 0) + 1)
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian + (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
										? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
										: 0)
										* 10),
						1, false, false));
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			// Sends two particle bursts at x, y, z on the server only: 25 particles with spreads
			// 0.5, 1, 0.5, then 10 with spread 1 on every axis.
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 10, 1, 1, 1, 0.1);
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Each activation adds 0.3 to Liupai_gudao; a repair adds nothing.
				_vars.Liupai_gudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).Liupai_gudao + 0.3;
				_vars.markSyncDirty();
			}
		}
	}
}
