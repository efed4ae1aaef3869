/*
 * Handles using the item in the air. The item fires only when the entity lacks the CHENMO effect,
 * the stack's damage is at most 100 and the stored zhenyuan covers a cost derived from jieduan and
 * zhuanshu. A successful use damages the stack by 18, plays an animation, two sounds and two
 * particle bursts, adds 10 food, grants Saturation, then deducts the cost. The same cost formula
 * appears in both the check and the deduction, so the two must change together.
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
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class CanfengguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The cost is 2000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96). For jieduan 1 and
		// zhuanshu 1 the divisor is 32 * 3 / 96 = 1, so the cost is 2000; for jieduan 0 it halves
		// the divisor and the cost becomes 4000. With zhuanshu 0 the divisor is 0, the double
		// division gives infinity and the check fails for any finite zhenyuan.
		if ((((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false) == false) && itemstack.getDamageValue() <= 100
				&& ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan)) >= 2000 / ((Math.pow(2, (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan)
						+ (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu)) * 4)) * (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu)) * 3 / (24d * 4)))))) {
			GuChongCDProcedure.execute(entity, itemstack, 100);
			if (world instanceof ServerLevel _level)
				itemstack.hurtAndBreak(18, _level, null, stack -> {
				});
			// The client starts the animation locally, while the server sends a message to every
			// player in the dimension so the others see it too.
			if (world.isClientSide())
				SetupAnimationsProcedure.setAnimationClientside(((Player) entity), "cuidongguchong2", false);
			if (!world.isClientSide() && (entity instanceof Player)) {
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
			}
			// Each sound plays once per side. The server plays it to nearby players with nobody
			// excluded, and the client plays it locally.
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
			// Raises the current food level by 10.
			if (entity instanceof Player _player) {
				FoodData _playerdata = _player.getFoodData();
				_playerdata.setFoodLevel((entity instanceof Player _plr ? _plr.getFoodData().getFoodLevel() : 0) + 10);
			}
			if (entity instanceof LivingEntity _entity) {
				// Duration in ticks is 60 * zhoudao_shijian_baifenbi * (ZHOUDAOSHIJIANBAIFENBIBUFF
				// amplifier + 1) + zhoudao_shijian + 10 * ZHOUDAOSHIJIANBUFF amplifier, truncated
				// to int, where a missing effect counts as amplifier 0. With baifenbi 1, no buffs
				// and zhoudao_shijian 0 this gives 60 ticks. Amplifier 1 means Saturation II, and
				// it is applied only on the server.
				if (!_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(MobEffects.SATURATION,
							(int) (60 * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi) * (((entity instanceof LivingEntity _entGetEffect && _entGetEffect.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
									? _entGetEffect.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
									: 0) + 1)
									+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
									+ (10
											* ((entity instanceof LivingEntity _entGetEffect && _entGetEffect.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF))
													? _entGetEffect.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
													: 0))),
							1, false, false));
			}
			{
				// Subtracts the same cost that the entry check required, so zhenyuan cannot go
				// below zero through this path.
				double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 2000 / ((Math.pow(2, (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan)
						+ (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu)) * 4)) * (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu)) * 3 / (24d * 4)));
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// Only at zhuanshu 2 does each use also add 0.2 to liupai_shidao.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) == 2) {
				{
					double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_shidao + 0.2;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_shidao = _setval;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			}
		}
	}
}
