/*
 * Handles one use of a held item, which either repairs it or fires it depending on sneaking. While
 * the user lacks the CHENMO effect, sneaking with GUCAIWEIFENG in the off hand consumes one of it
 * and lowers the held stack's damage by 5. Not sneaking, with some other off-hand item, damage at
 * most 100 and enough zhenyuan, it spends zhenyuan and grants two timed effects. It also starts a
 * cooldown, plays animation, sound and particles, and adds 5 damage to the stack. All player
 * numbers are read from and written to the PLAYER_VARIABLES attachment.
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

public class WeifengguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A living entity under CHENMO does nothing here; a non-living entity fails the pattern
		// and so passes this check.
		if (!(entity instanceof LivingEntity _livingEntity0 && _livingEntity0.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			if (entity.isShiftKeyDown()) {
				if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIWEIFENG.get()) == true) {
					// Subtracting 5 matches the 5 damage each use adds at hurtAndBreak below, so
					// one off-hand GUCAIWEIFENG buys back one use.
					itemstack.setDamageValue((itemstack.getDamageValue() - 5));
					((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY)).shrink(1);
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							// The server plays the sound to nearby players, while the client
							// branch plays it only locally, so either side makes it audible.
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
				}
			} else {
				// Firing needs an off hand without the repair material, damage at most 100 and
				// enough zhenyuan. The cost is evaluated left to right as 10800 / 2^(jieduan +
				// 4*zhuanshu) * zhuanshu * 3 / 96. For jieduan 1 and zhuanshu 1 that is 10800/32 =
				// 337.5, times 3 = 1012.5, divided by 96 ≈ 10.55. With zhuanshu 0 the cost is 0.
				if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIWEIFENG.get()) == false) && (itemstack.getDamageValue() <= 100)
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 10800 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity
								.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96))) {
					{
						// This is the same cost expression as the check above, so this subtraction
						// cannot take zhenyuan below zero.
						double _varValue = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 10800 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity
								.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96));
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhenyuan = _varValue;
						_vars.markSyncDirty();
					}
					// The duration in ticks is 2400 * zhoudao_shijian_baifenbi *
					// (ZHOUDAOSHIJIANBAIFENBIBUFF amplifier + 1) + zhoudao_shijian + 10 *
					// ZHOUDAOSHIJIANBUFF amplifier, truncated to int. An absent effect counts as
					// amplifier 0. For example, baifenbi 1.5, first buff at amplifier 1, shijian
					// 100 and no second buff give 2400*1.5*2 + 100 = 7300.
					if (entity instanceof LivingEntity _livingEntity13 && !_livingEntity13.level().isClientSide())
						_livingEntity13.addEffect(new MobEffectInstance(VeldeniaModMobEffects.HUANG_LUO_TIAN_NIU_GU_1, (int) (2400 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
								* (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)) ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0) + 1)
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian + (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
										? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
										: 0) * 10),
								1, true, true));
					// Regeneration gets the identical duration, at amplifier 11 instead of 1.
					if (entity instanceof LivingEntity _livingEntity18 && !_livingEntity18.level().isClientSide())
						_livingEntity18.addEffect(new MobEffectInstance(MobEffects.REGENERATION, (int) (2400 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
								* (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)) ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0) + 1)
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian + (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
										? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
										: 0) * 10),
								11, true, true));
					// The stack and 800 are handed to GuChongCDProcedure.
					GuChongCDProcedure.execute(entity, itemstack, 800);
					// The client starts the animation locally, while the server broadcasts the
					// same animation name and the entity id to every player in the entity's
					// dimension.
					if (world.isClientSide())
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong", false);
					if (!world.isClientSide() && entity instanceof Player)
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false));
					// Adds the 5 damage on the server only, and the empty callback means nothing
					// extra runs if the stack breaks.
					if (world instanceof ServerLevel _level)
						itemstack.hurtAndBreak(5, _level, null, _stk -> {
						});
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					if (world instanceof ServerLevel _level) {
						// ZHUANLIZI_3 uses 25 particles in a narrower, taller spread than the 10
						// SZ particles that follow.
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
					}
					if (world instanceof ServerLevel _level) {
						_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
					}
					// Each use raises liupai_fengdao by 0.3 only when zhuanshu is exactly 3.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
						{
							double _varValue = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_fengdao + 0.3;
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_fengdao = _varValue;
							_vars.markSyncDirty();
						}
					}
				}
			}
		}
	}
}
