/*
 * Handles one use of a held item, and acts only when the user lacks CHENMO and the main-hand item
 * matches itemstack. With SHAN_GUANG_GU in the off hand, it repairs itemstack by one point and
 * consumes one SHAN_GUANG_GU. Without it, and when zhenyuan covers a cost scaled by jieduan and
 * zhuanshu, it runs the effect path. That path passes a cooldown to GuChongCDProcedure, wears the
 * item, plays an animation, grants TAIGUANGBUF and regeneration, and heals. Last, it deducts the
 * cost and bumps liupai_guangdao at zhuanshu 5.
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

public class TaiguangguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	/**
	 * itemstack is the used item, and x, y, z position the sounds and particles. The main-hand
	 * test compares only Item types, so any stack of the same item in the main hand passes.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((entity instanceof LivingEntity _livEnt10 && _livEnt10.hasEffect(VeldeniaModMobEffects.CHENMO) ? 1 : 0) == 0 && (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) {
			// In the repair path, no zhenyuan is spent and no cooldown is started.
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHAN_GUANG_GU.get() ? 1 : 0) == 1) {
				itemstack.setDamageValue(itemstack.getDamageValue() - 1);
				(entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).shrink(1);
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			} else if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHAN_GUANG_GU.get() ? 1 : 0) == 0
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 76800000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
							* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
				// This is reached only when the off hand lacks SHAN_GUANG_GU and zhenyuan is at
				// least the cost computed as in the deduction below. The value 1600 is passed to
				// GuChongCDProcedure together with the used stack.
				GuChongCDProcedure.execute(entity, itemstack, 1600);
				// Durability loss runs only on a ServerLevel. There is no owning entity, and the
				// break callback is empty.
				if (world instanceof ServerLevel _level)
					itemstack.hurtAndBreak(1, _level, null, _stkprov -> {
					});
				// On the client the animation is set locally, and entity is cast to Player, so the
				// client call requires a player. On the server, a message naming the same
				// animation goes to every player in the entity's dimension.
				if (world.isClientSide())
					SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong8", false);
				if (!world.isClientSide() && entity instanceof Player)
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong8", entity.getId(), false));
				// Daytime gives TAIGUANGBUF amplifier 4, otherwise 2. The duration in ticks is
				// 2000 * zhoudao_shijian_baifenbi * (ZHOUDAOSHIJIANBAIFENBIBUFF amplifier + 1) +
				// zhoudao_shijian + 10 * ZHOUDAOSHIJIANBUFF amplifier, truncated to int, with a
				// missing buff counted as amplifier 0. For example, baifenbi 1, the first buff at
				// 1, zhoudao_shijian 100 and no second buff give 2000*1*2 + 100 = 4100 ticks.
				if (world instanceof Level _lvl62 && _lvl62.isDay()) {
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.TAIGUANGBUF, (int) (2000 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
								* ((entity instanceof LivingEntity livingEntity && livingEntity.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
										? livingEntity.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
										: 0)
										+ 1)
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
								+ ((entity instanceof LivingEntity livingEntity && livingEntity.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF) ? livingEntity.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0) * 10)),
								4, false, false));
				} else {
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.TAIGUANGBUF, (int) (2000 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
								* ((entity instanceof LivingEntity livingEntity && livingEntity.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
										? livingEntity.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
										: 0)
										+ 1)
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
								+ ((entity instanceof LivingEntity livingEntity && livingEntity.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF) ? livingEntity.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0) * 10)),
								2, false, false));
				}
				// Adds 50000 to the current health. setHealth clamps the result to maximum health.
				if (entity instanceof LivingEntity _entity)
					_entity.setHealth(((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) + 50000));
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 600, 1, false, false));
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				// Sends 25 WZ particles with spread 0.5, 1, 0.5 and 10 ZY particles with spread 1,
				// 1, 1, both at speed 0.1.
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 10, 1, 1, 1, 0.1);
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// The cost is 76800000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96) in
					// double arithmetic, the same formula used by the check. With jieduan 1 and
					// zhuanshu 1: 2^5 = 32, 32*1*3/96 = 1, so the cost is 76800000. With zhuanshu
					// 2: 2^9 = 512, 512*2*3/96 = 32, so the cost is 2400000. At zhuanshu 0 the
					// divisor is 0, the cost is infinite, and the check fails.
					_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 76800000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
							* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
					_vars.markSyncDirty();
				}
				// Only zhuanshu exactly 5 increments liupai_guangdao, by one per use.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_guangdao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_guangdao + 1;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}
}
