/*
 * Arms or consumes ZHOUDAOBUFF on an entity struck by a different source. Without the effect, the
 * target gets it from a base of 2500 ticks at amplifier 4. With the effect, its remaining duration
 * times 20 goes to ShangHaiLiuCheng1Procedure, then particles and a sound play. The effect is then
 * removed, so the next hit arms it again.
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

public class ShiyungutanshewuDanSheWuJiZhongShiTiShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// Self-hits are ignored entirely.
		if (!(entity == sourceentity)) {
			if ((entity instanceof LivingEntity _livEnt22 && _livEnt22.hasEffect(VeldeniaModMobEffects.ZHOUDAOBUFF))) {
				// The sixth argument is the remaining ticks times 20, so 90 left gives 1800. It is
				// read before removeEffect further down clears the effect.
				ShangHaiLiuCheng1Procedure.execute(world, sourceentity, entity, (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhoudao, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhoudao, ((entity instanceof LivingEntity _livEnt23 && _livEnt23.hasEffect(VeldeniaModMobEffects.ZHOUDAOBUFF))
						? _livEnt23.getEffect(VeldeniaModMobEffects.ZHOUDAOBUFF).getDuration()
						: 0) * 20, "ZhouDao");
				// 100 particles are spread 2 blocks on each axis at speed 0.01; they are sent only
				// from a server level.
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHOUDAOLIZI_2.get(), x, y, z, 100, 2, 2, 2, 0.01);
				if (world instanceof Level _level) {
					if (!_level.isClientSide())
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")), SoundSource.NEUTRAL, 1, 1);
					else
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")), SoundSource.NEUTRAL, 1, 1, false);
				}
				{
					// The cast cannot fail, since the enclosing branch already matched
					// LivingEntity.
					LivingEntity _ent = (LivingEntity) entity;
					_ent.removeEffect(VeldeniaModMobEffects.ZHOUDAOBUFF);
				}
			} else {
				// Server only. With baifenbi 1, percent-buff amplifier 1, zhoudao_shijian 0 and no
				// time buff: 2500 times 1 times 2 + 0 + 0 = 5000 ticks, at amplifier 4, ambient
				// and visible.
				if (entity instanceof LivingEntity _livingEntity61 && !_livingEntity61.level().isClientSide())
					_livingEntity61
							.addEffect(new MobEffectInstance(VeldeniaModMobEffects.ZHOUDAOBUFF,
									(int) ((2500 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
											* (((entity instanceof LivingEntity _livEnt2 && _livEnt2.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
													? _livEnt2.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
													: 0) + 1)
											+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
											+ ((entity instanceof LivingEntity _livEnt4 && _livEnt4.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF))
													? _livEnt4.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
													: 0) * 10)),
									4, true, true));
			}
		}
	}
}
