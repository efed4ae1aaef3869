/*
 * Activates the stack's effect when the entity lacks CHENMO, the stack's damage value is at most
 * 100 and its zhenyuan covers a cost derived from jieduan and zhuanshu. On activation it passes
 * the stack with 100 to GuChongCDProcedure, damages the stack, plays an animation, two sounds and
 * particles, grants three timed potion effects and deducts the cost from zhenyuan. The server
 * applies damage, effects and particles and broadcasts the animation, while the client plays its
 * own animation and local sounds. All player state read and written lives in the entity's
 * PLAYER_VARIABLES attachment.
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
import net.neoforged.neoforge.network.PacketDistributor;

public class XuanFengLunGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The zhenyuan cost depends on zhuanshu and jieduan
		if (!(entity instanceof LivingEntity _livEnt2 && _livEnt2.hasEffect(VeldeniaModMobEffects.CHENMO))
				&& itemstack.getDamageValue() <= 100
				&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 2000 / (Math.pow(2d, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
						+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4d) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3d / 96d)) {
			// The gate cost is 2000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96). For example,
			// jieduan 1 and zhuanshu 1 give 32 * 3 / 96 = 1, so the cost is 2000, while jieduan 0
			// and zhuanshu 2 give 256 * 6 / 96 = 16, so the cost is 125. With zhuanshu 0 the
			// divisor is 0.0, the cost is positive infinity and the check fails for any finite
			// zhenyuan.
			GuChongCDProcedure.execute(entity, itemstack, 100);
			if (world instanceof ServerLevel _level) {
				// Only a ServerLevel damages the stack, by 18 per activation; the empty callback
				// does nothing extra if the stack breaks.
				itemstack.hurtAndBreak(18, _level, null, _stkprov -> {
				});
			}
			if (world.isClientSide()) {
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
			}
			// Server-side, the animation message goes to every player in the entity's dimension,
			// so other clients show it too.
			if (!world.isClientSide() && entity instanceof Player _player)
				PacketDistributor.sendToPlayersInDimension((ServerLevel) _player.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// The server plays the sound with no excluded player so nearby clients hear
					// it; the client branch plays it only locally.
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			// Duration in ticks is 400 * zhoudao_shijian_baifenbi * (ZHOUDAOSHIJIANBAIFENBIBUFF
			// amplifier + 1) + zhoudao_shijian + ZHOUDAOSHIJIANBUFF amplifier * 10, truncated to
			// int. For example, baifenbi 0.5, a BAIFENBI buff amplifier of 1, shijian 40 and no
			// flat buff give 400 * 0.5 * 2 + 40 = 440. Amplifier 4 means effect level V.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED,
						(int) (400 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi
								* (((entity instanceof LivingEntity _livEnt11 && _livEnt11.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
										? _livEnt11.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
										: 0) + 1)
								+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian
								+ (((entity instanceof LivingEntity _livEnt14 && _livEnt14.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF))
										? _livEnt14.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
										: 0) * 10)),
						4, false, false));
			// Same duration formula as above; only the effect and amplifier 2 differ.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.JUMP,
						(int) (400 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi
								* (((entity instanceof LivingEntity _livEnt16 && _livEnt16.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
										? _livEnt16.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
										: 0) + 1)
								+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian
								+ (((entity instanceof LivingEntity _livEnt19 && _livEnt19.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF))
										? _livEnt19.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
										: 0) * 10)),
						2, false, false));
			// Same duration formula again, with amplifier 5.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.DIG_SPEED,
						(int) (400 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi
								* (((entity instanceof LivingEntity _livEnt21 && _livEnt21.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
										? _livEnt21.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
										: 0) + 1)
								+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian
								+ (((entity instanceof LivingEntity _livEnt24 && _livEnt24.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF))
										? _livEnt24.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
										: 0) * 10)),
						5, false, false));
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			// Spawns 25 and then 10 particles around the position, with the given spreads and
			// speed 0.1, only on the server.
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
			{
				// Recomputes the gate's cost expression, which must stay identical to the
				// condition above so the deduction matches what the check allowed. This runs on
				// both sides, since nothing here tests isClientSide.
				double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
						- 2000 / (Math.pow(2d, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
								+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4d) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3d / 96d);
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			if (world.isClientSide()) {
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
			}
			if (!world.isClientSide() && entity instanceof Player _player)
				PacketDistributor.sendToPlayersInDimension((ServerLevel) _player.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
			// Only an exact zhuanshu of 2 adds 0.2 to liupai_fengdao per activation.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2) {
				{
					double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_fengdao + 0.2;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_fengdao = _setval;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			}
		}
	}
}
