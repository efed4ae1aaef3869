/*
 * Resolves a hit on another entity in two steps. A first hit marks the target with ZHOUDAOBUFF. A
 * hit while that mark is active passes both entities' dahen_zhoudao values and the mark's
 * remaining ticks to ShangHaiLiuCheng1Procedure, then shows particles, plays a sound and clears
 * the mark. A hit where the target and the source are the same entity changes nothing.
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

public class YanshangutanshewuDanSheWuJiZhongShiTiShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		if (!(entity == sourceentity)) {
			if ((entity instanceof LivingEntity _livEnt37 && _livEnt37.hasEffect(VeldeniaModMobEffects.ZHOUDAOBUFF))) {
				ShangHaiLiuCheng1Procedure.execute(world, sourceentity, entity, (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhoudao,
						(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhoudao,
						((entity instanceof LivingEntity _livEnt50 && _livEnt50.hasEffect(VeldeniaModMobEffects.ZHOUDAOBUFF)
								? (entity instanceof LivingEntity _entGetEff49 ? _entGetEff49.getEffect(VeldeniaModMobEffects.ZHOUDAOBUFF).getDuration() : 0)
								: 0) * 1),
						"ZhouDao");
				if (world instanceof ServerLevel _level) {
					_level.sendParticles(VeldeniaModParticleTypes.ZHOUDAOLIZI_2.get(), x, y, z, 100, 2, 2, 2, 0.01);
				}
				{
					Level _level = world instanceof Level _lvl ? _lvl : null;
					if (_level != null) {
						if (!_level.isClientSide()) {
							// A null player on the server sends the sound to everyone nearby,
							// while on the client only a local copy is played.
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z,
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")), SoundSource.NEUTRAL,
									1, 1, false);
						}
					}
				}
				if (entity instanceof LivingEntity _livEnt66) {
					// The mark is consumed by this hit, so the next hit on this target places a
					// new mark instead of resolving one.
					_livEnt66.removeEffect(VeldeniaModMobEffects.ZHOUDAOBUFF);
				}
			} else {
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
					// The duration is 500 × zhoudao_shijian_baifenbi × (ZHOUDAOSHIJIANBAIFENBIBUFF
					// amplifier + 1, or 1 without it), plus zhoudao_shijian, plus 10 × the
					// ZHOUDAOSHIJIANBUFF amplifier, all taken from the target's own data and cut
					// to an int. For example, baifenbi 1.0, shijian 0 and no buffs give 500 ticks,
					// and a ZHOUDAOSHIJIANBUFF at amplifier 20 adds 200 more. The effect has
					// amplifier 3 and is added only on the server.
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.ZHOUDAOBUFF, (int) (500
							* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi * (((entity instanceof LivingEntity _livEnt78
									&& _livEnt78.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
											? (entity instanceof LivingEntity _entGetEff79 ? _entGetEff79.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
													: 0)
											: 0)
							+ 1) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian + ((entity instanceof LivingEntity _livEnt89
									&& _livEnt89.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF))
											? (entity instanceof LivingEntity _entGetEff90 ? _entGetEff90.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
													: 0)
											: 0)
							* 10),
							3, (true), (true)));
				}
			}
		}
	}
}
