/*
 * Arms or consumes ZHOUDAOBUFF on an entity struck by another. Without the effect, the target gets
 * it from a base of 200 ticks at amplifier 1. With the effect, a tenth of its remaining duration
 * goes to ShangHaiLiuCheng1Procedure, then faster particles and a sound follow. The effect is then
 * removed, so the next hit re-arms it.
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
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class ShizhuotanshewuDanSheWuJiZhongShiTiShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		if (!(entity == sourceentity)) {
			if ((entity instanceof LivingEntity _livEnt22 && _livEnt22.hasEffect(VeldeniaModMobEffects.ZHOUDAOBUFF))) {
				// Passes the remaining ticks times 0.1, so 300 left gives 30.0. This must be read
				// before the effect is removed.
				ShangHaiLiuCheng1Procedure.execute(world, sourceentity, entity, (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhoudao, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhoudao, ((entity instanceof LivingEntity _livEnt23 && _livEnt23.hasEffect(VeldeniaModMobEffects.ZHOUDAOBUFF))
						? _livEnt23.getEffect(VeldeniaModMobEffects.ZHOUDAOBUFF).getDuration()
						: 0) * 0.1, "ZhouDao");
				// 100 particles are spread 2 blocks per axis at speed 0.08; they are sent only
				// from a server level.
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHOUDAOLIZI_2.get(), x, y, z, 100, 2, 2, 2, 0.08);
				if (world instanceof Level _level) {
					if (!_level.isClientSide())
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")), SoundSource.NEUTRAL, 1, 1);
					else
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")), SoundSource.NEUTRAL, 1, 1, false);
				}
				{
					// The cast cannot fail: reaching this point required the LivingEntity check
					// above.
					LivingEntity _ent = (LivingEntity) entity;
					_ent.removeEffect(VeldeniaModMobEffects.ZHOUDAOBUFF);
				}
			} else {
				// Server only. Ticks = (int)(200 times baifenbi times (percent-buff amplifier + 1)
				// + zhoudao_shijian + time-buff amplifier times 10). For example, baifenbi 1,
				// percent amplifier 0, zhoudao_shijian 20 and time amplifier 3 give 200 + 20 + 30
				// = 250.
				if (entity instanceof LivingEntity _livingEntity61 && !_livingEntity61.level().isClientSide())
					_livingEntity61
							.addEffect(new MobEffectInstance(VeldeniaModMobEffects.ZHOUDAOBUFF,
									(int) ((200 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
											* (((entity instanceof LivingEntity _livEnt2 && _livEnt2.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
													? _livEnt2.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
													: 0) + 1)
											+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
											+ ((entity instanceof LivingEntity _livEnt4 && _livEnt4.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF))
													? _livEnt4.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
													: 0) * 10)),
									1, true, true));
			}
		}
	}
}
